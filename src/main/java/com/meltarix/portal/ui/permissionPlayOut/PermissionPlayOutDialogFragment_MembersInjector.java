/*
 * Fills the nine injected fields of a PermissionPlayOutDialogFragment. It keeps one Provider per
 * dependency, and injectMembers asks each provider for a value and passes it to a static setter
 * that assigns the fragment's field directly, so those fields have to be visible to this class.
 * Nothing is resolved when the injector is built; every value is fetched at injection time, and
 * the fragment has to be injected before it reads any of them.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.util.TimeTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list means no injected field carries a qualifier, so each dependency is
 * matched by its type alone.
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
public final class PermissionPlayOutDialogFragment_MembersInjector implements MembersInjector<PermissionPlayOutDialogFragment> {
  // Providers are stored rather than values, so each injectMembers call runs get() again; whether
  // that yields a new object or a shared one is up to the binding behind the provider.
  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<OnDataChangedParser> onDataChangedParserProvider;

  // Only stores the providers; none of them is called here.
  public PermissionPlayOutDialogFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider) {
    this.trackerProvider = trackerProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.onDataChangedParserProvider = onDataChangedParserProvider;
  }

  // Static entry point taking the constructor's argument order. All nine provider types differ, so
  // passing them in the wrong order does not compile.
  public static MembersInjector<PermissionPlayOutDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<OnDataChangedParser> onDataChangedParserProvider) {
    return new PermissionPlayOutDialogFragment_MembersInjector(trackerProvider, permissionPlayOutHelperProvider, timeTrackerProvider, permissionPlayOutConfigBlockProvider, fakePermissionPlayoutProvider, accountCapabilitiesProvider, accountManagerProvider, connectivityManagerWrapperProvider, onDataChangedParserProvider);
  }

  // Fetches one value per provider, in this fixed order, and writes each into its field. Calling
  // it again on the same fragment replaces every field with whatever the providers return at that
  // time.
  @Override
  public void injectMembers(PermissionPlayOutDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    injectTimeTracker(instance, timeTrackerProvider.get());
    injectPermissionPlayOutConfigBlock(instance, permissionPlayOutConfigBlockProvider.get());
    injectFakePermissionPlayout(instance, fakePermissionPlayoutProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectOnDataChangedParser(instance, onDataChangedParserProvider.get());
  }

  // The annotation names the fully qualified field this setter fills. Each setter is public and
  // static, so one field can be set on its own without touching the other eight.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.tracker")
  public static void injectTracker(PermissionPlayOutDialogFragment instance, Tracker tracker) {
    // Plain field assignment: the value goes in as given, with no null check.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.permissionPlayOutHelper")
  public static void injectPermissionPlayOutHelper(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutHelper permissionPlayOutHelper) {
    instance.permissionPlayOutHelper = permissionPlayOutHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.timeTracker")
  public static void injectTimeTracker(PermissionPlayOutDialogFragment instance,
      TimeTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.permissionPlayOutConfigBlock")
  public static void injectPermissionPlayOutConfigBlock(PermissionPlayOutDialogFragment instance,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
    instance.permissionPlayOutConfigBlock = permissionPlayOutConfigBlock;
  }

  // Whichever FakePermissionPlayout instance lands here, its fake setting lives in a static
  // companion field, so every instance sees the same value.
  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.fakePermissionPlayout")
  public static void injectFakePermissionPlayout(PermissionPlayOutDialogFragment instance,
      FakePermissionPlayout fakePermissionPlayout) {
    instance.fakePermissionPlayout = fakePermissionPlayout;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.accountCapabilities")
  public static void injectAccountCapabilities(PermissionPlayOutDialogFragment instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.accountManager")
  public static void injectAccountManager(PermissionPlayOutDialogFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(PermissionPlayOutDialogFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment.onDataChangedParser")
  public static void injectOnDataChangedParser(PermissionPlayOutDialogFragment instance,
      OnDataChangedParser onDataChangedParser) {
    instance.onDataChangedParser = onDataChangedParser;
  }
}
