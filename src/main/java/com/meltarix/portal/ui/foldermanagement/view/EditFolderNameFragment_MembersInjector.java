/*
 * Sets the folder repository on an EditFolderNameFragment. create wraps a Provider, and each
 * injectMembers call takes one repository from that provider and hands it to the static
 * injectFolderRepository, which writes the fragment's field directly.
 */
package com.meltarix.portal.ui.foldermanagement.view;

import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class EditFolderNameFragment_MembersInjector implements MembersInjector<EditFolderNameFragment> {
  // Asked again on every injectMembers call, so whether fragments share one repository depends on
  // how the provider is bound.
  private final Provider<FolderRepository> folderRepositoryProvider;

  public EditFolderNameFragment_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<EditFolderNameFragment> create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new EditFolderNameFragment_MembersInjector(folderRepositoryProvider);
  }

  @Override
  public void injectMembers(EditFolderNameFragment instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment.folderRepository")
  public static void injectFolderRepository(EditFolderNameFragment instance,
      FolderRepository folderRepository) {
    // A plain field write with no null check; the fragment's field must be reachable from this
    // package for it to compile.
    instance.folderRepository = folderRepository;
  }
}
