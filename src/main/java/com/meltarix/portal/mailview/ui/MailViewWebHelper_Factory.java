/*
 * Builds MailViewWebHelper objects for Dagger. get() resolves the module adapter, the EsimApi, the
 * URL sanitizer and a coroutine dispatcher, then passes them to newInstance, which calls the
 * helper's constructor.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope annotation carries no scope name, and get() holds no cache, so every call yields a
 * separate helper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailViewWebHelper_Factory implements Factory<MailViewWebHelper> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<EsimApi> esimApiProvider;

  private final Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

  /**
   * Supplies the CoroutineDispatcher that the helper receives as its background dispatcher. Which
   * dispatcher that is depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public MailViewWebHelper_Factory(final Provider<MailViewModuleAdapter> moduleAdapterProvider,
      final Provider<EsimApi> esimApiProvider,
      final Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      final Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.esimApiProvider = esimApiProvider;
    this.webViewHitResultUrlSanitizerProvider = webViewHitResultUrlSanitizerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MailViewWebHelper get() {
    // All four providers are read on every call, in the same order as the constructor parameters.
    return newInstance(moduleAdapterProvider.get(), esimApiProvider.get(), webViewHitResultUrlSanitizerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static MailViewWebHelper_Factory create(
      final Provider<MailViewModuleAdapter> moduleAdapterProvider,
      final Provider<EsimApi> esimApiProvider,
      final Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      final Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MailViewWebHelper_Factory(moduleAdapterProvider, esimApiProvider, webViewHitResultUrlSanitizerProvider, backgroundDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold the four values. It does no checking
   * and forwards them as given.
   */
  public static MailViewWebHelper newInstance(final MailViewModuleAdapter moduleAdapter,
      final EsimApi esimApi,
      final WebViewHitResultUrlSanitizer webViewHitResultUrlSanitizer,
      final CoroutineDispatcher backgroundDispatcher) {
    return new MailViewWebHelper(moduleAdapter, esimApi, webViewHitResultUrlSanitizer, backgroundDispatcher);
  }
}
