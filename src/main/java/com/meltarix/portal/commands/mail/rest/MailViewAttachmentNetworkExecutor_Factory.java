/*
 * Dagger factory for MailViewAttachmentNetworkExecutor that takes three providers in constructor
 * order: communicator provider, mail provider client, preferences. get() resolves each provider on
 * every call and passes the values to newInstance, which calls the constructor. create only stores
 * the providers. The Reusable scope recorded in @ScopeMetadata is applied by the component holding
 * this factory, not here.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class MailViewAttachmentNetworkExecutor_Factory implements Factory<MailViewAttachmentNetworkExecutor> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailViewAttachmentNetworkExecutor_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailViewAttachmentNetworkExecutor get() {
    // Builds a new executor on each call; the providers are not read before this point.
    return newInstance(mailCommunicatorProvider.get(), mailProviderClientProvider.get(), preferencesProvider.get());
  }

  public static MailViewAttachmentNetworkExecutor_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    return new MailViewAttachmentNetworkExecutor_Factory(mailCommunicatorProvider, mailProviderClientProvider, preferencesProvider);
  }

  public static MailViewAttachmentNetworkExecutor newInstance(
      MailCommunicatorProvider mailCommunicatorProvider, MailProviderClient mailProviderClient,
      Preferences preferences) {
    // Constructs from ready values without touching any provider.
    return new MailViewAttachmentNetworkExecutor(mailCommunicatorProvider, mailProviderClient, preferences);
  }
}
