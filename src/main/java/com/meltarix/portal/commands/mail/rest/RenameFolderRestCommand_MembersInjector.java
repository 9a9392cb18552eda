/*
 * Sets the three @Inject fields of a RenameFolderRestCommand; its init block triggers this through
 * the application component right after construction. injectMembers takes one value from each
 * provider and writes them in order: communicator provider, preferences, folder repository. The
 * static per-field methods let a component write a single field without holding an injector.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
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
public final class RenameFolderRestCommand_MembersInjector implements MembersInjector<RenameFolderRestCommand> {
  // Holding providers delays creating the dependencies until a command is injected, and a value is
  // asked for again on each injection.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public RenameFolderRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<RenameFolderRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new RenameFolderRestCommand_MembersInjector(mailCommunicatorProviderProvider, preferencesProvider, folderRepositoryProvider);
  }

  // All three fields are lateinit, so they must be written here before doCommand touches them. The
  // command's init block makes sure of that by injecting during construction.
  @Override
  public void injectMembers(RenameFolderRestCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RenameFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // The field is assigned directly, since a lateinit property's backing field has the same
  // visibility as its setter.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand.preferences")
  public static void injectPreferences(RenameFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // This is the last of the three writes. folderRepository serves both the folder lookup and the
  // local rename in doCommand.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand.folderRepository")
  public static void injectFolderRepository(RenameFolderRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
