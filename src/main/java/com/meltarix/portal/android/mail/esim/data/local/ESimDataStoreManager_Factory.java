/*
 * Dagger factory for ESimDataStoreManager: get() asks the Context provider anew on each call and
 * hands the result to newInstance, which calls the constructor, so every get() returns a new
 * manager.
 */
package com.meltarix.portal.android.mail.esim.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata: the binding is unscoped, and this factory caches nothing.
 */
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
public final class ESimDataStoreManager_Factory implements Factory<ESimDataStoreManager> {
  private final Provider<Context> contextProvider;

  public ESimDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ESimDataStoreManager get() {
    return newInstance(contextProvider.get());
  }

  public static ESimDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new ESimDataStoreManager_Factory(contextProvider);
  }

  // Direct path for callers that already hold a Context.
  public static ESimDataStoreManager newInstance(Context context) {
    return new ESimDataStoreManager(context);
  }
}
