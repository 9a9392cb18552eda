/*
 * Creates TracoUserConsentStorage for Dagger from a Context provider. create wraps the provider,
 * and get resolves it and hands the Context to newInstance, which calls the constructor. Nothing
 * is cached, so each get builds a new storage.
 */
package com.meltarix.portal.consents;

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
public final class TracoUserConsentStorage_Factory implements Factory<TracoUserConsentStorage> {
  private final Provider<Context> contextProvider;

  public TracoUserConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TracoUserConsentStorage get() {
    // The Context is looked up again on each call rather than kept from construction.
    return newInstance(contextProvider.get());
  }

  public static TracoUserConsentStorage_Factory create(Provider<Context> contextProvider) {
    return new TracoUserConsentStorage_Factory(contextProvider);
  }

  public static TracoUserConsentStorage newInstance(Context context) {
    return new TracoUserConsentStorage(context);
  }
}
