/*
 * Dagger's factory for the LegacyReloginUseCase binding. get() takes a LegacyReloginUseCaseImpl
 * from its provider and lets the module hand it back as the interface, checking that the result is
 * not null.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata marks the binding as AuthenticationScope, but this factory does no caching,
 * so reuse per component comes from outside it.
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
public final class AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory implements Factory<LegacyReloginUseCase> {
  private final AuthenticationInjectionModule module;

  private final Provider<LegacyReloginUseCaseImpl> useCaseProvider;

  public AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory(AuthenticationInjectionModule module, Provider<LegacyReloginUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LegacyReloginUseCase get() {
    // Each call asks the Impl provider again; whether that yields a new object depends on that
    // provider.
    return provideLegacyReloginUseCase(module, useCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory create(AuthenticationInjectionModule module, Provider<LegacyReloginUseCaseImpl> useCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLegacyReloginUseCaseFactory(module, useCaseProvider);
  }

  public static LegacyReloginUseCase provideLegacyReloginUseCase(AuthenticationInjectionModule module, LegacyReloginUseCaseImpl useCase) {
    // The module returns its argument unchanged, so the null check fails only if the provider gave
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLegacyReloginUseCase(useCase));
  }
}
