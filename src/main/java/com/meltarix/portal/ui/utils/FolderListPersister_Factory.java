/*
 * Builds FolderListPersister objects for Dagger from a FolderRepository provider. create and the
 * constructor only store the provider. get() resolves it and hands the repository to newInstance,
 * which calls the persister's constructor, so each get() yields a fresh persister around whatever
 * repository the provider returns at that moment.
 */
package com.meltarix.portal.ui.utils;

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
public final class FolderListPersister_Factory implements Factory<FolderListPersister> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public FolderListPersister_Factory(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderListPersister get() {
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderListPersister_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderListPersister_Factory(folderRepositoryProvider);
  }

  // Used by get(), and callable directly by code that already has a repository, bypassing the
  // provider.
  public static FolderListPersister newInstance(FolderRepository folderRepository) {
    return new FolderListPersister(folderRepository);
  }
}
