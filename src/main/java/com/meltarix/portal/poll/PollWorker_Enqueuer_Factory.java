/*
 * Dagger factory that supplies PollWorker.Enqueuer: get() pulls a Context from the provider it was
 * created with and passes it to the Enqueuer constructor through newInstance.
 */
package com.meltarix.portal.poll;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Reusable scope of Enqueuer; this class itself builds a new Enqueuer on each get(),
 * so any reuse comes from the component that holds the factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PollWorker_Enqueuer_Factory implements Factory<PollWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public PollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PollWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static PollWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new PollWorker_Enqueuer_Factory(contextProvider);
  }

  public static PollWorker.Enqueuer newInstance(Context context) {
    return new PollWorker.Enqueuer(context);
  }
}
