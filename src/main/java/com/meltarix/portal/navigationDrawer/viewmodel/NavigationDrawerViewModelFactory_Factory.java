/*
 * Builds NavigationDrawerViewModelFactory objects in two stages. First, newInstance runs the
 * constructor with the saved-state owner and the default-args bundle. Then get assigns twenty-one
 * more dependencies through the static methods of
 * NavigationDrawerViewModelFactory_MembersInjector. All twenty-three providers are kept as fields
 * and resolved only inside get, once each, in declaration order. Code that calls newInstance
 * directly gets an object holding only the two constructor values, so every member-injected
 * dependency must then be set separately.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata carries no scope name, unlike the reusable scope on the manager's factory.
 * The get method returns a new view-model factory on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NavigationDrawerViewModelFactory_Factory implements Factory<NavigationDrawerViewModelFactory> {
  // The owner and default-args providers feed the constructor. Every other provider below feeds
  // one field that is injected after construction.
  private final Provider<SavedStateRegistryOwner> ownerProvider;

  // The bundle the provider returns is passed straight to the constructor, including null, with no
  // check in this class.
  private final Provider<Bundle> defaultArgsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  // The name is used as it stands: the field is a Provider wrapping a CommandsProvider, and get
  // calls it once per build.
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<EsimApi> esimApiProvider;

  // Only stores the parameters. A caller must pass them in exactly this order, which create
  // repeats. Each type argument differs, so the compiler rejects a swap of two typed providers.
  public NavigationDrawerViewModelFactory_Factory(Provider<SavedStateRegistryOwner> ownerProvider,
      Provider<Bundle> defaultArgsProvider, Provider<Context> contextProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<EsimApi> esimApiProvider) {
    this.ownerProvider = ownerProvider;
    this.defaultArgsProvider = defaultArgsProvider;
    this.contextProvider = contextProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.drawerAccountListRepoProvider = drawerAccountListRepoProvider;
    this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.commandsProvider = commandsProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.esimApiProvider = esimApiProvider;
  }

  @Override
  public NavigationDrawerViewModelFactory get() {
    // Constructor injection comes first. While the NavigationDrawerViewModelFactory constructor
    // runs, none of the member-injected values below, such as the context or the preferences, has
    // been assigned yet.
    NavigationDrawerViewModelFactory instance = newInstance(ownerProvider.get(), defaultArgsProvider.get());
    // Each line fetches one value and assigns it at once. If the twelfth one,
    // pinLockManagerProvider, throws, eleven fields are already set, but the exception leaves get
    // and the partly filled instance is never returned.
    NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, contextProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, iapWrapperProvider.get());
    // This dispatcher goes into the view-model factory through its own provider. It is fetched
    // independently of the dispatcher that NavigationDrawerManager_Factory passes to the manager.
    NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, folderRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    // The manager is taken from its own provider, as a finished object. It is not built from the
    // preferences, feature manager and dispatcher injected into this same instance, even though
    // those have the types of its constructor arguments.
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectEsimApi(instance, esimApiProvider.get());
    // By this point both constructor arguments and all twenty-one injected fields have been set,
    // each from one fresh provider call.
    return instance;
  }

  // A static equivalent of the constructor: it stores the same twenty-three providers in the same
  // order and fetches nothing.
  public static NavigationDrawerViewModelFactory_Factory create(
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider,
      Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<EsimApi> esimApiProvider) {
    return new NavigationDrawerViewModelFactory_Factory(ownerProvider, defaultArgsProvider, contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, folderHelperWrapperProvider, accountPickerStateManagerProvider, alertCenterRepositoryProvider, esimApiProvider);
  }

  // Performs constructor injection only. A caller using it directly must apply the twenty-one
  // member injections itself, as get does, or those fields stay unset.
  public static NavigationDrawerViewModelFactory newInstance(SavedStateRegistryOwner owner,
      Bundle defaultArgs) {
    return new NavigationDrawerViewModelFactory(owner, defaultArgs);
  }
}
