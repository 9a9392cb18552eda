/*
 * Maps ReloginWithCodeGrantUseCaseImpl to the ReloginWithCodeGrantUseCase binding through
 * AuthenticationInjectionModule.provideReloginWithCodeGrantUseCase. The implementation comes from
 * a Provider that is stored at construction and asked inside get(). Its construction, and any
 * failure in it, therefore happen at lookup time, not when the factory is created. The static
 * provide method can also be called with an implementation already at hand.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory implements Factory<ReloginWithCodeGrantUseCase> {
  private final AuthenticationInjectionModule module;

  // Queried once per get(), so a Provider that creates new objects gives each caller its own
  // implementation.
  private final Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeUseCaseProvider;

  public AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory(
      AuthenticationInjectionModule module,
      Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeUseCaseProvider) {
    this.module = module;
    this.reloginWithCodeUseCaseProvider = reloginWithCodeUseCaseProvider;
  }

  @Override
  public ReloginWithCodeGrantUseCase get() {
    return provideReloginWithCodeGrantUseCase(module, reloginWithCodeUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<ReloginWithCodeGrantUseCaseImpl> reloginWithCodeUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideReloginWithCodeGrantUseCaseFactory(module, reloginWithCodeUseCaseProvider);
  }

  public static ReloginWithCodeGrantUseCase provideReloginWithCodeGrantUseCase(
      AuthenticationInjectionModule module, ReloginWithCodeGrantUseCaseImpl reloginWithCodeUseCase) {
    // A null use case from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideReloginWithCodeGrantUseCase(reloginWithCodeUseCase));
  }
}
