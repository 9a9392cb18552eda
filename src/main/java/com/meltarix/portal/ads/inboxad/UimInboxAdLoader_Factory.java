/*
 * Supplies UimInboxAdLoader from seven providers: the mail repository, the inbox ad downloader,
 * the inbox ad DAO, the advertisement config block, the ad controller, the virtual folder
 * repository and the crash manager. All seven are resolved eagerly on every get, none through a
 * Lazy, and passed to newInstance in that order, which is the loader's constructor order. The
 * factory stores only providers, and each get returns a new loader. InboxAdDeleter_Factory takes a
 * provider of this loader, so resolving a deleter that way also resolves everything listed here.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class UimInboxAdLoader_Factory implements Factory<UimInboxAdLoader> {
  private final Provider<MailRepository> mailRepositoryProvider;

  // Resolved before the loader is constructed, so if the downloader cannot be obtained, no loader
  // is built.
  private final Provider<InboxAdDownloader> inboxAdDownloaderProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<AdController> adControllerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  // Resolved on every get like the other dependencies; there is no lazy path for it.
  private final Provider<CrashManager> crashManagerProvider;

  public UimInboxAdLoader_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.inboxAdDownloaderProvider = inboxAdDownloaderProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.adControllerProvider = adControllerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public UimInboxAdLoader get() {
    // The argument order matches newInstance and the fields exactly. All seven parameter types
    // differ, so a swapped order would fail to compile rather than silently mix up dependencies.
    return newInstance(mailRepositoryProvider.get(), inboxAdDownloaderProvider.get(), inboxAdDaoProvider.get(), advertisementConfigBlockProvider.get(), adControllerProvider.get(), virtualFolderRepositoryProvider.get(), crashManagerProvider.get());
  }

  // Wraps the seven providers unchanged; no dependency is touched until get.
  public static UimInboxAdLoader_Factory create(Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new UimInboxAdLoader_Factory(mailRepositoryProvider, inboxAdDownloaderProvider, inboxAdDaoProvider, advertisementConfigBlockProvider, adControllerProvider, virtualFolderRepositoryProvider, crashManagerProvider);
  }

  public static UimInboxAdLoader newInstance(MailRepository mailRepository,
      InboxAdDownloader inboxAdDownloader, InboxAdDao inboxAdDao,
      AdvertisementConfigBlock advertisementConfigBlock, AdController adController,
      VirtualFolderRepository virtualFolderRepository, CrashManager crashManager) {
    return new UimInboxAdLoader(mailRepository, inboxAdDownloader, inboxAdDao, advertisementConfigBlock, adController, virtualFolderRepository, crashManager);
  }
}
