/*
 * Sets the two injected properties of SmartInboxSettingsActivity from Dagger providers.
 * injectMembers asks the tracker provider first and the connectivity provider second. Each value
 * goes to a static setter that assigns the Kotlin lateinit field directly. If the first get()
 * throws, neither field is set; if the second throws, only the tracker is.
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
public final class SmartInboxSettingsActivity_MembersInjector implements MembersInjector<SmartInboxSettingsActivity> {
  // Providers are asked only inside injectMembers, once per call, never at construction.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public SmartInboxSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  public static MembersInjector<SmartInboxSettingsActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new SmartInboxSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(SmartInboxSettingsActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  // Writes the field behind the overriding property. A lateinit property exposes its field with
  // the setter's visibility, so Java can assign it directly.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity.trackerHelper")
  public static void injectTrackerHelper(SmartInboxSettingsActivity instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  // Like the tracker setter, this can be called without an injector instance when a value is
  // already at hand.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(SmartInboxSettingsActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
