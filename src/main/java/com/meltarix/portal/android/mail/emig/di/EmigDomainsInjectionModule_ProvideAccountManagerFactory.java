/*
 * Hands out the AccountManager that EmigDomainsInjectionModule supplies. It keeps the module
 * instance it was created with and delegates every get() to the module's provideAccountManager
 * method.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideAccountManagerFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module);
  }

  public static EmigDomainsInjectionModule_ProvideAccountManagerFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(EmigDomainsInjectionModule instance) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // injected, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
