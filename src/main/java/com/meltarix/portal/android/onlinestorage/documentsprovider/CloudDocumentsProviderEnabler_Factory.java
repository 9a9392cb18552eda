/*
 * Builds a CloudDocumentsProviderEnabler for Dagger. The factory keeps one provider for the
 * Context and one for the PinlockStore. Each get() asks both providers for a value and passes the
 * values to the constructor through newInstance. create() only wraps the two providers, so how
 * each provider is bound decides whether enablers share their dependencies.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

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
public final class CloudDocumentsProviderEnabler_Factory implements Factory<CloudDocumentsProviderEnabler> {
  private final Provider<Context> contextProvider;

  private final Provider<PinlockStore> pinlockStoreProvider;

  public CloudDocumentsProviderEnabler_Factory(Provider<Context> contextProvider,
      Provider<PinlockStore> pinlockStoreProvider) {
    this.contextProvider = contextProvider;
    this.pinlockStoreProvider = pinlockStoreProvider;
  }

  @Override
  public CloudDocumentsProviderEnabler get() {
    // Both providers are asked on every call, context first, so each get() builds a new enabler;
    // nothing is cached here.
    return newInstance(contextProvider.get(), pinlockStoreProvider.get());
  }

  public static CloudDocumentsProviderEnabler_Factory create(Provider<Context> contextProvider,
      Provider<PinlockStore> pinlockStoreProvider) {
    return new CloudDocumentsProviderEnabler_Factory(contextProvider, pinlockStoreProvider);
  }

  public static CloudDocumentsProviderEnabler newInstance(Context context,
      PinlockStore pinlockStore) {
    return new CloudDocumentsProviderEnabler(context, pinlockStore);
  }
}
