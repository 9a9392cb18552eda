/*
 * Creates LegacyReloginUseCaseImpl from a LegacyLoginController and a CoroutineDispatcher. get()
 * resolves both providers on each call and hands them to newInstance, which calls the constructor
 * in the same order. create only stores the two providers. No instance is kept between calls.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.authentication.login.legacy.LegacyLoginController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both metadata annotations are empty, so the binding is unscoped and neither dependency is
 * qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyReloginUseCaseImpl_Factory implements Factory<LegacyReloginUseCaseImpl> {
  private final Provider<LegacyLoginController> loginControllerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LegacyReloginUseCaseImpl_Factory(
      Provider<LegacyLoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyReloginUseCaseImpl get() {
    // A new use case is built per call. Whether it shares a controller with other objects depends
    // on that controller's own provider.
    return newInstance(loginControllerProvider.get(), ioDispatcherProvider.get());
  }

  public static LegacyReloginUseCaseImpl_Factory create(
      Provider<LegacyLoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LegacyReloginUseCaseImpl_Factory(loginControllerProvider, ioDispatcherProvider);
  }

  public static LegacyReloginUseCaseImpl newInstance(LegacyLoginController loginController,
      CoroutineDispatcher ioDispatcher) {
    return new LegacyReloginUseCaseImpl(loginController, ioDispatcher);
  }
}
