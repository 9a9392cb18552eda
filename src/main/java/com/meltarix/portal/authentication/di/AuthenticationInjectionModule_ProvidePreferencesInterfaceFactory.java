/*
 * Supplies PreferencesInterface by handing requests to
 * AuthenticationInjectionModule.providePreferencesInterface, which takes no arguments. The
 * instance path (create, then get) and the static providePreferencesInterface share one body. Any
 * change to how the value is obtained therefore belongs in the static method.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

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
public final class AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory implements Factory<PreferencesInterface> {
  // The module instance is fixed at construction, and every get() uses this same object.
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public PreferencesInterface get() {
    return providePreferencesInterface(module);
  }

  public static AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory(module);
  }

  public static PreferencesInterface providePreferencesInterface(
      AuthenticationInjectionModule module) {
    // A null return from the module throws a NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(module.providePreferencesInterface());
  }
}
