/*
 * Adapts EsimInjectionModule's Context method to a Factory. get() calls the static helper, which
 * asks the module and null-checks the result. No instance is stored; the component wraps this
 * factory in SingleCheck to reuse the first Context.
 */
package com.meltarix.portal.android.mail.esim.di;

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
public final class EsimInjectionModule_ProvideContext$esim_webdeReleaseFactory implements Factory<Context> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideContext$esim_webdeReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  // Asks the module again on each call, since the factory keeps no cached value.
  @Override
  public Context get() {
    return provideContext$esim_webdeRelease(module);
  }

  public static EsimInjectionModule_ProvideContext$esim_webdeReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideContext$esim_webdeReleaseFactory(module);
  }

  // Static, so a Context can be obtained from a module without creating a factory; a null result
  // becomes a NullPointerException.
  public static Context provideContext$esim_webdeRelease(EsimInjectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext$esim_webdeRelease());
  }
}
