/*
 * Builds the LoginUseCase binding by passing a LoginUseCaseImpl to
 * AuthenticationInjectionModule.provideLoginUseCase, which yields the LoginUseCase. The
 * implementation arrives through a Provider, so it is resolved only when get() runs, not when the
 * factory is created. The static create builds the factory, and the static provideLoginUseCase can
 * be called directly with an implementation already at hand.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.LoginUseCase;
import com.meltarix.portal.authentication.login.LoginUseCaseImpl;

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
public final class AuthenticationInjectionModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final AuthenticationInjectionModule module;

  // Held as a Provider rather than an instance, so each get() asks it for a LoginUseCaseImpl at
  // that moment. Whether that object is new or shared depends on the Provider passed in.
  private final Provider<LoginUseCaseImpl> loginUseCaseProvider;

  public AuthenticationInjectionModule_ProvideLoginUseCaseFactory(
      AuthenticationInjectionModule module, Provider<LoginUseCaseImpl> loginUseCaseProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module, loginUseCaseProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideLoginUseCaseFactory create(
      AuthenticationInjectionModule module,
      Provider<LoginUseCaseImpl> loginUseCaseProvider) {
    return new AuthenticationInjectionModule_ProvideLoginUseCaseFactory(module, loginUseCaseProvider);
  }

  public static LoginUseCase provideLoginUseCase(AuthenticationInjectionModule module,
      LoginUseCaseImpl loginUseCase) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideLoginUseCase(loginUseCase));
  }
}
