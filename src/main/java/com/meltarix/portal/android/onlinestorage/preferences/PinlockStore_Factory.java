/*
 * Dagger factory that makes a new PinlockStore from the provided Context on every get(). The store
 * holds nothing but the shared preferences file it opens by name, so separate instances read and
 * write the same saved flag.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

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
public final class PinlockStore_Factory implements Factory<PinlockStore> {
  private final Provider<Context> contextProvider;

  public PinlockStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinlockStore get() {
    return newInstance(contextProvider.get());
  }

  public static PinlockStore_Factory create(Provider<Context> contextProvider) {
    return new PinlockStore_Factory(contextProvider);
  }

  // Builds a store directly from a Context, without a provider.
  public static PinlockStore newInstance(Context context) {
    return new PinlockStore(context);
  }
}
