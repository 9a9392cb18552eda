/*
 * Adapts EsimInjectionModule's NetworkCommunicatorProvider method to a Factory and null-checks the
 * result. Unlike the other factories here, it carries no scope. The component therefore uses it
 * unwrapped, and every request reaches the module's method again.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks the binding as unscoped, whereas the sibling factories carry
 * dagger.Reusable.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_webdeReleaseFactory implements Factory<NetworkCommunicatorProvider> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_webdeReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider$esim_webdeRelease(module);
  }

  public static EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_webdeReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_webdeReleaseFactory(module);
  }

  // Throws NullPointerException when the module returns null, so the shop-offer network provider
  // never receives a null.
  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider$esim_webdeRelease(
      EsimInjectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkCommunicatorProvider$esim_webdeRelease());
  }
}
