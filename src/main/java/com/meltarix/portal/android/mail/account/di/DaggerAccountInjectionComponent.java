package com.meltarix.portal.android.mail.account.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAccountInjectionComponent {
  private DaggerAccountInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AccountInjectionModule accountInjectionModule;

    private Builder() {
    }

    public Builder accountInjectionModule(AccountInjectionModule accountInjectionModule) {
      this.accountInjectionModule = Preconditions.checkNotNull(accountInjectionModule);
      return this;
    }

    public AccountInjectionComponent build() {
      Preconditions.checkBuilderRequirement(accountInjectionModule, AccountInjectionModule.class);
      return new AccountInjectionComponentImpl(accountInjectionModule);
    }
  }

  private static final class AccountInjectionComponentImpl implements AccountInjectionComponent {
    private final AccountInjectionComponentImpl accountInjectionComponentImpl = this;

    private Provider<AccountManager> provideAccountManagerProvider;

    private AccountInjectionComponentImpl(AccountInjectionModule accountInjectionModuleParam) {

      initialize(accountInjectionModuleParam);

    }

    @Override
    public AccountManager provideAccountManager() {
      return provideAccountManagerProvider.get();
    }

    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    private void initialize(final AccountInjectionModule accountInjectionModuleParam) {
      this.provideAccountManagerProvider = DoubleCheck.provider(AccountInjectionModule_ProvideAccountManagerFactory.create(accountInjectionModuleParam));
    }
  }
}
