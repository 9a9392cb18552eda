/*
 * Supplies NetworkModule's NetworkCommunicatorProvider to Dagger as a Factory with no
 * dependencies: get() forwards to the static provideNetworkCommunicatorProvider, which calls the
 * module's provides method and rejects a null result. The factory holds no instance of its own, so
 * every get() asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NetworkModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkCommunicatorProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    return provideNetworkCommunicatorProvider(module);
  }

  public static NetworkModule_ProvideNetworkCommunicatorProviderFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideNetworkCommunicatorProviderFactory(module);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCommunicatorProvider());
  }
}
