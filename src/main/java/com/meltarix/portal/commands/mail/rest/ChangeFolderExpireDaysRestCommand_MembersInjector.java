/*
 * Dagger members injector for ChangeFolderExpireDaysRestCommand. It holds one Provider per @Inject
 * field, and injectMembers asks each provider for a value and assigns it straight into the
 * matching field of the command. Each static inject method performs exactly one of those
 * assignments, so a single field can also be set on its own. The writes go to the fields directly,
 * so the command's lateinit properties must keep a backing field visible from this package.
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
public final class ChangeFolderExpireDaysRestCommand_MembersInjector implements MembersInjector<ChangeFolderExpireDaysRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  // Only stores the providers. No value is requested until injectMembers runs.
  public ChangeFolderExpireDaysRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Static factory that forwards the three providers to the constructor in the same order.
  public static MembersInjector<ChangeFolderExpireDaysRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChangeFolderExpireDaysRestCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProviderProvider, preferencesProvider);
  }

  // Writes in field declaration order. If one provider throws, the fields before it stay set and
  // the later ones stay uninitialized. Each call runs get() once per provider, so injecting two
  // commands asks each provider twice.
  @Override
  public void injectMembers(ChangeFolderExpireDaysRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The annotation records which command field this method assigns.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand.folderRepository")
  public static void injectFolderRepository(ChangeFolderExpireDaysRestCommand instance,
      FolderRepository folderRepository) {
    // Plain assignment with no null check. A null would surface only when the lateinit property is
    // first read.
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(ChangeFolderExpireDaysRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand.preferences")
  public static void injectPreferences(ChangeFolderExpireDaysRestCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
