/*
 * Sets the 21 injected fields of NavigationDrawerViewModelFactory from Dagger providers. The
 * constructor, or the static create that forwards to it, only keeps one provider per field.
 * injectMembers later pulls one value from each provider in declaration order and passes it to a
 * static setter that writes the field directly. Every field is matched by its type alone, so each
 * type here needs exactly one unqualified binding in the injecting component.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;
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
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list records that none of the 21 fields uses a qualifier. The suppressions
 * cover the raw types and unchecked casts in this class.
 */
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
public final class NavigationDrawerViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerViewModelFactory> {
  // Context is unqualified, so the component must supply a single Context binding for this field
  // to resolve.
  private final Provider<Context> contextProvider;

  private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  private final Provider<CommandsProvider> commandsProviderProvider;

  // The provider's type is the concrete DefaultNavigationDrawerRepo rather than the
  // NavigationDrawerRepo interface, so the component must be able to build that class itself.
  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  // FolderRepository and FolderHelperWrapper are separate bindings, each fetched from its own
  // provider.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  // As in the fragment factory, trackerHelper holds a MailModuleTracker and is resolved by that
  // type.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<EsimApi> esimApiProvider;

  // The dispatcher is matched by type alone, just like in the fragment factory's injector. Both
  // therefore receive whatever the single unqualified CoroutineDispatcher binding provides.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // The constructor stores providers only; no dependency is created at construction time.
  public NavigationDrawerViewModelFactory_MembersInjector(Provider<Context> contextProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProviderProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<EsimApi> esimApiProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // These are plain assignments. A null provider is kept as is and surfaces as a
    // NullPointerException only when injectMembers calls get on it.
    this.contextProvider = contextProvider;
    this.drawerAccountListRepoProvider = drawerAccountListRepoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.commandsProviderProvider = commandsProviderProvider;
    this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.esimApiProvider = esimApiProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  // A static factory for the injector. It has the same 21 parameters in the same order as the
  // constructor.
  public static MembersInjector<NavigationDrawerViewModelFactory> create(
      Provider<Context> contextProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProviderProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<EsimApi> esimApiProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // The arguments are forwarded in the order they were received. Each Provider has a distinct
    // type argument, so a misplaced argument is a compile error rather than a wrong injection.
    return new NavigationDrawerViewModelFactory_MembersInjector(contextProvider, drawerAccountListRepoProvider, folderHelperWrapperProvider, inAppUpdateHelperProvider, preferencesProvider, commandEnqueuerProvider, commandsProviderProvider, navigationDrawerRepoProvider, folderRepositoryProvider, navigationDrawerManagerProvider, spinnerStateManagerProvider, payMailManagerProvider, iapWrapperProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, featureManagerProvider, accountPickerStateManagerProvider, trackerHelperProvider, alertCenterRepositoryProvider, esimApiProvider, backgroundDispatcherProvider);
  }

  // Calls get once per provider, in declaration order. If any get throws, the fields after it stay
  // unset, and reading one of those lateinit fields later throws
  // UninitializedPropertyAccessException.
  @Override
  public void injectMembers(NavigationDrawerViewModelFactory instance) {
    // Every get happens inside this single call, so all 21 dependencies are resolved when the
    // factory is injected, not when it later builds a view model.
    injectContext(instance, contextProvider.get());
    injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    injectCommandsProvider(instance, commandsProviderProvider.get());
    // The concrete repository value goes into the navigationDrawerRepo field unchanged.
    injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectIapWrapper(instance, iapWrapperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    injectEsimApi(instance, esimApiProvider.get());
    // The dispatcher is set last, after every other field is already written.
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
  }

  // Each setter's annotation names the target property by its fully qualified path on
  // NavigationDrawerViewModelFactory.
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.context")
  public static void injectContext(NavigationDrawerViewModelFactory instance, Context context) {
    // A direct field write is possible because lateinit properties expose their backing fields
    // with the setter's visibility, which is public here.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.drawerAccountListRepo")
  public static void injectDrawerAccountListRepo(NavigationDrawerViewModelFactory instance,
      DrawerAccountListRepo drawerAccountListRepo) {
    // Like every setter below, it performs a single assignment with no null check or copy.
    instance.drawerAccountListRepo = drawerAccountListRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.folderHelperWrapper")
  public static void injectFolderHelperWrapper(NavigationDrawerViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.inAppUpdateHelper")
  public static void injectInAppUpdateHelper(NavigationDrawerViewModelFactory instance,
      InAppUpdateHelper inAppUpdateHelper) {
    instance.inAppUpdateHelper = inAppUpdateHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.preferences")
  public static void injectPreferences(NavigationDrawerViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.commandEnqueuer")
  public static void injectCommandEnqueuer(NavigationDrawerViewModelFactory instance,
      PersistentCommandEnqueuer commandEnqueuer) {
    instance.commandEnqueuer = commandEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.commandsProvider")
  public static void injectCommandsProvider(NavigationDrawerViewModelFactory instance,
      CommandsProvider commandsProvider) {
    instance.commandsProvider = commandsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.navigationDrawerRepo")
  public static void injectNavigationDrawerRepo(NavigationDrawerViewModelFactory instance,
      DefaultNavigationDrawerRepo navigationDrawerRepo) {
    // The parameter is the concrete DefaultNavigationDrawerRepo, so the field must accept that
    // class or one of its supertypes.
    instance.navigationDrawerRepo = navigationDrawerRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.folderRepository")
  public static void injectFolderRepository(NavigationDrawerViewModelFactory instance,
      FolderRepository folderRepository) {
    // FolderRepository arrives through its own provider, separate from folderHelperWrapper.
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.navigationDrawerManager")
  public static void injectNavigationDrawerManager(NavigationDrawerViewModelFactory instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.spinnerStateManager")
  public static void injectSpinnerStateManager(NavigationDrawerViewModelFactory instance,
      SpinnerStateManager spinnerStateManager) {
    instance.spinnerStateManager = spinnerStateManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.payMailManager")
  public static void injectPayMailManager(NavigationDrawerViewModelFactory instance,
      PayMailManager payMailManager) {
    // The same pattern repeats for every field. Each setter can also be called on its own to set a
    // single dependency without running the others.
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.iapWrapper")
  public static void injectIapWrapper(NavigationDrawerViewModelFactory instance,
      IapWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.pinLockManager")
  public static void injectPinLockManager(NavigationDrawerViewModelFactory instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(NavigationDrawerViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    // This is only the SmartInboxPermissionStore binding resolved by type; the setter assigns it
    // as is.
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.featureManager")
  public static void injectFeatureManager(NavigationDrawerViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.accountPickerStateManager")
  public static void injectAccountPickerStateManager(NavigationDrawerViewModelFactory instance,
      AccountPickerStateManager accountPickerStateManager) {
    instance.accountPickerStateManager = accountPickerStateManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(NavigationDrawerViewModelFactory instance,
      MailModuleTracker trackerHelper) {
    // The MailModuleTracker value lands in the factory's trackerHelper field.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.alertCenterRepository")
  public static void injectAlertCenterRepository(NavigationDrawerViewModelFactory instance,
      AlertCenterRepository alertCenterRepository) {
    instance.alertCenterRepository = alertCenterRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.esimApi")
  public static void injectEsimApi(NavigationDrawerViewModelFactory instance, EsimApi esimApi) {
    // The EsimApi binding is written here the same way as the fields above.
    instance.esimApi = esimApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory.backgroundDispatcher")
  public static void injectBackgroundDispatcher(NavigationDrawerViewModelFactory instance,
      CoroutineDispatcher backgroundDispatcher) {
    // This is the final assignment of injectMembers. After it, all 21 fields of the factory hold
    // values.
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
