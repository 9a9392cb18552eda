/*
 * Supplies CocosCommandProvider instances to the dependency graph. It holds one javax.inject
 * Provider per constructor argument; on each get it asks every provider for its value and passes
 * all twelve values to the constructor in the same order. create builds the factory from the
 * providers, and newInstance builds a CocosCommandProvider directly from ready values, without
 * providers. The factory keeps no built instance, so any sharing is decided by the providers
 * behind it.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is called whenever a CocosCommandProvider is needed. The
 * annotations carry scope and qualifier metadata for Dagger and silence warnings for this class.
 */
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
public final class CocosCommandProvider_Factory implements Factory<CocosCommandProvider> {
  // Providers are stored rather than values, so nothing is resolved until get runs. Each field
  // matches one constructor parameter of CocosCommandProvider.
  private final Provider<Context> contextProvider;

  private final Provider<CocosConfigHandler> cocosConfigHandlerProvider;

  private final Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

  private final Provider<FAQConfigHandler> faqConfigHandlerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProviderProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateEnqueuerProvider;

  // Only stores the providers. No dependency is created here, so building the factory resolves
  // nothing from the graph.
  public CocosCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.cocosConfigHandlerProvider = cocosConfigHandlerProvider;
    this.cocosOnboardingWizardConfigHandlerProvider = cocosOnboardingWizardConfigHandlerProvider;
    this.faqConfigHandlerProvider = faqConfigHandlerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProviderProvider = versionCodeProviderProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.newsPushSubscriptionUpdateEnqueuerProvider = newsPushSubscriptionUpdateEnqueuerProvider;
  }

  // Builds a new CocosCommandProvider on every call, so two calls give two instances. Whether
  // those instances share dependency objects depends on what each provider returns.
  @Override
  public CocosCommandProvider get() {
    // If any provider throws, no instance is built and the exception reaches the caller of get.
    return newInstance(contextProvider.get(), cocosConfigHandlerProvider.get(), cocosOnboardingWizardConfigHandlerProvider.get(), faqConfigHandlerProvider.get(), payMailManagerProvider.get(), preferencesProvider.get(), versionCodeProviderProvider.get(), cocosBucketProviderProvider.get(), mailAppMonProxyProvider.get(), billingUserInventoryProvider.get(), okHttpClientProvider.get(), newsPushSubscriptionUpdateEnqueuerProvider.get());
  }

  public static CocosCommandProvider_Factory create(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateEnqueuerProvider) {
    // Returns a new factory on each call. The arguments go to the constructor positionally.
    return new CocosCommandProvider_Factory(contextProvider, cocosConfigHandlerProvider, cocosOnboardingWizardConfigHandlerProvider, faqConfigHandlerProvider, payMailManagerProvider, preferencesProvider, versionCodeProviderProvider, cocosBucketProviderProvider, mailAppMonProxyProvider, billingUserInventoryProvider, okHttpClientProvider, newsPushSubscriptionUpdateEnqueuerProvider);
  }

  // Skips the providers: the ready objects go positionally to the CocosCommandProvider
  // constructor. All twelve parameter types differ, so a reordering of that Kotlin constructor
  // fails to compile here rather than silently swapping values.
  public static CocosCommandProvider newInstance(Context context,
      CocosConfigHandler cocosConfigHandler,
      CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
      FAQConfigHandler faqConfigHandler, PayMailManager payMailManager, Preferences preferences,
      VersionCodeProvider versionCodeProvider, CocosBucketProvider cocosBucketProvider,
      MailAppMonProxy mailAppMonProxy, BillingUserInventory billingUserInventory,
      OkHttpClient okHttpClient,
      NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateEnqueuer) {
    return new CocosCommandProvider(context, cocosConfigHandler, cocosOnboardingWizardConfigHandler, faqConfigHandler, payMailManager, preferences, versionCodeProvider, cocosBucketProvider, mailAppMonProxy, billingUserInventory, okHttpClient, newsPushSubscriptionUpdateEnqueuer);
  }
}
