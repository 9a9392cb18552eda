package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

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
public final class VirtualFolderCountHelper_Factory implements Factory<VirtualFolderCountHelper> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderCountHelper_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderCountHelper get() {
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static VirtualFolderCountHelper_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new VirtualFolderCountHelper_Factory(virtualFolderRepositoryProvider);
  }

  public static VirtualFolderCountHelper newInstance(
      VirtualFolderRepository virtualFolderRepository) {
    return new VirtualFolderCountHelper(virtualFolderRepository);
  }
}
