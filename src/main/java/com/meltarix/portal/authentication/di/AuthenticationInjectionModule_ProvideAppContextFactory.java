/*
 * Supplies the application Context from AuthenticationInjectionModule.provideAppContext, either
 * through a Factory instance whose get() reads the stored module or through the static
 * provideAppContext. ScopeMetadata names AuthenticationScope, but this class stores no result, so
 * each call reaches the module.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAppContextFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AuthenticationInjectionModule_ProvideAppContextFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AuthenticationInjectionModule module) {
    // A null Context from the module fails here with a NullPointerException and never reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideAppContext());
  }
}
