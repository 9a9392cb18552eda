/*
 * Creates a FolderHelperWrapper through ApplicationModule.provideFolderHelperWrapper from a
 * FolderRepository and a VirtualFolderRepository, both obtained from providers on each get().
 * Neither dependency is wrapped in a Lazy here, so both repositories are fully built before the
 * wrapper exists. Nothing is cached, so repeated get() calls produce repeated module calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ApplicationModule_ProvideFolderHelperWrapperFactory implements Factory<FolderHelperWrapper> {
  private final ApplicationModule module;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public ApplicationModule_ProvideFolderHelperWrapperFactory(ApplicationModule module,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.module = module;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public FolderHelperWrapper get() {
    // The FolderRepository is requested first; if building it throws, the VirtualFolderRepository
    // provider is never touched.
    return provideFolderHelperWrapper(module, folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideFolderHelperWrapperFactory create(ApplicationModule module,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new ApplicationModule_ProvideFolderHelperWrapperFactory(module, folderRepositoryProvider, virtualFolderRepositoryProvider);
  }

  // Used by get(), and also callable directly with ready-made repositories. A null result from the
  // module is turned into a NullPointerException.
  public static FolderHelperWrapper provideFolderHelperWrapper(ApplicationModule instance,
      FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderHelperWrapper(folderRepository, virtualFolderRepository));
  }
}
