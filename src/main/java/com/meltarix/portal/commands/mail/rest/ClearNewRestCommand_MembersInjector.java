/*
 * Dagger members injector for ClearNewRestCommand. It keeps one Provider for each of the command's
 * three injected fields, and injectMembers pulls a value from each and assigns it into the
 * matching field of the given command. The static per-field methods perform the single assignments
 * and can be called on their own. Because the writes are direct field assignments, the command
 * must expose those fields to this package and leave them non-final.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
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
public final class ClearNewRestCommand_MembersInjector implements MembersInjector<ClearNewRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  // Only stores the providers. Building the injector requests no value from any of them.
  public ClearNewRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  public static MembersInjector<ClearNewRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new ClearNewRestCommand_MembersInjector(mailCommunicatorProviderProvider, virtualFolderRepositoryProvider, mailRepositoryProvider);
  }

  // Fetches in field order. If a provider throws, the fields assigned before it stay set and the
  // rest stay unassigned.
  @Override
  public void injectMembers(ClearNewRestCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ClearNewRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(ClearNewRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // Annotated with the exact field it writes, like each of the other per-field methods here.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ClearNewRestCommand.virtualFolderRepository")
  public static void injectVirtualFolderRepository(ClearNewRestCommand instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ClearNewRestCommand.mailRepository")
  public static void injectMailRepository(ClearNewRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }
}
