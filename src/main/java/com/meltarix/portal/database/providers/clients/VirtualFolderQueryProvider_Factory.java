package com.meltarix.portal.database.providers.clients;

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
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
public final class VirtualFolderQueryProvider_Factory implements Factory<VirtualFolderQueryProvider> {
  private final Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider;

  public VirtualFolderQueryProvider_Factory(
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    this.virtualFoldersProvider = virtualFoldersProvider;
  }

  @Override
  public VirtualFolderQueryProvider get() {
    return newInstance(virtualFoldersProvider.get());
  }

  public static VirtualFolderQueryProvider_Factory create(
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    return new VirtualFolderQueryProvider_Factory(virtualFoldersProvider);
  }

  public static VirtualFolderQueryProvider newInstance(Map<Integer, VirtualFolder> virtualFolders) {
    return new VirtualFolderQueryProvider(virtualFolders);
  }
}
