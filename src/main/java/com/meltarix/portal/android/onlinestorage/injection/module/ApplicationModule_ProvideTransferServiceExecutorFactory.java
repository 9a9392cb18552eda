/*
 * Supplies the CancellableExecutor binding by calling
 * ApplicationModule.provideTransferServiceExecutor and null-checking the result. It needs only the
 * module, and get delegates to the static provideTransferServiceExecutor so both routes behave the
 * same.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. This class keeps no executor and calls the module
 * method on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvideTransferServiceExecutorFactory implements Factory<CancellableExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTransferServiceExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CancellableExecutor get() {
    return provideTransferServiceExecutor(module);
  }

  public static ApplicationModule_ProvideTransferServiceExecutorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTransferServiceExecutorFactory(module);
  }

  public static CancellableExecutor provideTransferServiceExecutor(ApplicationModule instance) {
    // NullPointerException is thrown if the module returns no executor.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferServiceExecutor());
  }
}
