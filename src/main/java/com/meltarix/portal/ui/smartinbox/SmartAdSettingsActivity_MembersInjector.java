/*
 * Writes the two injected fields of SmartAdSettingsActivity from Dagger providers. injectMembers
 * asks each provider once per call, the tracker before the connectivity wrapper, and assigns the
 * results directly to the activity's public lateinit properties. The static inject methods set one
 * field each, so a component can fill a field without holding an injector.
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
public final class SmartAdSettingsActivity_MembersInjector implements MembersInjector<SmartAdSettingsActivity> {
  // Asked on every injectMembers call; its binding's scope decides whether the Tracker is shared
  // or new.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public SmartAdSettingsActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  // Only stores the providers, like the constructor; nothing is resolved until injectMembers runs.
  public static MembersInjector<SmartAdSettingsActivity> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new SmartAdSettingsActivity_MembersInjector(trackerHelperProvider, connectivityManagerWrapperProvider);
  }

  @Override
  public void injectMembers(SmartAdSettingsActivity instance) {
    // Resolution happens here, so a binding that throws fails the activity's injection, and the
    // second field is then left unset.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
  }

  // The annotation names the Kotlin property this method assigns.
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity.trackerHelper")
  public static void injectTrackerHelper(SmartAdSettingsActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(SmartAdSettingsActivity instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }
}
