/*
 * Builds a FolderLastVisitDateUpdater for Dagger. The three providers are stored at creation and
 * read only when get runs, so no repository or mail client is obtained until an updater is
 * requested. Each get call builds a new updater from whatever the providers return at that moment.
 * newInstance does the same from ready values, without providers.
 */
package com.meltarix.portal.oneinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class FolderLastVisitDateUpdater_Factory implements Factory<FolderLastVisitDateUpdater> {
  // Passed as the first constructor argument; get and newInstance both rely on the order folder
  // repository, virtual folder repository, mail client.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public FolderLastVisitDateUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  // No caching here: two calls yield two updaters, and whether they share the repositories below
  // them is up to those repositories' own providers.
  @Override
  public FolderLastVisitDateUpdater get() {
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailProviderClientProvider.get());
  }

  public static FolderLastVisitDateUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new FolderLastVisitDateUpdater_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider, mailProviderClientProvider);
  }

  // The Kotlin constructor's parameters are matched by position, so reordering them there requires
  // the same change here.
  public static FolderLastVisitDateUpdater newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository, MailProviderClient mailProviderClient) {
    return new FolderLastVisitDateUpdater(folderRepository, virtualFolderRepository, mailProviderClient);
  }
}
