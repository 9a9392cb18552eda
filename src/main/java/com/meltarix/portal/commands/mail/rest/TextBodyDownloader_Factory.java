/*
 * Builds TextBodyDownloader instances for Dagger. The factory keeps a provider for the Context,
 * the MailRepository and the MailCommunicatorProvider. get fetches one value from each provider
 * and passes them to newInstance, which calls the constructor. This class caches nothing, so every
 * get call yields a new downloader.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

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
public final class TextBodyDownloader_Factory implements Factory<TextBodyDownloader> {
  // Supplies the Context passed as the downloader's first constructor argument.
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public TextBodyDownloader_Factory(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public TextBodyDownloader get() {
    // The arguments are passed in constructor order: context, repository, then communicator
    // provider. Reordering the constructor's parameters means changing this call to match.
    return newInstance(contextProvider.get(), mailRepositoryProvider.get(), mailCommunicatorProviderProvider.get());
  }

  public static TextBodyDownloader_Factory create(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new TextBodyDownloader_Factory(contextProvider, mailRepositoryProvider, mailCommunicatorProviderProvider);
  }

  // Lets code that already holds the three dependencies build a downloader without going through
  // providers.
  public static TextBodyDownloader newInstance(Context context, MailRepository mailRepository,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new TextBodyDownloader(context, mailRepository, mailCommunicatorProvider);
  }
}
