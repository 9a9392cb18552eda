/*
 * Supplies the AccountManager by handing each request to
 * AuthenticationInjectionModule.provideAccountManager. The instance path (create, then get) and
 * the static provideAccountManager run the same body, so a caller can use either a Factory object
 * or the static call. The class keeps no result, so every get() reaches the module method again.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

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
public final class AuthenticationInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAccountManagerFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static AuthenticationInjectionModule_ProvideAccountManagerFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AuthenticationInjectionModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideAccountManager());
  }
}
