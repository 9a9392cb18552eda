/*
 * Supplies a PayloadEnricher that draws on a VisitTracker: get() resolves the tracker and passes
 * it to the module's provideVisitInfoDataEnricher, and a null result raises NullPointerException.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  /**
   * Resolved eagerly in get(), unlike the Lazy-wrapped dependencies in the storage and scheduler
   * factories, so the tracker exists before the enricher is built.
   */
  private final Provider<VisitTracker> visitTrackerProvider;

  public Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory(
      Tracking2InjectionModule module, Provider<VisitTracker> visitTrackerProvider) {
    this.module = module;
    this.visitTrackerProvider = visitTrackerProvider;
  }

  @Override
  public PayloadEnricher get() {
    return provideVisitInfoDataEnricher(module, visitTrackerProvider.get());
  }

  public static Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory create(
      Tracking2InjectionModule module, Provider<VisitTracker> visitTrackerProvider) {
    // create only stores the module and the provider; nothing is resolved until get() is called.
    return new Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory(module, visitTrackerProvider);
  }

  public static PayloadEnricher provideVisitInfoDataEnricher(Tracking2InjectionModule instance,
      VisitTracker visitTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisitInfoDataEnricher(visitTracker));
  }
}
