/*
 * Dagger's factory for the module's provideDataStoreProvider binding. It needs only the module
 * instance, because the method builds its DataStoreProvider from the module's own preferences.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scoped to AuthenticationScope, yet get() builds a new DataStoreProvider on each call, so the
 * once-per-component caching lives outside this class.
 */
@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideDataStoreProviderFactory implements Factory<DataStoreProvider> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideDataStoreProviderFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public DataStoreProvider get() {
    return provideDataStoreProvider(module);
  }

  public static AuthenticationInjectionModule_ProvideDataStoreProviderFactory create(AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideDataStoreProviderFactory(module);
  }

  public static DataStoreProvider provideDataStoreProvider(AuthenticationInjectionModule module) {
    // Throws NullPointerException if the @Provides method returned null.
    return Preconditions.checkNotNullFromProvides(module.provideDataStoreProvider());
  }
}
