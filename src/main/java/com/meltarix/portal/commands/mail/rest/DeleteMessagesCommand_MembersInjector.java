/*
 * Dagger members injector for DeleteMessagesCommand. It holds providers for the command's two
 * @Inject fields, and in injectMembers it takes one value from each and assigns it into the
 * command. The account, the uid list and the trash flag come through the command's constructor and
 * are not touched here.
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
public final class DeleteMessagesCommand_MembersInjector implements MembersInjector<DeleteMessagesCommand> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public DeleteMessagesCommand_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<DeleteMessagesCommand> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new DeleteMessagesCommand_MembersInjector(mailRepositoryProvider, mailCommunicatorProviderProvider);
  }

  // Mail repository first, then the communicator provider. Both are fetched on every call, so each
  // injected command triggers its own get() per provider.
  @Override
  public void injectMembers(DeleteMessagesCommand instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand.mailRepository")
  public static void injectMailRepository(DeleteMessagesCommand instance,
      MailRepository mailRepository) {
    // Assigned on every injection, although the command reads this field only when it deletes for
    // good.
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DeleteMessagesCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
