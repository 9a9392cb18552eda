/*
 * Dagger factory over LoginInjectionModule.provideModuleAdapter, with checkNotNullFromProvides
 * rejecting a null adapter. The Reusable scope lets the login component keep the first adapter in
 * a SingleCheck provider. That one adapter goes to every wizard helper and to the CalDav and
 * news-push steps.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the host adapter the module was built with.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class LoginInjectionModule_ProvideModuleAdapterFactory implements Factory<LoginModuleAdapter> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideModuleAdapterFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  /**
   * Only stores the module; the adapter is fetched at get().
   */
  public static LoginInjectionModule_ProvideModuleAdapterFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static LoginModuleAdapter provideModuleAdapter(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModuleAdapter());
  }
}
