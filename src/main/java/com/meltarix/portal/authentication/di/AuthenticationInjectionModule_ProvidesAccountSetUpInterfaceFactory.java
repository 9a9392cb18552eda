/*
 * Dagger's factory for the AccountSetUpInterface binding. get() obtains a
 * RestAccountSetUpController from its provider and returns it, through the module's method, as the
 * interface.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: nothing is cached here, so the controller provider is asked on every get().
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
public final class AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory implements Factory<AccountSetUpInterface> {
  private final AuthenticationInjectionModule module;

  // Supplies the controller; each get() calls it once.
  private final Provider<RestAccountSetUpController> controllerProvider;

  public AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(AuthenticationInjectionModule module, Provider<RestAccountSetUpController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AccountSetUpInterface get() {
    return providesAccountSetUpInterface(module, controllerProvider.get());
  }

  public static AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory create(AuthenticationInjectionModule module, Provider<RestAccountSetUpController> controllerProvider) {
    return new AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(module, controllerProvider);
  }

  public static AccountSetUpInterface providesAccountSetUpInterface(AuthenticationInjectionModule module, RestAccountSetUpController controller) {
    // The module returns the controller itself, so this check fails only if the provider returned
    // null; the exception is a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesAccountSetUpInterface(controller));
  }
}
