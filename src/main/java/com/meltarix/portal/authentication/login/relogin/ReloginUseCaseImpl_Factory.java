/*
 * Assembles ReloginUseCaseImpl from an OAuth2LoginController, an AuthenticationModuleAdapter and a
 * CoroutineDispatcher. The constructor or create captures the three providers once. Every get()
 * then pulls one value from each and passes them to newInstance in the order the use-case
 * constructor expects. newInstance can also be called directly with ready values.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.login.OAuth2LoginController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloginUseCaseImpl_Factory implements Factory<ReloginUseCaseImpl> {
  /**
   * The provider supplying the OAuth2 controller, read again on each get().
   */
  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<AuthenticationModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReloginUseCaseImpl_Factory(Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReloginUseCaseImpl get() {
    // Providers are read left to right: controller, adapter, dispatcher. A failure in any provider
    // aborts construction before the use case exists.
    return newInstance(loginControllerProvider.get(), loginModuleAdapterProvider.get(), ioDispatcherProvider.get());
  }

  public static ReloginUseCaseImpl_Factory create(
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReloginUseCaseImpl_Factory(loginControllerProvider, loginModuleAdapterProvider, ioDispatcherProvider);
  }

  public static ReloginUseCaseImpl newInstance(OAuth2LoginController loginController,
      AuthenticationModuleAdapter loginModuleAdapter, CoroutineDispatcher ioDispatcher) {
    return new ReloginUseCaseImpl(loginController, loginModuleAdapter, ioDispatcher);
  }
}
