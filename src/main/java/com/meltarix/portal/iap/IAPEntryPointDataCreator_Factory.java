/*
 * Dagger factory for IAPEntryPointDataCreator, built from providers for a pay-mail manager, a
 * feature manager and a resource provider. create() wraps the three providers in a new factory,
 * and each get() resolves all three and hands them to newInstance, which constructs a new creator
 * on every call. The empty scope metadata records no scope.
 */
package com.meltarix.portal.iap;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IAPEntryPointDataCreator_Factory implements Factory<IAPEntryPointDataCreator> {
  // Providers are kept instead of values so that each get() resolves its dependencies anew.
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public IAPEntryPointDataCreator_Factory(Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<ResourceProvider> resourceProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public IAPEntryPointDataCreator get() {
    // Arguments are fetched in the order of the creator's constructor parameters.
    return newInstance(payMailManagerProvider.get(), featureManagerProvider.get(), resourceProvider.get());
  }

  public static IAPEntryPointDataCreator_Factory create(
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<ResourceProvider> resourceProvider) {
    return new IAPEntryPointDataCreator_Factory(payMailManagerProvider, featureManagerProvider, resourceProvider);
  }

  // Constructs a creator directly from existing instances, bypassing the providers entirely.
  public static IAPEntryPointDataCreator newInstance(PayMailManager payMailManager,
      FeatureManager featureManager, ResourceProvider resourceProvider) {
    return new IAPEntryPointDataCreator(payMailManager, featureManager, resourceProvider);
  }
}
