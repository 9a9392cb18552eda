/*
 * Dagger factory for RestUiController that keeps one Provider per constructor dependency, and each
 * get() call resolves them and passes them to a new controller. Five dependencies are resolved at
 * once. The folder-management repo and the mail database are handed over as Lazy wrappers, so they
 * are not obtained until the controller first asks for them. The empty scope metadata marks the
 * controller as unscoped, so every get() yields a separate instance.
 */
package com.meltarix.portal.adapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class RestUiController_Factory implements Factory<RestUiController> {
  // Providers are kept rather than values, so each controller gets whatever the component supplies
  // at the time get() runs.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  // Only stores the providers; none is called here, so building the factory creates no dependency.
  public RestUiController_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.folderToRestFolderResponseConverterProvider = folderToRestFolderResponseConverterProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public RestUiController get() {
    // DoubleCheck.lazy wraps a provider so the first Lazy.get() calls it and later calls return
    // that same object; each get() of this factory makes fresh wrappers, so two controllers never
    // share a memoised repo or database through them.
    return newInstance(folderRepositoryProvider.get(), mailApplicationProvider.get(), folderListPersisterProvider.get(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(mailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), mailRepositoryProvider.get());
  }

  // Static entry the component uses in place of the constructor; it returns a new factory each
  // time, unlike the holder-backed create() of the dependency-free factories.
  public static RestUiController_Factory create(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new RestUiController_Factory(folderRepositoryProvider, mailApplicationProvider, folderListPersisterProvider, folderManagementRepoProvider, mailDatabaseProvider, folderToRestFolderResponseConverterProvider, mailRepositoryProvider);
  }

  // Builds the controller from ready values with no providers involved; arguments go to the
  // constructor in the same order.
  public static RestUiController newInstance(FolderRepository folderRepository,
      MailApplication mailApplication, FolderListPersister folderListPersister,
      Lazy<FolderManagementRepo> folderManagementRepo, Lazy<MailDatabase> mailDatabase,
      FolderToRestFolderResponseConverter folderToRestFolderResponseConverter,
      MailRepository mailRepository) {
    return new RestUiController(folderRepository, mailApplication, folderListPersister, folderManagementRepo, mailDatabase, folderToRestFolderResponseConverter, mailRepository);
  }
}
