/*
 * Dagger's factory for the LoginWithCodeGrantUseCase binding. get() takes a
 * LoginWithCodeGrantUseCaseImpl from its provider and passes it through the module's method, which
 * exposes it as the interface.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase;
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCaseImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked AuthenticationScope, but this class keeps no instance, so the once-per-component reuse
 * happens outside it.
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
public final class AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory implements Factory<LoginWithCodeGrantUseCase> {
  private final AuthenticationInjectionModule module;

  // Supplies the Impl each time get() runs.
  private final Provider<LoginWithCodeGrantUseCaseImpl> useCaseProvider;

  public AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory(AuthenticationInjectionModule module, Provider<LoginWithCodeGrantUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoginWithCodeGrantUseCase get() {
    return provideLoginWithCodeGrantUseCase(module, useCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory create(AuthenticationInjectionModule module, Provider<LoginWithCodeGrantUseCaseImpl> useCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLoginWithCodeGrantUseCaseFactory(module, useCaseProvider);
  }

  public static LoginWithCodeGrantUseCase provideLoginWithCodeGrantUseCase(AuthenticationInjectionModule module, LoginWithCodeGrantUseCaseImpl useCase) {
    // This call compiles from Java because @JvmName keeps the plain name of the internal Kotlin
    // method; checkNotNullFromProvides then throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(module.provideLoginWithCodeGrantUseCase(useCase));
  }
}
