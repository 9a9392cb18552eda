/*
 * Dagger factory over LoginInjectionModule.provideContext, with checkNotNullFromProvides guarding
 * against a null result. The Reusable scope permits caching; the login component wraps create() in
 * a SingleCheck provider and reuses the first result.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the context the module was built with.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class LoginInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideContextFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * Only stores the module; the context is fetched at get().
   */
  public static LoginInjectionModule_ProvideContextFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
