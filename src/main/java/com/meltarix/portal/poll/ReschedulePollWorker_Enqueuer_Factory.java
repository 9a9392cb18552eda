/*
 * Dagger factory for ReschedulePollWorker.Enqueuer, whose enqueue schedules one
 * ReschedulePollWorker run after a delay and replaces any pending one. get() takes the Context
 * from the provider and hands it to the Enqueuer constructor.
 */
package com.meltarix.portal.poll;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ReschedulePollWorker_Enqueuer_Factory implements Factory<ReschedulePollWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public ReschedulePollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReschedulePollWorker.Enqueuer get() {
    // The Context is fetched here, not when the factory is created, and each call yields a new
    // Enqueuer.
    return newInstance(contextProvider.get());
  }

  public static ReschedulePollWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new ReschedulePollWorker_Enqueuer_Factory(contextProvider);
  }

  public static ReschedulePollWorker.Enqueuer newInstance(Context context) {
    return new ReschedulePollWorker.Enqueuer(context);
  }
}
