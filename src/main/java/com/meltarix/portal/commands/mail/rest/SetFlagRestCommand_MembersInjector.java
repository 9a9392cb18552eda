/*
 * Fills the two injected fields of a SetFlagRestCommand from Dagger providers. The injector keeps
 * one provider per field. injectMembers pulls a fresh value from each provider on every call and
 * hands it to the matching static setter. SetFlagRestCommand's init runs this injection through
 * the application component, so both fields are set once construction ends.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.MailRepository;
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
public final class SetFlagRestCommand_MembersInjector implements MembersInjector<SetFlagRestCommand> {
  // Supplies the communicator provider that doCommand uses to get the account's mail communicator.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public SetFlagRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface type.
  public static MembersInjector<SetFlagRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new SetFlagRestCommand_MembersInjector(mailCommunicatorProviderProvider, mailRepositoryProvider);
  }

  @Override
  public void injectMembers(SetFlagRestCommand instance) {
    // The communicator provider is set first and the repository second. Neither setter reads the
    // other field.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SetFlagRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(SetFlagRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // This is a direct field write, so the lateinit property has to stay visible from this
    // package.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SetFlagRestCommand.mailRepository")
  public static void injectMailRepository(SetFlagRestCommand instance,
      MailRepository mailRepository) {
    // The value is assigned as it comes. Nothing is validated or copied.
    instance.mailRepository = mailRepository;
  }
}
