/*
 * Exposes the NetworkCommunicatorProvider from NetIdInjectionModule as a Dagger Factory in
 * NetIdScope. The name describes the injected type, not a javax.inject Provider. get() asks the
 * module for it afresh through the static provideNetworkCommunicatorProvider(), and the factory
 * stores nothing but the module reference.
 */
package com.meltarix.portal.android.mail.netid.di;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider(module);
  }

  public static NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory(module);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException, so
   * dependents never receive a null communicator provider.
   */
  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCommunicatorProvider());
  }
}
