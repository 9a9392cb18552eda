/*
 * Supplies RetryOperationsWorker.Enqueuer objects: get() takes a Context from its provider and
 * constructs an Enqueuer with it via newInstance.
 */
package com.meltarix.portal.worker;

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
public final class RetryOperationsWorker_Enqueuer_Factory implements Factory<RetryOperationsWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public RetryOperationsWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetryOperationsWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static RetryOperationsWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new RetryOperationsWorker_Enqueuer_Factory(contextProvider);
  }

  public static RetryOperationsWorker.Enqueuer newInstance(Context context) {
    return new RetryOperationsWorker.Enqueuer(context);
  }
}
