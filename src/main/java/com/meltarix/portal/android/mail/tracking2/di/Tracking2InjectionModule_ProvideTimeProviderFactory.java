/*
 * Supplies the TimeProvider from Tracking2InjectionModule; it needs no other dependencies, so
 * get() simply calls the module through the static helper, which throws NullPointerException if
 * the module returns null.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideTimeProviderFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    // Each call asks the module again; whether storage, scheduler and enrichers share one time
    // source depends on how the component wraps this factory, not on this class.
    return provideTimeProvider(module);
  }

  public static Tracking2InjectionModule_ProvideTimeProviderFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(Tracking2InjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
