/*
 * Exposes AuthenticationModuleAdapter from AuthenticationInjectionModule.provideModuleAdapter,
 * which takes no inputs. get() forwards the stored module to the static provideModuleAdapter.
 * Nothing is cached, so each get() calls the module method again.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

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
public final class AuthenticationInjectionModule_ProvideModuleAdapterFactory implements Factory<AuthenticationModuleAdapter> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideModuleAdapterFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static AuthenticationInjectionModule_ProvideModuleAdapterFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static AuthenticationModuleAdapter provideModuleAdapter(
      AuthenticationInjectionModule module) {
    // checkNotNullFromProvides turns a null return into a NullPointerException, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.provideModuleAdapter());
  }
}
