/*
 * Dagger factory for NewsPushSubscriptionUpdateWorker.Enqueuer: it keeps a Context Provider and
 * builds a new Enqueuer from it on each get().
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class NewsPushSubscriptionUpdateWorker_Enqueuer_Factory implements Factory<NewsPushSubscriptionUpdateWorker.Enqueuer> {
  // Resolved only in get(), so creating the factory needs no Context yet.
  private final Provider<Context> contextProvider;

  public NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsPushSubscriptionUpdateWorker.Enqueuer get() {
    // Each call builds a new Enqueuer; this factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static NewsPushSubscriptionUpdateWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  // A static entry point that builds the Enqueuer straight from a given Context, with no Provider
  // involved.
  public static NewsPushSubscriptionUpdateWorker.Enqueuer newInstance(Context context) {
    return new NewsPushSubscriptionUpdateWorker.Enqueuer(context);
  }
}
