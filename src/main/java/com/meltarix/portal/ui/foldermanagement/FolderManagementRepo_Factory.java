/*
 * Dagger factory for FolderManagementRepo, whose only dependency is a FolderRepository. get pulls
 * a FolderRepository from its provider on each call and hands it to newInstance, which calls the
 * constructor directly. Whether the same repository comes back each time depends on how that
 * provider is scoped. create is a static shortcut for the constructor.
 */
package com.meltarix.portal.ui.foldermanagement;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FolderManagementRepo_Factory implements Factory<FolderManagementRepo> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  public FolderManagementRepo_Factory(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderManagementRepo get() {
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderManagementRepo_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderManagementRepo_Factory(folderRepositoryProvider);
  }

  public static FolderManagementRepo newInstance(FolderRepository folderRepository) {
    return new FolderManagementRepo(folderRepository);
  }
}
