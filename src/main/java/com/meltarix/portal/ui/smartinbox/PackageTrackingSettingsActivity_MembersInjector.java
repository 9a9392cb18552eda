/*
 * Writes the two injected fields of PackageTrackingSettingsActivity from Dagger providers.
 * injectMembers draws one value from each provider per call, the tracker first and then the
 * connectivity wrapper, and assigns them straight to the activity's public lateinit properties.
 * The static inject methods let a component set a single field without an injector instance.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;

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
public final class PackageTrackingSettingsActivity_MembersInjector implements MembersInjector<PackageTrackingSettingsActivity> {
  // Asked on every injectMembers call; whether it returns a shared or a new Tracker depends on its
  // binding's scope.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public PackageTrackingSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  // Same effect as the constructor: it only stores the providers and resolves nothing yet.
  public static MembersInjector<PackageTrackingSettingsActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new PackageTrackingSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(PackageTrackingSettingsActivity instance) {
    // Providers are resolved only here, at injection time, so a failing binding surfaces when the
    // activity injects itself.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  // The annotation names the Kotlin property this method assigns.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity.trackerHelper")
  public static void injectTrackerHelper(PackageTrackingSettingsActivity instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(PackageTrackingSettingsActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
