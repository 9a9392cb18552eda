/*
 * Builds Tracking2DataStoreManager from an Android Context provider; each get resolves the context
 * and constructs a new manager.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class Tracking2DataStoreManager_Factory implements Factory<Tracking2DataStoreManager> {
  private final Provider<Context> appContextProvider;

  public Tracking2DataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Tracking2DataStoreManager get() {
    // Nothing is cached here, so two get calls produce two managers over whatever Context the
    // provider returns.
    return newInstance(appContextProvider.get());
  }

  public static Tracking2DataStoreManager_Factory create(Provider<Context> appContextProvider) {
    return new Tracking2DataStoreManager_Factory(appContextProvider);
  }

  // Lets code that already holds a Context build the manager without a provider.
  public static Tracking2DataStoreManager newInstance(Context appContext) {
    return new Tracking2DataStoreManager(appContext);
  }
}
