/*
 * Supplies FolderHelperWrapper instances for dependency injection: get() takes a FolderRepository
 * and a VirtualFolderRepository from the stored providers and hands them to newInstance, which
 * calls the wrapper's constructor. The factory itself caches nothing. Any reuse allowed by the
 * Reusable scope recorded in the metadata is left to the component that holds the factory.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;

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
    "rawtypes"
})
public final class FolderHelperWrapper_Factory implements Factory<FolderHelperWrapper> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public FolderHelperWrapper_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public FolderHelperWrapper get() {
    // The providers are asked again on every call, in constructor-argument order, and a new
    // wrapper is built each time.
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get());
  }

  // Only stores the providers, so nothing is resolved until get() runs.
  public static FolderHelperWrapper_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new FolderHelperWrapper_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider);
  }

  public static FolderHelperWrapper newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository) {
    return new FolderHelperWrapper(folderRepository, virtualFolderRepository);
  }
}
