/*
 * Dagger factory for TrustedDialogDataStoreManager. get() builds a new manager from the provided
 * Context on each call. Every manager reads the same top-level DataStore, so separate instances
 * still share one stored state.
 */
package com.meltarix.portal.manager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TrustedDialogDataStoreManager_Factory implements Factory<TrustedDialogDataStoreManager> {
  private final Provider<Context> contextProvider;

  public TrustedDialogDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrustedDialogDataStoreManager get() {
    // The Context is taken from the provider on each call, at the moment the manager is built.
    return newInstance(contextProvider.get());
  }

  public static TrustedDialogDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new TrustedDialogDataStoreManager_Factory(contextProvider);
  }

  public static TrustedDialogDataStoreManager newInstance(Context context) {
    return new TrustedDialogDataStoreManager(context);
  }
}
