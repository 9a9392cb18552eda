/*
 * Supplies the module's OkHttpClient. The component caches it with DoubleCheck, so the pixel
 * operation factories used by the queue handle and by the enqueuer share one client.
 */
package com.meltarix.portal.android.mail.tracking.di;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the tracking OkHttpClient the module was built with.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideOkHttpClientFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static TrackingInjectionModule_ProvideOkHttpClientFactory create(TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(TrackingInjectionModule instance) {
    // Throws a NullPointerException when the module returns no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
