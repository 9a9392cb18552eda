/*
 * Builds MobileServiceInterceptor from a NetworkCommunicatorProvider and a RequestModifier. Each
 * dependency comes from its own provider. get() resolves both on every call and delegates to
 * newInstance, which calls the interceptor constructor. create stores the two providers and does
 * nothing else.
 */
package com.meltarix.portal.authentication.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The AuthenticationScope name is recorded, but this factory does not cache. Any reuse of one
 * interceptor has to come from whatever wraps this factory.
 */
@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
public final class MobileServiceInterceptor_Factory implements Factory<MobileServiceInterceptor> {
  /**
   * Holds a provider of NetworkCommunicatorProvider objects. It is resolved once per get().
   */
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  private final Provider<RequestModifier> requestModifierProvider;

  public MobileServiceInterceptor_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<RequestModifier> requestModifierProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.requestModifierProvider = requestModifierProvider;
  }

  @Override
  public MobileServiceInterceptor get() {
    return newInstance(networkCommunicatorProvider.get(), requestModifierProvider.get());
  }

  public static MobileServiceInterceptor_Factory create(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<RequestModifier> requestModifierProvider) {
    return new MobileServiceInterceptor_Factory(networkCommunicatorProvider, requestModifierProvider);
  }

  public static MobileServiceInterceptor newInstance(
      NetworkCommunicatorProvider networkCommunicatorProvider, RequestModifier requestModifier) {
    return new MobileServiceInterceptor(networkCommunicatorProvider, requestModifier);
  }
}
