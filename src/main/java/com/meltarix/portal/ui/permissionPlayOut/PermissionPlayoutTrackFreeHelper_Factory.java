/*
 * Builds PermissionPlayoutTrackFreeHelper objects from an IapWrapper, a
 * PlayStoreAvailabilityHelper and a FeatureManager. The constructor stores a provider for each.
 * get() resolves all three in that order and passes them to newInstance, which calls the helper's
 * constructor. PermissionPlayOutHelper_Factory takes a provider of this same helper type as one of
 * its thirteen inputs.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionPlayoutTrackFreeHelper_Factory implements Factory<PermissionPlayoutTrackFreeHelper> {
  /**
   * Providers are held instead of values, so the IapWrapper and PlayStoreAvailabilityHelper are
   * not requested until a helper is actually built.
   */
  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PermissionPlayoutTrackFreeHelper_Factory(Provider<IapWrapper> iapWrapperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.iapWrapperProvider = iapWrapperProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PermissionPlayoutTrackFreeHelper get() {
    // Every call returns a new helper and queries all three providers again.
    return newInstance(iapWrapperProvider.get(), playStoreAvailabilityHelperProvider.get(), featureManagerProvider.get());
  }

  public static PermissionPlayoutTrackFreeHelper_Factory create(
      Provider<IapWrapper> iapWrapperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PermissionPlayoutTrackFreeHelper_Factory(iapWrapperProvider, playStoreAvailabilityHelperProvider, featureManagerProvider);
  }

  public static PermissionPlayoutTrackFreeHelper newInstance(IapWrapper iapWrapper,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper, FeatureManager featureManager) {
    return new PermissionPlayoutTrackFreeHelper(iapWrapper, playStoreAvailabilityHelper, featureManager);
  }
}
