package com.meltarix.portal.queue;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.repositories.FolderRepository;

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
public final class FolderCountsUpdater_Factory implements Factory<FolderCountsUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  public FolderCountsUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
  }

  @Override
  public FolderCountsUpdater get() {
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), virtualFolderCountHelperProvider.get());
  }

  public static FolderCountsUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider) {
    return new FolderCountsUpdater_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider, virtualFolderCountHelperProvider);
  }

  public static FolderCountsUpdater newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository,
      VirtualFolderCountHelper virtualFolderCountHelper) {
    return new FolderCountsUpdater(folderRepository, virtualFolderRepository, virtualFolderCountHelper);
  }
}
