/*
 * Dagger factory over LoginInjectionModule.provideAccountManager. get() and the static
 * provideAccountManager both call the module method, and checkNotNullFromProvides throws if it
 * returns null, so no consumer receives a null AccountManager.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: the account component is asked on every get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  /**
   * Held directly, not behind a Provider.
   */
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideAccountManagerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static LoginInjectionModule_ProvideAccountManagerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideAccountManagerFactory(module);
  }

  /**
   * The login component calls this static form directly, for each step provider and wizard helper
   * it builds.
   */
  public static AccountManager provideAccountManager(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
