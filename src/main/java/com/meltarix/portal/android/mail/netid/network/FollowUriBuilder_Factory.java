/*
 * Dagger factory for FollowUriBuilder with a single input, the
 * NetIdModuleNetworkCommunicatorProvider. get() resolves that provider and hands the value to the
 * FollowUriBuilder constructor, producing a new builder on each call.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means this binding carries no scope, so nothing here caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowUriBuilder_Factory implements Factory<FollowUriBuilder> {
  private final Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  public FollowUriBuilder_Factory(
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider) {
    this.netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider;
  }

  @Override
  public FollowUriBuilder get() {
    return newInstance(netIdModuleNetworkCommunicatorProvider.get());
  }

  public static FollowUriBuilder_Factory create(
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider) {
    return new FollowUriBuilder_Factory(netIdModuleNetworkCommunicatorProvider);
  }

  /**
   * Takes an already resolved communicator provider, so callers can build the object without going
   * through a Provider.
   */
  public static FollowUriBuilder newInstance(
      NetIdModuleNetworkCommunicatorProvider networkCommunicatorProvider) {
    return new FollowUriBuilder(networkCommunicatorProvider);
  }
}
