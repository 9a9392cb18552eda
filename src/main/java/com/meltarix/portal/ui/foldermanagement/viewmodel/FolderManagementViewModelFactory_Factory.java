/*
 * Dagger factory that assembles a FolderManagementViewModelFactory from five dependencies, each
 * held as a Provider. get resolves all five at once, with one provider call each in constructor
 * order, and passes them to newInstance, which calls the constructor. create and the public
 * constructor just store the providers. Nothing is cached here, so every get call yields a new
 * FolderManagementViewModelFactory.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FolderManagementViewModelFactory_Factory implements Factory<FolderManagementViewModelFactory> {
  /**
   * The providers are stored unresolved, so no dependency is built until get is called.
   */
  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The name lacks the usual Provider suffix because the dependency type is itself called
   * MailRefresherProvider. This field is a Provider of that type.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  public FolderManagementViewModelFactory_Factory(
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.mailRefresherProvider = mailRefresherProvider;
  }

  @Override
  public FolderManagementViewModelFactory get() {
    // The order of the arguments must match newInstance. All five types differ, so a swap would
    // fail to compile rather than pass the wrong object.
    return newInstance(folderManagementRepoProvider.get(), folderListPersisterProvider.get(), preferencesProvider.get(), trackerProvider.get(), mailRefresherProvider.get());
  }

  public static FolderManagementViewModelFactory_Factory create(
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    return new FolderManagementViewModelFactory_Factory(folderManagementRepoProvider, folderListPersisterProvider, preferencesProvider, trackerProvider, mailRefresherProvider);
  }

  public static FolderManagementViewModelFactory newInstance(
      FolderManagementRepo folderManagementRepo, FolderListPersister folderListPersister,
      Preferences preferences, Tracker tracker, MailRefresherProvider mailRefresherProvider) {
    // Public and static, so a FolderManagementViewModelFactory can be built from concrete
    // instances without going through any providers.
    return new FolderManagementViewModelFactory(folderManagementRepo, folderListPersister, preferences, tracker, mailRefresherProvider);
  }
}
