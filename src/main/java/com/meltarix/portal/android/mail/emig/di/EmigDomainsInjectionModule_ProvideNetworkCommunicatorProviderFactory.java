/*
 * Supplies the NetworkCommunicatorProvider bound by EmigDomainsInjectionModule. The factory holds
 * only the module and calls its provideNetworkCommunicatorProvider method on every get(), with
 * create() and the static helper as the two ways in.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata means no scope and no qualifier, so each get() hands back whatever the module
 * returns for that call, whether new or shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory(
      EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider(module);
  }

  public static EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory(module);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      EmigDomainsInjectionModule instance) {
    // The module's result is checked for null, and a NullPointerException is thrown rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCommunicatorProvider());
  }
}
