/*
 * Dagger's factory for the module's provideAccountProviderDetector binding. get() pulls a Context
 * and an adapter from their providers and passes them, with the module instance, to the static
 * method. That method calls the module and rejects a null result.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the binding as unscoped, so every get() builds a new detector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory implements Factory<AccountProviderDetector> {
  private final AuthenticationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationModuleAdapter> adapterProvider;

  public AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(AuthenticationInjectionModule module, Provider<Context> contextProvider, Provider<AuthenticationModuleAdapter> adapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AccountProviderDetector get() {
    // Both dependencies are fetched anew on every call.
    return provideAccountProviderDetector(module, contextProvider.get(), adapterProvider.get());
  }

  // Works like the constructor: it stores the three arguments without calling them.
  public static AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory create(AuthenticationInjectionModule module, Provider<Context> contextProvider, Provider<AuthenticationModuleAdapter> adapterProvider) {
    return new AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(module, contextProvider, adapterProvider);
  }

  public static AccountProviderDetector provideAccountProviderDetector(AuthenticationInjectionModule module, Context context, AuthenticationModuleAdapter adapter) {
    // checkNotNullFromProvides throws NullPointerException when the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAccountProviderDetector(context, adapter));
  }
}
