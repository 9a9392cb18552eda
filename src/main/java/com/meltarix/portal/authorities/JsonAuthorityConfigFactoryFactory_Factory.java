/*
 * Dagger factory for JsonAuthorityConfigFactoryFactory: each get() asks the Context provider again
 * and returns a new instance.
 */
package com.meltarix.portal.authorities;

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
public final class JsonAuthorityConfigFactoryFactory_Factory implements Factory<JsonAuthorityConfigFactoryFactory> {
  // Resolved on every get(), not when the factory is constructed.
  private final Provider<Context> contextProvider;

  public JsonAuthorityConfigFactoryFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JsonAuthorityConfigFactoryFactory get() {
    return newInstance(contextProvider.get());
  }

  // Each create() call returns a new factory that wraps the given provider; no shared instance is
  // kept.
  public static JsonAuthorityConfigFactoryFactory_Factory create(
      Provider<Context> contextProvider) {
    return new JsonAuthorityConfigFactoryFactory_Factory(contextProvider);
  }

  // Builds directly from a Context, for callers that already hold one.
  public static JsonAuthorityConfigFactoryFactory newInstance(Context context) {
    return new JsonAuthorityConfigFactoryFactory(context);
  }
}
