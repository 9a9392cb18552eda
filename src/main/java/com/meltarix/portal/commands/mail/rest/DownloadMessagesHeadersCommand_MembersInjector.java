/*
 * Sets the three lateinit properties of DownloadMessagesHeadersCommand: communicator provider,
 * folder repository and crash manager. injectMembers reads one value from each stored Provider and
 * passes it to the static setter for that property, which writes the backing field directly. Until
 * this runs, reading any of the three properties throws UninitializedPropertyAccessException,
 * because they are Kotlin lateinit.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class DownloadMessagesHeadersCommand_MembersInjector implements MembersInjector<DownloadMessagesHeadersCommand> {
  // One final provider per lateinit property, fixed at construction.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Only keeps the providers; none is called here.
  public DownloadMessagesHeadersCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  // Same as the constructor, typed as MembersInjector.
  public static MembersInjector<DownloadMessagesHeadersCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new DownloadMessagesHeadersCommand_MembersInjector(mailCommunicatorProviderProvider, folderRepositoryProvider, crashManagerProvider);
  }

  // Sets the properties in declaration order. If a get() throws, the later properties stay
  // uninitialized.
  @Override
  public void injectMembers(DownloadMessagesHeadersCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  // Assigns the Kotlin backing field from Java. This works because a lateinit property exposes its
  // field with the property's visibility. The annotation string names that property and must
  // follow a rename.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadMessagesHeadersCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand.folderRepository")
  public static void injectFolderRepository(DownloadMessagesHeadersCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  // crashManager is written last, so it is the one left uninitialized if either earlier provider
  // fails.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand.crashManager")
  public static void injectCrashManager(DownloadMessagesHeadersCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
