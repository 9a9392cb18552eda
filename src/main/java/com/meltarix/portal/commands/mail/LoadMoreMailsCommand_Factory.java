/*
 * Creates LoadMoreMailsCommand objects for injection from three providers (preferences, folder
 * repository, mail syncer), which are read anew on every get(). The dagger.Reusable scope recorded
 * in @ScopeMetadata allows, but does not require, sharing an instance; get() here always
 * constructs a fresh command.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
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
public final class LoadMoreMailsCommand_Factory implements Factory<LoadMoreMailsCommand> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  public LoadMoreMailsCommand_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailSyncer> mailSyncerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailSyncerProvider = mailSyncerProvider;
  }

  @Override
  public LoadMoreMailsCommand get() {
    // Each call fetches current values from the providers and builds a new command; nothing is
    // cached in this class.
    return newInstance(preferencesProvider.get(), folderRepositoryProvider.get(), mailSyncerProvider.get());
  }

  public static LoadMoreMailsCommand_Factory create(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailSyncer> mailSyncerProvider) {
    return new LoadMoreMailsCommand_Factory(preferencesProvider, folderRepositoryProvider, mailSyncerProvider);
  }

  // Builds the command without providers. The parameter order matches the command's constructor,
  // so a change there must be mirrored here, in get() and in the fields.
  public static LoadMoreMailsCommand newInstance(Preferences preferences,
      FolderRepository folderRepository, MailSyncer mailSyncer) {
    return new LoadMoreMailsCommand(preferences, folderRepository, mailSyncer);
  }
}
