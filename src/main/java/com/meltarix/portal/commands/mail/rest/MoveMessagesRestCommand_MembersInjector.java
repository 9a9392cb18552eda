/*
 * Fills the three @Inject fields of a MoveMessagesRestCommand, which the command asks for from its
 * init block through the application component. injectMembers takes one value from each provider
 * and assigns them in order: folder repository, mail repository, communicator provider. The static
 * inject methods each set one field, so a component can write a field without holding an injector
 * instance.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.FolderRepository;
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
public final class MoveMessagesRestCommand_MembersInjector implements MembersInjector<MoveMessagesRestCommand> {
  // These are held as providers rather than values, so each injection gets whatever the provider
  // returns at that moment.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public MoveMessagesRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<MoveMessagesRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new MoveMessagesRestCommand_MembersInjector(folderRepositoryProvider, mailRepositoryProvider, mailCommunicatorProviderProvider);
  }

  // The command calls this while it is being constructed, so all three lateinit fields are set
  // before doCommand can run.
  @Override
  public void injectMembers(MoveMessagesRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  // @InjectedFieldSignature names the Kotlin property this method writes. The assignment goes
  // straight to the backing field, which a lateinit property exposes with its setter's visibility.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand.folderRepository")
  public static void injectFolderRepository(MoveMessagesRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand.mailRepository")
  public static void injectMailRepository(MoveMessagesRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  // This is the same direct field write. The communicator provider set here hands out the
  // per-account communicator when the command runs.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(MoveMessagesRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
