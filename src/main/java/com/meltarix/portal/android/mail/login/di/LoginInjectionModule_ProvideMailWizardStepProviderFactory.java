/*
 * Dagger factory for MailWizardStepProvider. get() resolves an AccountManager through its
 * Provider, then has LoginInjectionModule.provideMailWizardStepProvider build the step provider
 * from it. checkNotNullFromProvides throws if the module returns null.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new step provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginInjectionModule_ProvideMailWizardStepProviderFactory implements Factory<MailWizardStepProvider> {
  private final LoginInjectionModule module;

  /**
   * Read at each get(), so each step provider gets whatever AccountManager the Provider returns at
   * that moment.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public LoginInjectionModule_ProvideMailWizardStepProviderFactory(LoginInjectionModule module, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MailWizardStepProvider get() {
    return provideMailWizardStepProvider(module, accountManagerProvider.get());
  }

  /**
   * Only stores the module and Provider; nothing is resolved until get().
   */
  public static LoginInjectionModule_ProvideMailWizardStepProviderFactory create(LoginInjectionModule module, Provider<AccountManager> accountManagerProvider) {
    return new LoginInjectionModule_ProvideMailWizardStepProviderFactory(module, accountManagerProvider);
  }

  /**
   * The login component calls this static form directly, with an AccountManager it has just
   * requested from the module.
   */
  public static MailWizardStepProvider provideMailWizardStepProvider(LoginInjectionModule instance, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailWizardStepProvider(accountManager));
  }
}
