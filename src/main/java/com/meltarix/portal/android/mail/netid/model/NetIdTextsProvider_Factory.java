/*
 * Builds NetIdTextsProvider objects for Dagger. The factory holds providers for a
 * NetIdModuleAdapter and a Context, and each get() call pulls one value from each and passes them
 * to the constructor. No instance is kept, so every get() yields a new object.
 */
package com.meltarix.portal.android.mail.netid.model;

import android.content.Context;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetIdTextsProvider_Factory implements Factory<NetIdTextsProvider> {
  private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  private final Provider<Context> appContextProvider;

  public NetIdTextsProvider_Factory(Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<Context> appContextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetIdTextsProvider get() {
    // The adapter is resolved before the context, since Java evaluates arguments left to right.
    return newInstance(moduleAdapterProvider.get(), appContextProvider.get());
  }

  public static NetIdTextsProvider_Factory create(
      Provider<NetIdModuleAdapter> moduleAdapterProvider, Provider<Context> appContextProvider) {
    return new NetIdTextsProvider_Factory(moduleAdapterProvider, appContextProvider);
  }

  /**
   * Static path for callers that already hold both values, bypassing the providers.
   */
  public static NetIdTextsProvider newInstance(NetIdModuleAdapter moduleAdapter,
      Context appContext) {
    return new NetIdTextsProvider(moduleAdapter, appContext);
  }
}
