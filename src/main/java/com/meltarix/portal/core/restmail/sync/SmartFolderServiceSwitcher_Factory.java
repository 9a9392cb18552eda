/*
 * Provides SmartFolderServiceSwitcher for Dagger. The factory keeps providers for
 * FolderRepository, Preferences and PersistentCommandEnqueuer and resolves all three only when
 * get() is called. It then passes them in constructor order to newInstance. The constructor and
 * create() only store the providers.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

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
public final class SmartFolderServiceSwitcher_Factory implements Factory<SmartFolderServiceSwitcher> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public SmartFolderServiceSwitcher_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  @Override
  public SmartFolderServiceSwitcher get() {
    // Asks each provider anew on every call and returns a new switcher each time. Whether the
    // three dependencies are shared depends on their providers.
    return newInstance(folderRepositoryProvider.get(), preferencesProvider.get(), persistentCommandEnqueuerProvider.get());
  }

  public static SmartFolderServiceSwitcher_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new SmartFolderServiceSwitcher_Factory(folderRepositoryProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  public static SmartFolderServiceSwitcher newInstance(FolderRepository folderRepository,
      Preferences preferences, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // Takes ready instances in constructor order. It lets a caller build the switcher without
    // providers and adds no checks of its own.
    return new SmartFolderServiceSwitcher(folderRepository, preferences, persistentCommandEnqueuer);
  }
}
