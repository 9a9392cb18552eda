/*
 * Dagger factory that builds an AccountAwareActivityDelegate. It holds the module and one Provider
 * per dependency, and each get() call asks every Provider for a value, passes the values to the
 * module's provideAccountAwareActivityDelegate and rejects a null result. The static create method
 * returns a factory, and the static provide method builds the delegate directly from values the
 * caller has already resolved.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped; get() keeps no cache and calls the module
 * on every request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationModule_ProvideAccountAwareActivityDelegateFactory implements Factory<AccountAwareActivityDelegate> {
  // The module whose provide method does the construction; it is stored here and called only from
  // get() or the static method.
  private final ApplicationModule module;

  // Each Provider field stands for one dependency and is queried only inside get(), so nothing is
  // resolved when the factory is created.
  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  // Only stores its arguments; no Provider.get() happens here, so the dependency chain is not
  // built until the first request.
  public ApplicationModule_ProvideAccountAwareActivityDelegateFactory(
      ApplicationModule module, Provider<CrashManager> crashManagerProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ConsentStatusProvider> consentStatusProvider) {
    this.module = module;
    this.crashManagerProvider = crashManagerProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.forceAppUpdateHelperProvider = forceAppUpdateHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.consentStatusProvider = consentStatusProvider;
  }

  // Resolves the eight Providers left to right, in the module method's parameter order, then
  // delegates to the static method below; if any Provider throws, the module method is never
  // reached.
  @Override
  public AccountAwareActivityDelegate get() {
    return provideAccountAwareActivityDelegate(module, crashManagerProvider.get(), deviceInfoHelperProvider.get(), forceAppUpdateHelperProvider.get(), featureManagerProvider.get(), userActionServiceHelperProvider.get(), launcherBadgeProvider.get(), configUpdaterProvider.get(), consentStatusProvider.get());
  }

  // Returns a new factory around the given arguments, the same as calling the constructor.
  public static ApplicationModule_ProvideAccountAwareActivityDelegateFactory create(
      ApplicationModule module, Provider<CrashManager> crashManagerProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ConsentStatusProvider> consentStatusProvider) {
    return new ApplicationModule_ProvideAccountAwareActivityDelegateFactory(module, crashManagerProvider, deviceInfoHelperProvider, forceAppUpdateHelperProvider, featureManagerProvider, userActionServiceHelperProvider, launcherBadgeProvider, configUpdaterProvider, consentStatusProvider);
  }

  // Lets a caller that already holds all eight dependencies build the delegate without a factory;
  // the arguments go to the module unchanged.
  public static AccountAwareActivityDelegate provideAccountAwareActivityDelegate(
      ApplicationModule instance, CrashManager crashManager,
      DeviceInfoHelper deviceInfoHelper, ForceAppUpdateHelper forceAppUpdateHelper,
      FeatureManager featureManager, UserActionServiceHelper userActionServiceHelper,
      LauncherBadge launcherBadge, ConfigUpdater configUpdater,
      ConsentStatusProvider consentStatusProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null delegate never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountAwareActivityDelegate(crashManager, deviceInfoHelper, forceAppUpdateHelper, featureManager, userActionServiceHelper, launcherBadge, configUpdater, consentStatusProvider));
  }
}
