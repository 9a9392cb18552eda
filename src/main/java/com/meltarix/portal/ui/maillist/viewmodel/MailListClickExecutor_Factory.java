/*
 * Builds MailListClickExecutor by constructor injection from nine providers: get() resolves each
 * provider once and passes the results straight to the static newInstance, which calls the
 * constructor. Nothing is resolved when the factory is created and no result is cached, so every
 * get() yields a new executor and asks all nine providers again. The empty @ScopeMetadata records
 * the binding as unscoped.
 */
package com.meltarix.portal.ui.maillist.viewmodel;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailListClickExecutor_Factory implements Factory<MailListClickExecutor> {
  // Supplies the CoroutineDispatcher passed as the first constructor argument, named
  // backgroundDispatcher in newInstance; like the other eight fields, it is held as a provider and
  // resolved only inside get().
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<EsimApi> esimApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  // Only stores the providers, so creating the factory builds no dependency; any failure in
  // producing one surfaces later, from get(), not here.
  public MailListClickExecutor_Factory(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<EsimApi> esimApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.esimApiProvider = esimApiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MailListClickExecutor get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order written,
    // the dispatcher first and the account manager last; the positions have to match the
    // parameters of newInstance one to one.
    return newInstance(backgroundDispatcherProvider.get(), trackerProvider.get(), inboxAdRoomDatabaseProvider.get(), restUiControllerProvider.get(), virtualFolderRepositoryProvider.get(), folderRepositoryProvider.get(), customTabsLauncherProvider.get(), esimApiProvider.get(), accountManagerProvider.get());
  }

  // Static form of the constructor, taking the nine providers in the same order and passing them
  // through unchanged.
  public static MailListClickExecutor_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<EsimApi> esimApiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new MailListClickExecutor_Factory(backgroundDispatcherProvider, trackerProvider, inboxAdRoomDatabaseProvider, restUiControllerProvider, virtualFolderRepositoryProvider, folderRepositoryProvider, customTabsLauncherProvider, esimApiProvider, accountManagerProvider);
  }

  // Lets a caller build an executor from dependencies it already holds, without any providers; it
  // adds no checks of its own and passes each argument to the constructor unchanged, in the same
  // order.
  public static MailListClickExecutor newInstance(CoroutineDispatcher backgroundDispatcher,
      Tracker tracker, InboxAdRoomDatabase inboxAdRoomDatabase,
      RestUiController restUiController, VirtualFolderRepository virtualFolderRepository,
      FolderRepository folderRepository, CustomTabsLauncher customTabsLauncher, EsimApi esimApi,
      AccountManager accountManager) {
    return new MailListClickExecutor(backgroundDispatcher, tracker, inboxAdRoomDatabase, restUiController, virtualFolderRepository, folderRepository, customTabsLauncher, esimApi, accountManager);
  }
}
