/*
 * Fills the two injected fields of a SendDispositionNotificationRestCommand from Dagger providers.
 * The constructor or create keeps one provider per field. Each call to injectMembers asks both
 * providers for a value and passes it to the matching static setter. The static setters can also
 * be called on their own to set a single field directly.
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
public final class SendDispositionNotificationRestCommand_MembersInjector implements MembersInjector<SendDispositionNotificationRestCommand> {
  // Supplies the mailProviderClient field. Its get runs once per injectMembers call, not once per
  // injector.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public SendDispositionNotificationRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  // Does the same as the constructor. It is typed as the MembersInjector interface, so callers
  // need only that contract.
  public static MembersInjector<SendDispositionNotificationRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new SendDispositionNotificationRestCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(SendDispositionNotificationRestCommand instance) {
    // Both values are fetched at injection time. Whether two commands share one client therefore
    // depends on what the provider returns, not on this class.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand.mailProviderClient")
  public static void injectMailProviderClient(SendDispositionNotificationRestCommand instance,
      MailProviderClient mailProviderClient) {
    // The field is written directly, so in the command it has to stay visible from this package
    // and must not become private.
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(SendDispositionNotificationRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // The value is stored as given. No null check is made here.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
