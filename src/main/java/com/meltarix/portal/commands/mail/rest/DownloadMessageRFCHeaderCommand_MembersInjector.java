/*
 * Injects the preferences, mail communicator provider and mail provider client into a
 * DownloadMessageRFCHeaderCommand. injectMembers asks each of the three stored providers for one
 * value, in that order. Each value goes through a public static setter that assigns the command's
 * field directly.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class DownloadMessageRFCHeaderCommand_MembersInjector implements MembersInjector<DownloadMessageRFCHeaderCommand> {
  // Providers are kept rather than their values. Each injectMembers call fetches from them again,
  // and what that returns is decided by the binding.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  // Assigns only; the providers are not called until injectMembers.
  public DownloadMessageRFCHeaderCommand_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  // Factory taking the constructor's parameters in the same order, returned as MembersInjector.
  public static MembersInjector<DownloadMessageRFCHeaderCommand> create(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new DownloadMessageRFCHeaderCommand_MembersInjector(preferencesProvider, mailCommunicatorProviderProvider, mailProviderClientProvider);
  }

  // Preferences is set first and the mail provider client last. An exception from a provider
  // leaves the fields after it unset.
  @Override
  public void injectMembers(DownloadMessageRFCHeaderCommand instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
  }

  // Public, so one field can be set without the injector. It assigns without a null check, and the
  // annotation string must match the field's full name.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand.preferences")
  public static void injectPreferences(DownloadMessageRFCHeaderCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadMessageRFCHeaderCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // Overwrites any earlier value, so repeated injection replaces the client.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadMessageRFCHeaderCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }
}
