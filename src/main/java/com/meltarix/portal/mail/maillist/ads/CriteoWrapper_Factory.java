/*
 * Dagger factory that builds a CriteoWrapper from providers of its context, remote configuration
 * adapter and feature adapter. It carries no scope, so each get() asks all three providers again
 * and returns a new wrapper. Each wrapper therefore sets up and keeps its own Criteo field.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CriteoWrapper_Factory implements Factory<CriteoWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public CriteoWrapper_Factory(Provider<Context> contextProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public CriteoWrapper get() {
    // The providers are read only here, at request time and in constructor order, not when the
    // factory is created.
    return newInstance(contextProvider.get(), coCosConfigModuleAdapterProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  // Static entry for building the factory; it stores the providers without calling them.
  public static CriteoWrapper_Factory create(Provider<Context> contextProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new CriteoWrapper_Factory(contextProvider, coCosConfigModuleAdapterProvider, featureManagerModuleAdapterProvider);
  }

  // Builds the wrapper straight from ready instances, without the providers; get() goes through
  // this same single construction path.
  public static CriteoWrapper newInstance(Context context,
      CoCosConfigModuleAdapter coCosConfigModuleAdapter,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return new CriteoWrapper(context, coCosConfigModuleAdapter, featureManagerModuleAdapter);
  }
}
