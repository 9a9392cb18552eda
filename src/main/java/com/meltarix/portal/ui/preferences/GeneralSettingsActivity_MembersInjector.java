/*
 * Fills the twenty injected fields of a GeneralSettingsActivity from Dagger providers. The
 * constructor and the static create take the providers in one fixed order and only store them, so
 * nothing is fetched until injectMembers runs. Each injectMembers call asks every provider once
 * through get() and hands the value to a static setter. The first eight values go through
 * BaseActivity_MembersInjector and the other twelve through this class's own setters, each of
 * which assigns one field of the activity directly.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AlertCenterDebugModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.Smadi2Module;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;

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
public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
  // Providers are held instead of values, so each injectMembers call makes a fresh request.
  // Whether a repeated call gets the same object depends on how that type is bound, not on this
  // class.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // This is one of two Provider<Tracker> fields: it feeds the base setter
  // injectInjectedTrackerHelper, while trackerProvider feeds the activity's own tracker field. The
  // two are separate requests, so whether both fields end up with one instance depends on the
  // scope of the Tracker binding.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  // Last of the eight providers routed to BaseActivity_MembersInjector; from trackerProvider on,
  // every value goes to a field named for GeneralSettingsActivity itself.
  private final Provider<FeatureManager> featureManagerProvider;

  // Fetched during injectMembers for the activity's tracker field, after all eight base values are
  // set.
  private final Provider<Tracker> trackerProvider;

  // First of eleven providers of module types, each feeding the activity field of the same name
  // through its own setter below.
  private final Provider<AdvertisementModule> advertisementModuleProvider;

  private final Provider<AlertCenterDebugModule> alertCenterDebugModuleProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  private final Provider<BadgesModule> badgesModuleProvider;

  private final Provider<JobsModule> jobsModuleProvider;

  private final Provider<LoginWizardModule> loginWizardModuleProvider;

  private final Provider<OneInboxModule> oneInboxModuleProvider;

  private final Provider<OtherModule> otherModuleProvider;

  private final Provider<Smadi2Module> smadi2ModuleProvider;

  private final Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider;

  private final Provider<Tracking2Module> tracking2ModuleProvider;

  // Only stores the providers and neither calls nor checks them, so a null provider fails with a
  // NullPointerException later, when injectMembers calls get() on it.
  public GeneralSettingsActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<AdvertisementModule> advertisementModuleProvider,
      Provider<AlertCenterDebugModule> alertCenterDebugModuleProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<BadgesModule> badgesModuleProvider, Provider<JobsModule> jobsModuleProvider,
      Provider<LoginWizardModule> loginWizardModuleProvider,
      Provider<OneInboxModule> oneInboxModuleProvider, Provider<OtherModule> otherModuleProvider,
      Provider<Smadi2Module> smadi2ModuleProvider,
      Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider,
      Provider<Tracking2Module> tracking2ModuleProvider) {
    // The order of these assignments carries no meaning; the order that matters is the call order
    // in injectMembers.
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.trackerProvider = trackerProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
    this.alertCenterDebugModuleProvider = alertCenterDebugModuleProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
    this.badgesModuleProvider = badgesModuleProvider;
    this.jobsModuleProvider = jobsModuleProvider;
    this.loginWizardModuleProvider = loginWizardModuleProvider;
    this.oneInboxModuleProvider = oneInboxModuleProvider;
    this.otherModuleProvider = otherModuleProvider;
    this.smadi2ModuleProvider = smadi2ModuleProvider;
    this.swipe2UpsellModuleProvider = swipe2UpsellModuleProvider;
    this.tracking2ModuleProvider = tracking2ModuleProvider;
  }

  // Takes the same parameters, in the same positions, as the constructor.
  // injectedTrackerHelperProvider (fourth) and trackerProvider (ninth) share the type
  // Provider<Tracker>, so a call that swaps them still compiles and sends each Tracker to the
  // other field.
  public static MembersInjector<GeneralSettingsActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Tracker> trackerProvider,
      Provider<AdvertisementModule> advertisementModuleProvider,
      Provider<AlertCenterDebugModule> alertCenterDebugModuleProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<BadgesModule> badgesModuleProvider, Provider<JobsModule> jobsModuleProvider,
      Provider<LoginWizardModule> loginWizardModuleProvider,
      Provider<OneInboxModule> oneInboxModuleProvider, Provider<OtherModule> otherModuleProvider,
      Provider<Smadi2Module> smadi2ModuleProvider,
      Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider,
      Provider<Tracking2Module> tracking2ModuleProvider) {
    // Builds a new injector on every call and caches nothing, so two calls with the same providers
    // give two independent injectors.
    return new GeneralSettingsActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, trackerProvider, advertisementModuleProvider, alertCenterDebugModuleProvider, appSettingsModuleProvider, badgesModuleProvider, jobsModuleProvider, loginWizardModuleProvider, oneInboxModuleProvider, otherModuleProvider, smadi2ModuleProvider, swipe2UpsellModuleProvider, tracking2ModuleProvider);
  }

  // Runs the setters in a fixed order, with the BaseActivity_MembersInjector ones first, as
  // JSR-330 injects supertype members before subtype ones. Each get() runs right before its
  // setter, so if a provider throws, the fields before it are already set and the rest keep their
  // old values.
  @Override
  public void injectMembers(GeneralSettingsActivity instance) {
    // The base setters are static and take the instance, so no BaseActivity_MembersInjector object
    // is built; only the value fetched here is passed across.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // trackerProvider.get() is a second, separate request for a Tracker, independent of the one
    // passed to injectInjectedTrackerHelper above.
    injectTracker(instance, trackerProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
    injectAlertCenterDebugModule(instance, alertCenterDebugModuleProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
    injectBadgesModule(instance, badgesModuleProvider.get());
    injectJobsModule(instance, jobsModuleProvider.get());
    injectLoginWizardModule(instance, loginWizardModuleProvider.get());
    injectOneInboxModule(instance, oneInboxModuleProvider.get());
    injectOtherModule(instance, otherModuleProvider.get());
    injectSmadi2Module(instance, smadi2ModuleProvider.get());
    injectSwipe2UpsellModule(instance, swipe2UpsellModuleProvider.get());
    // Last step: once it returns without an exception, every field set above holds a value fetched
    // during this call.
    injectTracking2Module(instance, tracking2ModuleProvider.get());
  }

  // InjectedFieldSignature records the target as class name plus field name. The plain assignment
  // compiles only because the field is not private and this class shares its package.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.tracker")
  public static void injectTracker(GeneralSettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Like each setter here, this writes whatever it is given, null included, and overwrites any
  // earlier value. A second injectMembers call therefore replaces all twelve of the activity's own
  // fields as well as the eight base ones.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.advertisementModule")
  public static void injectAdvertisementModule(GeneralSettingsActivity instance,
      AdvertisementModule advertisementModule) {
    instance.advertisementModule = advertisementModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.alertCenterDebugModule")
  public static void injectAlertCenterDebugModule(GeneralSettingsActivity instance,
      AlertCenterDebugModule alertCenterDebugModule) {
    instance.alertCenterDebugModule = alertCenterDebugModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.appSettingsModule")
  public static void injectAppSettingsModule(GeneralSettingsActivity instance,
      AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.badgesModule")
  public static void injectBadgesModule(GeneralSettingsActivity instance,
      BadgesModule badgesModule) {
    instance.badgesModule = badgesModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.jobsModule")
  public static void injectJobsModule(GeneralSettingsActivity instance, JobsModule jobsModule) {
    instance.jobsModule = jobsModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.loginWizardModule")
  public static void injectLoginWizardModule(GeneralSettingsActivity instance,
      LoginWizardModule loginWizardModule) {
    instance.loginWizardModule = loginWizardModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.oneInboxModule")
  public static void injectOneInboxModule(GeneralSettingsActivity instance,
      OneInboxModule oneInboxModule) {
    instance.oneInboxModule = oneInboxModule;
  }

  // The setters are public and static, so any one of them can be called on its own to set a single
  // field without touching the other nineteen.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.otherModule")
  public static void injectOtherModule(GeneralSettingsActivity instance, OtherModule otherModule) {
    instance.otherModule = otherModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.smadi2Module")
  public static void injectSmadi2Module(GeneralSettingsActivity instance,
      Smadi2Module smadi2Module) {
    instance.smadi2Module = smadi2Module;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.swipe2UpsellModule")
  public static void injectSwipe2UpsellModule(GeneralSettingsActivity instance,
      Swipe2UpsellModule swipe2UpsellModule) {
    instance.swipe2UpsellModule = swipe2UpsellModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsActivity.tracking2Module")
  public static void injectTracking2Module(GeneralSettingsActivity instance,
      Tracking2Module tracking2Module) {
    instance.tracking2Module = tracking2Module;
  }
}
