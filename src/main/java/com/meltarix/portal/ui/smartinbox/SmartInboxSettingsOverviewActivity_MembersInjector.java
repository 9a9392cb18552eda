/*
 * Sets the six injected properties of SmartInboxSettingsOverviewActivity from Dagger providers.
 * The constructor and create store one provider per field. injectMembers then calls get() on each
 * provider in declaration order and passes the value to the matching static setter, which assigns
 * the Kotlin lateinit field directly. A get() that throws stops the sequence and leaves the later
 * fields unset.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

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
public final class SmartInboxSettingsOverviewActivity_MembersInjector implements MembersInjector<SmartInboxSettingsOverviewActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  // Stores the providers without calling get(), so no dependency is obtained until injectMembers
  // runs.
  public SmartInboxSettingsOverviewActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.smartInboxAccountProviderProvider = smartInboxAccountProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  // Returns the injector typed only as MembersInjector, taking the same six providers in the same
  // order as the constructor.
  public static MembersInjector<SmartInboxSettingsOverviewActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new SmartInboxSettingsOverviewActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider, smartInboxAccountProviderProvider, preferencesProvider, featureManagerProvider, navigationDrawerManagerProvider);
  }

  @Override
  public void injectMembers(SmartInboxSettingsOverviewActivity instance) {
    // Each call takes one get() from every provider. Whether that yields a new or a shared object
    // depends on how each binding is scoped.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    // onCreate relies on this value to pick the account it shows.
    injectSmartInboxAccountProvider(instance, smartInboxAccountProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    // Supplies the selected-account fallback that onCreate reads when the intent carries no uuid.
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
  }

  // Assigning null here would make a later Kotlin read throw UninitializedPropertyAccessException,
  // because a lateinit getter treats null as unset.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.trackerHelper")
  public static void injectTrackerHelper(SmartInboxSettingsOverviewActivity instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  // The annotation string names the activity property whose backing field this setter assigns.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(SmartInboxSettingsOverviewActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  // Writes the property onCreate uses to resolve the account from a possibly null uuid.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.smartInboxAccountProvider")
  public static void injectSmartInboxAccountProvider(SmartInboxSettingsOverviewActivity instance,
      SmartInboxAccountProvider smartInboxAccountProvider) {
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.preferences")
  public static void injectPreferences(SmartInboxSettingsOverviewActivity instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.featureManager")
  public static void injectFeatureManager(SmartInboxSettingsOverviewActivity instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  // onCreate reads selectedAccount from this field right after its own inject call, so it must be
  // set by then.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity.navigationDrawerManager")
  public static void injectNavigationDrawerManager(SmartInboxSettingsOverviewActivity instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }
}
