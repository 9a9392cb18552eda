/*
 * Supplies a TransferQueueHelper built from four inputs: a TransferDatabaseHelper, a Context, an
 * AutoUploadStore and a CancellableExecutor, each held as a Provider. On get the four providers
 * are resolved and handed to ApplicationModule.providerTransferQueueHelper, and the result is
 * null-checked before it is returned. The constructor, create and the static
 * providerTransferQueueHelper all list the inputs in the same order. A new dependency therefore
 * has to be added to each of them and to get.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProviderTransferQueueHelperFactory implements Factory<TransferQueueHelper> {
  private final ApplicationModule module;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  // The executor is read through a Provider like the other inputs, so whichever
  // CancellableExecutor binding was passed in is asked again on every get.
  private final Provider<CancellableExecutor> cancellableExecutorProvider;

  public ApplicationModule_ProviderTransferQueueHelperFactory(ApplicationModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CancellableExecutor> cancellableExecutorProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.contextProvider = contextProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.cancellableExecutorProvider = cancellableExecutorProvider;
  }

  @Override
  public TransferQueueHelper get() {
    // Arguments are evaluated left to right, so the database helper is requested first and the
    // executor last. An exception from any provider stops the later ones and the module call.
    return providerTransferQueueHelper(module, transferDatabaseHelperProvider.get(), contextProvider.get(), autoUploadStoreProvider.get(), cancellableExecutorProvider.get());
  }

  public static ApplicationModule_ProviderTransferQueueHelperFactory create(
      ApplicationModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CancellableExecutor> cancellableExecutorProvider) {
    return new ApplicationModule_ProviderTransferQueueHelperFactory(module, transferDatabaseHelperProvider, contextProvider, autoUploadStoreProvider, cancellableExecutorProvider);
  }

  public static TransferQueueHelper providerTransferQueueHelper(ApplicationModule instance,
      TransferDatabaseHelper transferDatabaseHelper, Context context,
      AutoUploadStore autoUploadStore, CancellableExecutor cancellableExecutor) {
    // Only the returned helper is null-checked, and the four inputs pass through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providerTransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, cancellableExecutor));
  }
}
