/*
 * Supplies the Tracking2Endpoint by passing a TrackingModuleAdapter, fetched on each get(), to the
 * module's provideTracking2Endpoint and null-checking the result. Under TrackingScope, Dagger
 * caches the endpoint per scoped component, so the factory's get() is not run again for each
 * consumer in that component.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideTracking2EndpointFactory implements Factory<Tracking2Endpoint> {
  private final TrackingInjectionModule module;

  private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  public TrackingInjectionModule_ProvideTracking2EndpointFactory(TrackingInjectionModule module,
      Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public Tracking2Endpoint get() {
    // The adapter provider is read only here, at call time, not in the constructor.
    return provideTracking2Endpoint(module, moduleAdapterProvider.get());
  }

  public static TrackingInjectionModule_ProvideTracking2EndpointFactory create(
      TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    return new TrackingInjectionModule_ProvideTracking2EndpointFactory(module, moduleAdapterProvider);
  }

  public static Tracking2Endpoint provideTracking2Endpoint(TrackingInjectionModule instance,
      TrackingModuleAdapter moduleAdapter) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so the
    // tracker factory never receives a null Tracking2Endpoint.
    return Preconditions.checkNotNullFromProvides(instance.provideTracking2Endpoint(moduleAdapter));
  }
}
