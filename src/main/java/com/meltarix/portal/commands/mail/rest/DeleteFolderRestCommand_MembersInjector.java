/*
 * Dagger members injector for DeleteFolderRestCommand. It keeps a Provider for every @Inject field
 * of the command, and injectMembers copies one value from each into the command. Each static
 * inject method performs exactly one field assignment, so the full injection and code that sets a
 * single field go through the same path. Values are taken from the providers only at injection
 * time, never when the injector is built.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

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
public final class DeleteFolderRestCommand_MembersInjector implements MembersInjector<DeleteFolderRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  // Which Context this provider yields is decided by its binding, not here.
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  // Stores references only. No provider is asked for a value until injectMembers.
  public DeleteFolderRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  // Static factory that forwards to the constructor with the providers in the same order.
  public static MembersInjector<DeleteFolderRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new DeleteFolderRestCommand_MembersInjector(folderRepositoryProvider, contextProvider, mailCommunicatorProviderProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  // Five get() calls per invocation, in field declaration order. If one throws, the fields before
  // it are already set and the rest stay uninitialized, so doCommand would fail on the first unset
  // lateinit it reads.
  @Override
  public void injectMembers(DeleteFolderRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.folderRepository")
  public static void injectFolderRepository(DeleteFolderRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.context")
  public static void injectContext(DeleteFolderRestCommand instance, Context context) {
    // The Context is stored exactly as the provider returned it.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DeleteFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.preferences")
  public static void injectPreferences(DeleteFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(DeleteFolderRestCommand instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // Last field written. After it, the command holds the enqueuer that doCommand calls after
    // deleting locally.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
