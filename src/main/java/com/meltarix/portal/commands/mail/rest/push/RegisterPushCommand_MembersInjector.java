/*
 * Fills the folderRepository and mailCommunicatorProvider fields of a RegisterPushCommand from
 * Dagger providers. The injector stores both providers. injectMembers takes one value from each
 * and passes it to the matching static setter. RegisterPushCommand's init triggers this, so
 * doCommand can rely on both fields being set.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.database.repositories.FolderRepository;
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
public final class RegisterPushCommand_MembersInjector implements MembersInjector<RegisterPushCommand> {
  // Supplies the repository that doCommand uses to find the account's inbox folder.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public RegisterPushCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  // Does the same as the constructor and returns the MembersInjector interface type.
  public static MembersInjector<RegisterPushCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new RegisterPushCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(RegisterPushCommand instance) {
    // Each provider is asked once per injected command. Whether the values are shared between
    // commands depends on the providers.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand.folderRepository")
  public static void injectFolderRepository(RegisterPushCommand instance,
      FolderRepository folderRepository) {
    // The field is written directly, so the lateinit property must stay non-private.
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RegisterPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // The value is stored without a null check.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
