/*
 * Assembles a NetworkCommunicatorProvider from a Context, an OkHttpClient and an AccountManager by
 * passing them to AuthenticationInjectionModule.provideNetworkCommunicatorProvider. Unlike most
 * bindings beside it, its ScopeMetadata is empty, so no scope is recorded for it. Its
 * QualifierMetadata lists javax.inject.Named. The three Providers are stored at construction and
 * queried only inside get(), which forwards their values to the static provide method.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory implements Factory<NetworkCommunicatorProvider> {
  private final AuthenticationInjectionModule module;

  private final Provider<Context> contextProvider;

  // Two OkHttpClient factories exist for this module in this package, so which client arrives here
  // depends on the Provider the caller supplies.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public NetworkCommunicatorProvider get() {
    // The Providers are asked in argument order: context first, then the client, then the account
    // manager. An exception from one stops the later ones from being asked.
    return provideNetworkCommunicatorProvider(module, contextProvider.get(), okHttpClientProvider.get(), accountManagerProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory create(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountManager> accountManagerProvider) {
    return new AuthenticationInjectionModule_ProvideNetworkCommunicatorProviderFactory(module, contextProvider, okHttpClientProvider, accountManagerProvider);
  }

  public static NetworkCommunicatorProvider provideNetworkCommunicatorProvider(
      AuthenticationInjectionModule module, Context context, OkHttpClient okHttpClient,
      AccountManager accountManager) {
    // A null result from the module throws a NullPointerException before it can reach consumers.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkCommunicatorProvider(context, okHttpClient, accountManager));
  }
}
