/*
 * Fills the ten injectable fields of DataPrivacyActivity from ten providers. Eight of these fields
 * are declared on BaseActivity. injectMembers writes those eight through
 * BaseActivity_MembersInjector's static setters, then writes the activity's own two,
 * customTabsLauncher and webviewDayNightHandler, through the setters in this class. Keeping the
 * base writes in the base injector means BaseActivity's fields are assigned in one place for any
 * subclass injector that calls those setters.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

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
public final class DataPrivacyActivity_MembersInjector implements MembersInjector<DataPrivacyActivity> {
  // The seven providers named injected… and featureManagerProvider feed BaseActivity's fields.
  // Only the last two serve fields declared on DataPrivacyActivity.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  // Base-class providers come first and the activity's own come last, the same order injectMembers
  // uses. create forwards its arguments unchanged, so the two parameter lists must stay in step.
  public DataPrivacyActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
  }

  // Static factory that forwards to the constructor and returns the injector typed as
  // MembersInjector.
  public static MembersInjector<DataPrivacyActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    return new DataPrivacyActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, customTabsLauncherProvider, webviewDayNightHandlerProvider);
  }

  // Base fields are written before the activity's own fields. Each provider's get() runs once per
  // call, and an exception from one leaves every later field unassigned.
  @Override
  public void injectMembers(DataPrivacyActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // featureManager is set through the base injector even though its provider name lacks the
    // injected prefix. Only the BaseActivity_MembersInjector setter used here shows which class
    // declares the field.
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
  }

  // This writes the backing field of a Kotlin lateinit property. Until it runs, reading
  // customTabsLauncher in the activity throws UninitializedPropertyAccessException.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DataPrivacyActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(DataPrivacyActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  // DataPrivacyActivity.onCreate reads this handler right after its component inject call, so the
  // field must already be set by that call.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DataPrivacyActivity.webviewDayNightHandler")
  public static void injectWebviewDayNightHandler(DataPrivacyActivity instance,
      WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }
}
