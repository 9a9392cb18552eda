/*
 * Dagger factory for ProgrammaticInboxAdLoaderWrapper, holding providers for its five constructor
 * arguments: the mail list module adapter, the Criteo and Google inbox ad loaders, the background
 * dispatcher and the feature adapter. Without a scope, every get() reads all five providers and
 * builds a new wrapper. Whether the two loaders are new each time depends on their own bindings.
 * The wrapper consults the feature adapter at each call to pick its active loaders, so the factory
 * does not fix that choice.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ProgrammaticInboxAdLoaderWrapper_Factory implements Factory<ProgrammaticInboxAdLoaderWrapper> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  // The Criteo loader from this provider becomes the wrapper's public criteoInboxAdLoader
  // property.
  private final Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

  private final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  // Only stores the providers; nothing is built until get() is called.
  public ProgrammaticInboxAdLoaderWrapper_Factory(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.criteoInboxAdLoaderProvider = criteoInboxAdLoaderProvider;
    this.googleInboxAdLoaderProvider = googleInboxAdLoaderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public ProgrammaticInboxAdLoaderWrapper get() {
    // Reads the five providers in constructor order at each call and hands their values to
    // newInstance.
    return newInstance(mailListModuleAdapterProvider.get(), criteoInboxAdLoaderProvider.get(), googleInboxAdLoaderProvider.get(), backgroundDispatcherProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  public static ProgrammaticInboxAdLoaderWrapper_Factory create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new ProgrammaticInboxAdLoaderWrapper_Factory(mailListModuleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, backgroundDispatcherProvider, featureManagerModuleAdapterProvider);
  }

  // Takes ready instances in the wrapper's constructor order. A change to that constructor must be
  // mirrored here, in get() and in the factory's constructor and create parameter lists.
  public static ProgrammaticInboxAdLoaderWrapper newInstance(
      MailListModuleAdapter mailListModuleAdapter, CriteoInboxAdLoader criteoInboxAdLoader,
      GoogleInboxAdLoader googleInboxAdLoader, CoroutineDispatcher backgroundDispatcher,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return new ProgrammaticInboxAdLoaderWrapper(mailListModuleAdapter, criteoInboxAdLoader, googleInboxAdLoader, backgroundDispatcher, featureManagerModuleAdapter);
  }
}
