/*
 * Produces a PayloadEnricher for client event data by resolving a TimeProvider and handing it to
 * the module's provideClientEventDataEnricher method; the static helper lets a component call the
 * module with a TimeProvider it has already resolved.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideClientEventDataEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  private final Provider<TimeProvider> timeProvider;

  public Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(Tracking2InjectionModule module,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
  }

  @Override
  public PayloadEnricher get() {
    // get() does no caching; each call resolves the TimeProvider and asks the module for an
    // enricher again, so any single-instance behaviour must come from the component wrapping this
    // factory.
    return provideClientEventDataEnricher(module, timeProvider.get());
  }

  public static Tracking2InjectionModule_ProvideClientEventDataEnricherFactory create(
      Tracking2InjectionModule module, Provider<TimeProvider> timeProvider) {
    return new Tracking2InjectionModule_ProvideClientEventDataEnricherFactory(module, timeProvider);
  }

  public static PayloadEnricher provideClientEventDataEnricher(Tracking2InjectionModule instance,
      TimeProvider timeProvider) {
    // A null enricher from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClientEventDataEnricher(timeProvider));
  }
}
