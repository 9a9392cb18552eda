/*
 * Fills the four lateinit fields of an AddFolderRestCommand (folder repository, mail communicator
 * provider, preferences, persistent command enqueuer) from providers. create builds the injector
 * with one provider per field, and injectMembers fetches a value from each and assigns it through
 * the matching static inject method. The command requests injection in its init block, so the
 * fields are set during construction, before doCommand looks up the parent folder, calls the
 * service and queues the folder listing.
 */
package com.meltarix.portal.commands.mail.rest;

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
public final class AddFolderRestCommand_MembersInjector implements MembersInjector<AddFolderRestCommand> {
  // Providers are stored instead of values, so each command injected gets what the providers
  // return at that moment.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  // Parameters follow the field order; create forwards to this constructor unchanged.
  public AddFolderRestCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<AddFolderRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new AddFolderRestCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProviderProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  // Fields are assigned in declaration order. If a provider throws, the later fields stay unset,
  // and doCommand fails with UninitializedPropertyAccessException when it reaches them.
  @Override
  public void injectMembers(AddFolderRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // doCommand uses the enqueuer last, to list the account's folders again after the create
    // request.
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  // The static setters allow field injection without an injector instance. The
  // @InjectedFieldSignature string gives the field's fully qualified path and must match it
  // exactly.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.folderRepository")
  public static void injectFolderRepository(AddFolderRestCommand instance,
      FolderRepository folderRepository) {
    // A direct field write works because a Kotlin lateinit property exposes its backing field with
    // the property's visibility.
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(AddFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.preferences")
  public static void injectPreferences(AddFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(AddFolderRestCommand instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
