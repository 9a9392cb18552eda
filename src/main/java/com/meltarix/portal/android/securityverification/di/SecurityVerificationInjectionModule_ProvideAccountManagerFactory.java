/*
 * Supplies the AccountManager from the module's provideAccountManager method to Dagger, making a
 * fresh module call on each get. The component wraps this factory in SingleCheck so that the first
 * result is reused.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAccountManagerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountManager get() {
    // Goes through the static path, so the component can also call provideAccountManager directly
    // without creating a factory instance.
    return provideAccountManager(module);
  }

  public static SecurityVerificationInjectionModule_ProvideAccountManagerFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideAccountManagerFactory(module);
  }

  public static AccountManager provideAccountManager(SecurityVerificationInjectionModule instance) {
    // A null return from the module method raises NullPointerException here, so consumers never
    // receive a null account manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager());
  }
}
