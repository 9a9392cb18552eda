/*
 * Supplies the ToastDisplayingEndpoint by calling the module's no-argument provideToastEndpoint;
 * it has no other dependencies, and the Reusable scope lets the component cache the endpoint.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class TrackingInjectionModule_ProvideToastEndpointFactory implements Factory<ToastDisplayingEndpoint> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideToastEndpointFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public ToastDisplayingEndpoint get() {
    return provideToastEndpoint(module);
  }

  public static TrackingInjectionModule_ProvideToastEndpointFactory create(
      TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideToastEndpointFactory(module);
  }

  public static ToastDisplayingEndpoint provideToastEndpoint(TrackingInjectionModule instance) {
    // A null result from the module becomes a NullPointerException here, so any Tracker built with
    // this endpoint never gets null for it.
    return Preconditions.checkNotNullFromProvides(instance.provideToastEndpoint());
  }
}
