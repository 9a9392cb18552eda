/*
 * Creates MailAppMonProxy instances from an AppMon and a FeatureManager. Both are fetched from
 * their Providers each time get runs and passed to the constructor in that order. The scope
 * metadata marks the binding as dagger.Reusable, yet get itself caches nothing, so any reuse of an
 * instance depends on whatever holds this factory.
 */
package com.meltarix.portal.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailAppMonProxy_Factory implements Factory<MailAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public MailAppMonProxy_Factory(Provider<AppMon> appMonProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appMonProvider = appMonProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public MailAppMonProxy get() {
    return newInstance(appMonProvider.get(), featureManagerProvider.get());
  }

  public static MailAppMonProxy_Factory create(Provider<AppMon> appMonProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MailAppMonProxy_Factory(appMonProvider, featureManagerProvider);
  }

  // Builds the proxy straight from objects the caller already has, skipping both Providers.
  public static MailAppMonProxy newInstance(AppMon appMon, FeatureManager featureManager) {
    return new MailAppMonProxy(appMon, featureManager);
  }
}
