/*
 * Adapts EsimInjectionModule's AccountManager method to Dagger's Factory interface. get()
 * delegates to the static helper, which calls the module and rejects a null result. The factory
 * stores no instance, so every get() calls the module again; the Reusable scope metadata lets a
 * component cache it.
 */
package com.meltarix.portal.android.mail.esim.di;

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
public final class EsimInjectionModule_ProvideAccountManager$esim_webdeReleaseFactory implements Factory<AccountManager> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideAccountManager$esim_webdeReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  // Calls the module on every invocation; any reuse comes from a wrapping provider such as
  // SingleCheck.
  @Override
  public AccountManager get() {
    return provideAccountManager$esim_webdeRelease(module);
  }

  public static EsimInjectionModule_ProvideAccountManager$esim_webdeReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideAccountManager$esim_webdeReleaseFactory(module);
  }

  // A null from the module throws NullPointerException here, not at the later point of use.
  public static AccountManager provideAccountManager$esim_webdeRelease(EsimInjectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountManager$esim_webdeRelease());
  }
}
