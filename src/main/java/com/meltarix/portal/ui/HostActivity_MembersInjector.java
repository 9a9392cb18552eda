/*
 * Performs field injection into a HostActivity that already exists: it holds one Provider for each
 * of the 24 injected fields, and injectMembers resolves them and writes the results onto the
 * instance. The first eight fields sit at the BaseActivity level and are set through
 * BaseActivity_MembersInjector; the other sixteen are HostActivity's own and are set through the
 * static inject methods below, one method per field. Those methods assign the fields directly,
 * which compiles only because HostActivity is in this package and the fields are not private. The
 * persistent command enqueuer is the one dependency handed over as a Lazy instead of being
 * resolved at once.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.util.TimeTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {

  // The first eight providers feed fields at the BaseActivity level; BaseActivity_MembersInjector
  // writes their values, not the static methods of this class.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // From here on, each provider pairs with one static inject method below and one field declared
  // directly on HostActivity.
  private final Provider<PushProblemTracker> pushProblemTrackerProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<HostActivityViewModelFactory> viewModelFactoryProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  // injectMembers never calls this provider itself; it wraps it with DoubleCheck.lazy, so the
  // enqueuer is created only when the activity first reads the Lazy.
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<EsimTrackerHelper> esimTrackerHelperProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  // Last in both the constructor and injectMembers order; its value goes into the
  // hostActivityIapDelegate field.
  private final Provider<IapJavaAdapter> hostActivityIapDelegateProvider;

  // Stores all 24 providers without calling any of them, so building the injector never creates a
  // dependency; arguments are matched by position, in the same order as create.
  public HostActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<ConsentStorage> consentStorageProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<EsimTrackerHelper> esimTrackerHelperProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<IapJavaAdapter> hostActivityIapDelegateProvider) {
    // Plain assignments in any order; nothing is resolved until injectMembers runs.
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.pushProblemTrackerProvider = pushProblemTrackerProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.inAppUpdateSnackbarHelperProvider = inAppUpdateSnackbarHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.esimTrackerHelperProvider = esimTrackerHelperProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.hostActivityIapDelegateProvider = hostActivityIapDelegateProvider;
  }

  // Returns the injector as a MembersInjector, so callers see only injectMembers.
  public static MembersInjector<HostActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PushProblemTracker> pushProblemTrackerProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<HostActivityViewModelFactory> viewModelFactoryProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<ConsentStorage> consentStorageProvider,
      Provider<InAppUpdateSnackbarHelper> inAppUpdateSnackbarHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<EsimTrackerHelper> esimTrackerHelperProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<IapJavaAdapter> hostActivityIapDelegateProvider) {
    // Every parameter has its own Provider type, so passing two of them in swapped positions would
    // not compile; each is forwarded unchanged.
    return new HostActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, pushProblemTrackerProvider, mailPclActionExecutorProvider, permissionPlayOutHelperProvider, mailAppMonProxyProvider, viewModelFactoryProvider, timeTrackerProvider, consentStorageProvider, inAppUpdateSnackbarHelperProvider, rxCommandExecutorProvider, persistentCommandEnqueuerProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, navigationDrawerManagerProvider, esimTrackerHelperProvider, customTabsLauncherProvider, hostActivityIapDelegateProvider);
  }

  // Every call resolves each non-lazy provider once and overwrites the matching field, so
  // injecting the same activity again replaces every reference. If a provider throws, fields
  // assigned before it keep their new values and later fields keep their old ones.
  @Override
  public void injectMembers(HostActivity instance) {
    // Inherited fields are filled first, through BaseActivity_MembersInjector's static helpers, so
    // HostActivity's own fields are assigned only after the base ones are in place.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // From here the fields are HostActivity's own, each set by the matching static method below,
    // in provider declaration order.
    injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    injectMailPclActionExecutor(instance, mailPclActionExecutorProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectConsentStorage(instance, consentStorageProvider.get());
    injectInAppUpdateSnackbarHelper(instance, inAppUpdateSnackbarHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    // A new Lazy is made on each injection; within one activity it calls the provider at most
    // once, using double-checked locking so that concurrent first reads still get a single
    // enqueuer, while another activity instance gets its own Lazy.
    injectLazyPersistentCommandEnqueuer(instance, DoubleCheck.lazy(persistentCommandEnqueuerProvider));
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectEsimTrackerHelper(instance, esimTrackerHelperProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    // Last write of the method; once it returns normally, every one of the 24 injected fields on
    // the activity has been assigned.
    injectHostActivityIapDelegate(instance, hostActivityIapDelegateProvider.get());
  }

  // Each static inject method is a plain field write with no null check; being public and static,
  // any one of them can set a single field without building this injector, just as the base-class
  // helpers are used above. InjectedFieldSignature names the exact field each method writes.
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.pushProblemTracker")
  public static void injectPushProblemTracker(HostActivity instance,
      PushProblemTracker pushProblemTracker) {
    instance.pushProblemTracker = pushProblemTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.mailPclActionExecutor")
  public static void injectMailPclActionExecutor(HostActivity instance,
      MailPCLActionExecutor mailPclActionExecutor) {
    instance.mailPclActionExecutor = mailPclActionExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(HostActivity instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.mailAppMonProxy")
  public static void injectMailAppMonProxy(HostActivity instance,
      MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  // Overwrites the field on each injection; a reference the activity read before re-injection
  // still points to the earlier factory.
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.viewModelFactory")
  public static void injectViewModelFactory(HostActivity instance,
      HostActivityViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.timeTracker")
  public static void injectTimeTracker(HostActivity instance, TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.consentStorage")
  public static void injectConsentStorage(HostActivity instance, ConsentStorage consentStorage) {
    instance.consentStorage = consentStorage;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.inAppUpdateSnackbarHelper")
  public static void injectInAppUpdateSnackbarHelper(HostActivity instance,
      InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper) {
    instance.inAppUpdateSnackbarHelper = inAppUpdateSnackbarHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.rxCommandExecutor")
  public static void injectRxCommandExecutor(HostActivity instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  // Takes the Lazy wrapper itself, not an enqueuer, so storing it creates nothing; the enqueuer
  // appears on the wrapper's first get().
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.lazyPersistentCommandEnqueuer")
  public static void injectLazyPersistentCommandEnqueuer(HostActivity instance,
      Lazy<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuer) {
    instance.lazyPersistentCommandEnqueuer = lazyPersistentCommandEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(HostActivity instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.pclHandler")
  public static void injectPclHandler(HostActivity instance, PclHandler pclHandler) {
    instance.pclHandler = pclHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.navigationDrawerManager")
  public static void injectNavigationDrawerManager(HostActivity instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  // Unlike the lazily wrapped enqueuer, this helper is resolved at once in injectMembers, so it
  // exists as soon as injection finishes.
  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.esimTrackerHelper")
  public static void injectEsimTrackerHelper(HostActivity instance,
      EsimTrackerHelper esimTrackerHelper) {
    instance.esimTrackerHelper = esimTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(HostActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.HostActivity.hostActivityIapDelegate")
  public static void injectHostActivityIapDelegate(HostActivity instance,
      IapJavaAdapter hostActivityIapDelegate) {
    instance.hostActivityIapDelegate = hostActivityIapDelegate;
  }
}
