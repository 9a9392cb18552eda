/*
 * Builds ResourceProvider objects from a Context provider: get() asks the provider for a Context
 * on each call and passes it to the constructor through newInstance. The empty ScopeMetadata marks
 * the binding as unscoped, so neither this factory nor the annotation ties one ResourceProvider to
 * repeated requests.
 */
package com.meltarix.portal.mail.maillist.upselling;

import android.content.Context;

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
public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> appContextProvider;

  public ResourceProvider_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(appContextProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> appContextProvider) {
    return new ResourceProvider_Factory(appContextProvider);
  }

  public static ResourceProvider newInstance(Context appContext) {
    return new ResourceProvider(appContext);
  }
}
