/*
 * Builds PersistentCommandEnqueuer from providers of preferences, the command executor and
 * OperationEnqueuer, fetching all three on each get and passing them in constructor order. The
 * OperationEnqueuer comes from its own provider, so whether several enqueuers share one depends on
 * that binding. create keeps the providers, and newInstance takes ready objects.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get yields a separate PersistentCommandEnqueuer.
 */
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
public final class PersistentCommandEnqueuer_Factory implements Factory<PersistentCommandEnqueuer> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<OperationEnqueuer> operationEnqueuerProvider;

  public PersistentCommandEnqueuer_Factory(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<OperationEnqueuer> operationEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.operationEnqueuerProvider = operationEnqueuerProvider;
  }

  @Override
  public PersistentCommandEnqueuer get() {
    // If OperationEnqueuer's binding is unscoped, getting it here also builds it with all six of
    // its own dependencies.
    return newInstance(preferencesProvider.get(), rxCommandExecutorProvider.get(), operationEnqueuerProvider.get());
  }

  public static PersistentCommandEnqueuer_Factory create(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<OperationEnqueuer> operationEnqueuerProvider) {
    return new PersistentCommandEnqueuer_Factory(preferencesProvider, rxCommandExecutorProvider, operationEnqueuerProvider);
  }

  // Takes ready objects, so no provider is consulted.
  public static PersistentCommandEnqueuer newInstance(Preferences preferences,
      RxCommandExecutor rxCommandExecutor, OperationEnqueuer operationEnqueuer) {
    return new PersistentCommandEnqueuer(preferences, rxCommandExecutor, operationEnqueuer);
  }
}
