/*
 * Exposes the module's application Context to Dagger by calling provideAppContext on each get,
 * without caching. The component wraps this factory in SingleCheck and passes that wrapped
 * provider into the database factory.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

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
public final class SecurityVerificationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAppContextFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Every get re-enters the module, so any reuse depends on the provider that wraps this
    // factory.
    return provideAppContext(module);
  }

  public static SecurityVerificationInjectionModule_ProvideAppContextFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(SecurityVerificationInjectionModule instance) {
    // The module's result is rejected with NullPointerException if it is null, which keeps the
    // database factory from ever receiving a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
