/*
 * Dagger factory for AccountManager with no dependencies: get() calls the module's parameterless
 * provideAccountManager and throws a NullPointerException if that returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every get() runs the module method again instead of reusing an earlier
 * AccountManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class ApplicationModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAccountManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static ApplicationModule_ProvideAccountManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
