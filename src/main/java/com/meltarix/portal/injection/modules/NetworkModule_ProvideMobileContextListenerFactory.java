/*
 * Provides a NetworkCommunicatorProvider.MobileContextListener built by
 * NetworkModule.provideMobileContextListener from Preferences, a MailModuleTracker, a
 * PayMailManager, a OneInboxRampUpManager and a FeatureManager. get() resolves all five Providers
 * and passes them, with the module, to the static method, which calls the module and rejects a
 * null listener. create and the constructor build the same factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() produces a new listener.
 */
@ScopeMetadata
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
public final class NetworkModule_ProvideMobileContextListenerFactory implements Factory<NetworkCommunicatorProvider.MobileContextListener> {
  private final NetworkModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetworkModule_ProvideMobileContextListenerFactory(NetworkModule module,
      Provider<Preferences> preferencesProvider, Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public NetworkCommunicatorProvider.MobileContextListener get() {
    // The five Providers are resolved in parameter order before the module runs. If one throws, no
    // listener is built and the later ones are not resolved.
    return provideMobileContextListener(module, preferencesProvider.get(), trackerHelperProvider.get(), payMailManagerProvider.get(), oneInboxRampUpManagerProvider.get(), featureManagerProvider.get());
  }

  public static NetworkModule_ProvideMobileContextListenerFactory create(NetworkModule module,
      Provider<Preferences> preferencesProvider, Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NetworkModule_ProvideMobileContextListenerFactory(module, preferencesProvider, trackerHelperProvider, payMailManagerProvider, oneInboxRampUpManagerProvider, featureManagerProvider);
  }

  // Can be called with objects already in hand, which skips the Providers entirely.
  public static NetworkCommunicatorProvider.MobileContextListener provideMobileContextListener(
      NetworkModule instance, Preferences preferences, MailModuleTracker trackerHelper,
      PayMailManager payMailManager, OneInboxRampUpManager oneInboxRampUpManager,
      FeatureManager featureManager) {
    // A null listener from the module becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileContextListener(preferences, trackerHelper, payMailManager, oneInboxRampUpManager, featureManager));
  }
}
