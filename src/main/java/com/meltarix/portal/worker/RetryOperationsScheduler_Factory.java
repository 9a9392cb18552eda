/*
 * Builds RetryOperationsScheduler instances: get() asks the enqueuer provider for an Enqueuer and
 * passes it to the constructor through newInstance. Nothing is cached here, so each get() yields a
 * new scheduler.
 */
package com.meltarix.portal.worker;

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
public final class RetryOperationsScheduler_Factory implements Factory<RetryOperationsScheduler> {
  private final Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

  public RetryOperationsScheduler_Factory(
      Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider) {
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public RetryOperationsScheduler get() {
    return newInstance(enqueuerProvider.get());
  }

  public static RetryOperationsScheduler_Factory create(
      Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider) {
    return new RetryOperationsScheduler_Factory(enqueuerProvider);
  }

  // Lets a caller that already holds an Enqueuer build a scheduler without going through a
  // provider.
  public static RetryOperationsScheduler newInstance(RetryOperationsWorker.Enqueuer enqueuer) {
    return new RetryOperationsScheduler(enqueuer);
  }
}
