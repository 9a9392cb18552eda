package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.account.di.AccountScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AccountInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AccountInjectionModule module;

  public AccountInjectionModule_ProvideAccountManagerFactory(AccountInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static AccountInjectionModule_ProvideAccountManagerFactory create(AccountInjectionModule module) {
    return new AccountInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(AccountInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
