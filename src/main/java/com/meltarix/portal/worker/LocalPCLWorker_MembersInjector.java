/*
 * Dagger members injector that fills six fields of LocalPCLWorker: preferences, feature manager,
 * notification channel manager, Play Store availability helper, PCL handler and tracker. The
 * constructor and create only store one Provider per dependency. injectMembers then resolves each
 * Provider and writes the result through the matching static setter, in a fixed order.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class LocalPCLWorker_MembersInjector implements MembersInjector<LocalPCLWorker> {
  // Each Provider is stored unresolved; its get() is first called inside injectMembers, so
  // building the injector creates none of the six dependencies.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<Tracker> trackerProvider;

  // The arguments are stored as given and nothing is checked here, so a broken binding only shows
  // up when injectMembers calls that Provider's get().
  public LocalPCLWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<Tracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  // This static factory has the same parameter order as the constructor; swapping two arguments of
  // the same type would compile, so the order must follow the constructor exactly.
  public static MembersInjector<LocalPCLWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<Tracker> trackerProvider) {
    return new LocalPCLWorker_MembersInjector(preferencesProvider, featureManagerProvider, notificationChannelManagerProvider, playStoreAvailabilityHelperProvider, pclHandlerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(LocalPCLWorker instance) {
    // Fields are written in this order, and each get() runs just before its own write. If, say,
    // the feature manager provider throws, preferences is already set and the other four fields
    // stay uninitialized.
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectPclHandler(instance, pclHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.preferences")
  public static void injectPreferences(LocalPCLWorker instance, Preferences preferences) {
    // This is a plain field write, so a second injectMembers call overwrites the value held before
    // with a fresh get() result.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.featureManager")
  public static void injectFeatureManager(LocalPCLWorker instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.notificationChannelManager")
  public static void injectNotificationChannelManager(LocalPCLWorker instance,
      NotificationChannelManager notificationChannelManager) {
    // The target named in the annotation must match the worker's property name, or the field that
    // Dagger's processing records will not fit the field this method writes.
    instance.notificationChannelManager = notificationChannelManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(LocalPCLWorker instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    // Like the other setters, it can be called on its own, for example to put a test double into a
    // worker without running injectMembers.
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.pclHandler")
  public static void injectPclHandler(LocalPCLWorker instance, PclHandler pclHandler) {
    // The handler comes from its own Provider, resolved fifth in injectMembers, after the Play
    // Store helper.
    instance.pclHandler = pclHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.LocalPCLWorker.tracker")
  public static void injectTracker(LocalPCLWorker instance, Tracker tracker) {
    // The tracker is resolved last, so it is set only if all five earlier get() calls returned.
    instance.tracker = tracker;
  }
}
