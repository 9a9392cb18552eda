/*
 * Dagger's factory for the ReloginUseCase binding. get() fetches a ReloginUseCaseImpl and returns
 * it through the module's method, which exposes it as the interface unchanged.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.ReloginUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This is scope metadata only: the class keeps no instance, so every get() reaches the Impl
 * provider again.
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
public final class AuthenticationInjectionModule_ProvideReloginUseCaseFactory implements Factory<ReloginUseCase> {
  private final AuthenticationInjectionModule module;

  // Source of the Impl; it is asked once per get() call.
  private final Provider<ReloginUseCaseImpl> useCaseProvider;

  public AuthenticationInjectionModule_ProvideReloginUseCaseFactory(AuthenticationInjectionModule module, Provider<ReloginUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReloginUseCase get() {
    return provideReloginUseCase(module, useCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideReloginUseCaseFactory create(AuthenticationInjectionModule module, Provider<ReloginUseCaseImpl> useCaseProvider) {
    // Builds the factory without calling either argument.
    return new AuthenticationInjectionModule_ProvideReloginUseCaseFactory(module, useCaseProvider);
  }

  public static ReloginUseCase provideReloginUseCase(AuthenticationInjectionModule module, ReloginUseCaseImpl useCase) {
    // Throws NullPointerException if the module's method returned null.
    return Preconditions.checkNotNullFromProvides(module.provideReloginUseCase(useCase));
  }
}
