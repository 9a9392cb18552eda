/*
 * Builds GoogleConsentStorage instances for Dagger from a single Context provider. get fetches the
 * Context and passes it to newInstance. A new object is made on each call.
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
public final class GoogleConsentStorage_Factory implements Factory<GoogleConsentStorage> {
  // Supplies the Context the consent storage uses to open the app's default shared preferences.
  private final Provider<Context> contextProvider;

  public GoogleConsentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleConsentStorage get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleConsentStorage_Factory create(Provider<Context> contextProvider) {
    return new GoogleConsentStorage_Factory(contextProvider);
  }

  // Creating an instance touches no preferences. They are read and written only when the consent
  // methods run.
  public static GoogleConsentStorage newInstance(Context context) {
    return new GoogleConsentStorage(context);
  }
}
