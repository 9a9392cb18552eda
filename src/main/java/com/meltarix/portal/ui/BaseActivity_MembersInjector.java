/*
 * Fills the dependency fields of a BaseActivity instance from eight providers. The providers are
 * handed to the constructor (or create) and kept unresolved. injectMembers then calls get on each
 * one once and passes the value to a static setter that assigns the matching field. The static
 * setters can also be called one at a time. Each writes straight to a field, so those fields have
 * to stay visible to this package and keep the names given in the InjectedFieldSignature
 * annotations.
 */
package com.meltarix.portal.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;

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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Providers are stored, not their values. A value is fetched only when injectMembers runs, so
  // one injector can serve many activity instances.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // No argument is checked for null here. A null provider fails only later, when injectMembers
  // calls get on it.
  public BaseActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Plain assignments; the final fields keep these providers for the injector's whole lifetime.
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Same as calling the constructor, with the arguments in the same order as the fields.
  public static MembersInjector<BaseActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Builds a fresh injector on every call; nothing is cached or shared between calls.
    return new BaseActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider);
  }

  // Fetches each value once per call and assigns them in declaration order, ending with
  // featureManager. If a provider's get throws, the fields before it are already set and the rest
  // stay as they were.
  @Override
  public void injectMembers(BaseActivity instance) {
    injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    // Each get call may yield a new or a shared object, depending on how the provider is bound;
    // this code does not cache the result.
    injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // Writes the field directly with no null check, so a null argument clears it. The annotation
  // names the exact field written, which must match BaseActivity's declaration.
  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedActivityDelegate")
  public static void injectInjectedActivityDelegate(BaseActivity instance,
      AccountAwareActivityDelegate injectedActivityDelegate) {
    instance.injectedActivityDelegate = injectedActivityDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedEventBusDelegate")
  public static void injectInjectedEventBusDelegate(BaseActivity instance,
      EventBusDelegate injectedEventBusDelegate) {
    instance.injectedEventBusDelegate = injectedEventBusDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedUserInventoryDelegate")
  public static void injectInjectedUserInventoryDelegate(BaseActivity instance,
      UserInventoryDelegate injectedUserInventoryDelegate) {
    instance.injectedUserInventoryDelegate = injectedUserInventoryDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedTrackerHelper")
  public static void injectInjectedTrackerHelper(BaseActivity instance,
      Tracker injectedTrackerHelper) {
    instance.injectedTrackerHelper = injectedTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedPreferences")
  public static void injectInjectedPreferences(BaseActivity instance,
      Preferences injectedPreferences) {
    instance.injectedPreferences = injectedPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedReachTracker")
  public static void injectInjectedReachTracker(BaseActivity instance,
      ReachTracker injectedReachTracker) {
    instance.injectedReachTracker = injectedReachTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.injectedPinLockManagerModuleAdapter")
  public static void injectInjectedPinLockManagerModuleAdapter(BaseActivity instance,
      PinLockManagerModuleAdapter injectedPinLockManagerModuleAdapter) {
    instance.injectedPinLockManagerModuleAdapter = injectedPinLockManagerModuleAdapter;
  }

  // Named after the field featureManager, which lacks the injected prefix of the others; otherwise
  // it works like the setters above.
  @InjectedFieldSignature("com.meltarix.portal.ui.BaseActivity.featureManager")
  public static void injectFeatureManager(BaseActivity instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
