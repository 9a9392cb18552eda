/*
 * Fills nine injected fields of a SmartDriveFragment, each from its own Dagger Provider. The
 * providers are stored by the constructor or by create, which only forwards to it; injectMembers
 * then calls get on each one in turn and passes the result to a public static setter that writes
 * the fragment's field. The setters are named after the fields, not the types, so the
 * OnlineStorageAccountManager lands in accountManager and the OnlineStorageIntentResolver in
 * intentResolver.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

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
public final class SmartDriveFragment_MembersInjector implements MembersInjector<SmartDriveFragment> {
  // None of the providers is asked for a value at construction; each is asked once per
  // injectMembers call.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  // Navigation is taken from this package itself, which is why it has no import among the others.
  private final Provider<Navigation> navigationProvider;

  private final Provider<UsageMonitoring> usageMonitoringProvider;

  private final Provider<OnlineStorageIntentResolver> intentResolverProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  // Nine positional parameters of nine different types: an out-of-order call does not compile, so
  // a mix-up cannot put a provider in the wrong field.
  public SmartDriveFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<Navigation> navigationProvider, Provider<UsageMonitoring> usageMonitoringProvider,
      Provider<OnlineStorageIntentResolver> intentResolverProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    // Stores the references as given, without null checks; a missing provider is only noticed when
    // its get is called.
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.navigationProvider = navigationProvider;
    this.usageMonitoringProvider = usageMonitoringProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.onboardingProvider = onboardingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  // Static entry point returning the interface type; it forwards the nine providers unchanged to
  // the constructor.
  public static MembersInjector<SmartDriveFragment> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<Navigation> navigationProvider, Provider<UsageMonitoring> usageMonitoringProvider,
      Provider<OnlineStorageIntentResolver> intentResolverProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveFragment_MembersInjector(accountManagerProvider, hostApiProvider, trackerProvider, navigationProvider, usageMonitoringProvider, intentResolverProvider, onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  // Each call makes one get per provider, from the account manager down to the storage-permission
  // event bus; an exception from one get stops the rest, leaving the earlier fields set and the
  // later ones untouched.
  @Override
  public void injectMembers(SmartDriveFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    // Navigation comes fourth, after the tracker; its place in this sequence only matters for
    // which fields are already set if an earlier get throws.
    injectNavigation(instance, navigationProvider.get());
    injectUsageMonitoring(instance, usageMonitoringProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectOnboarding(instance, onboardingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    // Fetched last, so if any earlier get throws, this call never sets the event bus.
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  // Writes the field directly, so accountManager must not become private in the fragment; a null
  // argument is stored as is.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.accountManager")
  public static void injectAccountManager(SmartDriveFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.hostApi")
  public static void injectHostApi(SmartDriveFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.tracker")
  public static void injectTracker(SmartDriveFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.navigation")
  public static void injectNavigation(SmartDriveFragment instance, Navigation navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.usageMonitoring")
  public static void injectUsageMonitoring(SmartDriveFragment instance,
      UsageMonitoring usageMonitoring) {
    instance.usageMonitoring = usageMonitoring;
  }

  // Sets intentResolver, whose type is OnlineStorageIntentResolver; a second call on the same
  // fragment replaces the value already there.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.intentResolver")
  public static void injectIntentResolver(SmartDriveFragment instance,
      OnlineStorageIntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.onboarding")
  public static void injectOnboarding(SmartDriveFragment instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.androidPermissions")
  public static void injectAndroidPermissions(SmartDriveFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  // The signature string names the field written on the next lines; if the field is renamed, this
  // string and the assignment need to change together.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment.singleEventStoragePermissionRevokedEventBus")
  public static void injectSingleEventStoragePermissionRevokedEventBus(SmartDriveFragment instance,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
