/*
 * Builds PermissionPlayOutHelper objects from thirteen dependencies: an Android Context plus
 * feature, network, tracking, consent, timing and preference objects. The constructor stores a
 * Provider for each. get() resolves all thirteen and forwards them to newInstance, which calls the
 * helper's constructor with the same arguments in the same order. One dependency,
 * PermissionPlayoutTrackFreeHelper, is a type whose own factory in this package needs an
 * IapWrapper, a PlayStoreAvailabilityHelper and a FeatureManager.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionPlayOutHelper_Factory implements Factory<PermissionPlayOutHelper> {
  /**
   * The Context arrives through a provider like every other dependency, so this factory holds no
   * Android object until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Despite the name, this field is a Provider of a MailCommunicatorProvider. get() unwraps one
   * level and passes the MailCommunicatorProvider object itself to the helper.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider;

  /**
   * Follows the same pattern as mailCommunicatorProvider: a Provider whose value is a
   * ConsentStatusProvider, handed on unchanged.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  /**
   * The field name says adapter, but the type it supplies is TrackingModulePlugin. The matching
   * newInstance parameter keeps the adapter name.
   */
  private final Provider<TrackingModulePlugin> trackingModuleAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  public PermissionPlayOutHelper_Factory(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<TrackingModulePlugin> trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.trackerProvider = trackerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.trackFreeHelperProvider = trackFreeHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionPlayOutHelper get() {
    // Each call queries all thirteen providers left to right and constructs a new helper. No
    // instance is kept here, so any reuse across calls can come only from what the individual
    // providers return.
    return newInstance(contextProvider.get(), featureManagerProvider.get(), mailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), trackerProvider.get(), mailAppMonProxyProvider.get(), timeRetrieverProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), trackFreeHelperProvider.get(), consentStatusProvider.get(), trackingModuleAdapterProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point used to wire the factory. It performs no checks, so a null provider
   * surfaces only when get() dereferences it.
   */
  public static PermissionPlayOutHelper_Factory create(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<PermissionPlayoutTrackFreeHelper> trackFreeHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<TrackingModulePlugin> trackingModuleAdapterProvider,
      Provider<Preferences> preferencesProvider) {
    return new PermissionPlayOutHelper_Factory(contextProvider, featureManagerProvider, mailCommunicatorProvider, permissionPlayOutConfigBlockProvider, trackerProvider, mailAppMonProxyProvider, timeRetrieverProvider, connectivityManagerWrapperProvider, timeTrackerProvider, trackFreeHelperProvider, consentStatusProvider, trackingModuleAdapterProvider, preferencesProvider);
  }

  /**
   * Callers that already hold all thirteen values can call this directly and skip the providers.
   * The argument order must stay identical to PermissionPlayOutHelper's constructor. Adding a
   * dependency means a new field, new parameters in both the constructor and create, and a new
   * entry in get().
   */
  public static PermissionPlayOutHelper newInstance(Context context,
      FeatureManager featureManager, MailCommunicatorProvider mailCommunicatorProvider,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock, Tracker tracker,
      MailAppMonProxy mailAppMonProxy, TimeRetriever timeRetriever,
      ConnectivityManagerWrapper connectivityManagerWrapper, TimeTracker timeTracker,
      PermissionPlayoutTrackFreeHelper trackFreeHelper, ConsentStatusProvider consentStatusProvider,
      TrackingModulePlugin trackingModuleAdapter, Preferences preferences) {
    return new PermissionPlayOutHelper(context, featureManager, mailCommunicatorProvider, permissionPlayOutConfigBlock, tracker, mailAppMonProxy, timeRetriever, connectivityManagerWrapper, timeTracker, trackFreeHelper, consentStatusProvider, trackingModuleAdapter, preferences);
  }
}
