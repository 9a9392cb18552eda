/*
 * Fills AboutActivity's injected fields from ten providers kept at construction. injectMembers
 * asks each provider for one value, gives the first eight to the base activity's setters and then
 * sets the activity's own permissionPlayOutHelper and tracker through the two static setters here.
 * AboutActivity requests injection from the application component in onCreate, so none of these
 * fields hold a value before then.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;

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
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  // Providers for the fields declared on the base activity; the Provider wrapper defers creating
  // each value until injectMembers calls get().
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  // Feeds the base activity's tracker field, while trackerProvider below feeds the activity's own
  // tracker. Both have the type Provider<Tracker>, and whether they yield one object depends on
  // how Tracker is bound.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Feeds the lateinit permissionPlayOutHelper that onCreate uses to add the consent logic
  // fragment and tryOpenPrivacyPermissionPlayout uses to find it.
  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<Tracker> trackerProvider;

  // Builds the injector without calling any provider, so construction creates none of the
  // dependencies.
  public AboutActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  // Arguments are passed in the constructor's order. Two of them are Provider<Tracker>, so
  // swapping the base and the activity tracker would still compile and wire the wrong field.
  public static MembersInjector<AboutActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new AboutActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, permissionPlayOutHelperProvider, trackerProvider);
  }

  // Base-class fields are set before the activity's own. Every get() runs on each call, so
  // injecting a second AboutActivity asks the providers again, and an unscoped binding then gives
  // that activity new objects.
  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The field is written directly: a Kotlin lateinit var exposes its backing field with the
  // property's visibility, so making the property private would break this setter.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutActivity.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(AboutActivity instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  // Sets only AboutActivity.tracker; the base class's tracker comes from
  // injectInjectedTrackerHelper in injectMembers.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutActivity.tracker")
  public static void injectTracker(AboutActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
