/*
 * Builds AuthorityConfigServiceStubImpl, the binder that answers authority-config queries, from
 * providers of the brand-config factory and the account preferences. Both are fetched eagerly on
 * each get and passed straight to the constructor; create and newInstance are the static forms.
 * AuthorityConfigProviderService does not go through here, because it builds its stub directly
 * from the application context.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, each get produces a separate stub object, so two callers do not share
 * one binder.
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
public final class AuthorityConfigServiceStubImpl_Factory implements Factory<AuthorityConfigServiceStubImpl> {
  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public AuthorityConfigServiceStubImpl_Factory(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorityConfigServiceStubImpl get() {
    // The order follows the constructor's parameters: brand-config factory first, then
    // preferences.
    return newInstance(jsonAuthorityConfigFactoryFactoryProvider.get(), preferencesProvider.get());
  }

  public static AuthorityConfigServiceStubImpl_Factory create(
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new AuthorityConfigServiceStubImpl_Factory(jsonAuthorityConfigFactoryFactoryProvider, preferencesProvider);
  }

  public static AuthorityConfigServiceStubImpl newInstance(
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
      Preferences preferences) {
    return new AuthorityConfigServiceStubImpl(jsonAuthorityConfigFactoryFactory, preferences);
  }
}
