/*
 * Fills the two @Inject fields of a SendDenyDispositionNotificationRestCommand. injectMembers
 * takes a value from the communicator-provider provider, then from the mail-client provider, and
 * assigns them in that order. The static create builds an injector from the two providers. The
 * static inject methods each write one field, so a component can set a field without an injector
 * instance.
 */
package com.meltarix.portal.commands.mail.rest;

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
public final class SendDenyDispositionNotificationRestCommand_MembersInjector implements MembersInjector<SendDenyDispositionNotificationRestCommand> {
  // These are kept as providers so each injectMembers call receives what the provider hands out at
  // that time, not a value fixed when the injector was built.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public SendDenyDispositionNotificationRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  public static MembersInjector<SendDenyDispositionNotificationRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new SendDenyDispositionNotificationRestCommand_MembersInjector(mailCommunicatorProviderProvider, mailProviderClientProvider);
  }

  // If a provider throws, injection stops there and the fields after it stay unset.
  @Override
  public void injectMembers(SendDenyDispositionNotificationRestCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
  }

  // The field is written by plain assignment, like the mail client field below.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(
      SendDenyDispositionNotificationRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // A direct assignment from this class needs the field to be visible within the package.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand.mailProviderClient")
  public static void injectMailProviderClient(SendDenyDispositionNotificationRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }
}
