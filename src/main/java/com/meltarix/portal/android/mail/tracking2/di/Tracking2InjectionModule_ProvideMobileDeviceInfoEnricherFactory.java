package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * There are no Provider fields because the module method takes no arguments, so get() only needs
 * the module.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory implements Factory<PayloadEnricher> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(
      Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public PayloadEnricher get() {
    return provideMobileDeviceInfoEnricher(module);
  }

  public static Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory(module);
  }

  /**
   * This static form is usable without a factory instance. A null result from the module throws
   * NullPointerException.
   */
  public static PayloadEnricher provideMobileDeviceInfoEnricher(Tracking2InjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileDeviceInfoEnricher());
  }
}
