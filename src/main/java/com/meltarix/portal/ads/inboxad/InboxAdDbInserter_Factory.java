/*
 * Builds InboxAdDbInserter objects for Dagger from eleven dependency providers. The constructor
 * and create only store the providers, so nothing is resolved until get() runs. Each get() takes a
 * value from ten of the providers and passes them, in constructor order, to newInstance, which
 * calls the InboxAdDbInserter constructor. The TrackAndTraceRepo provider is the exception: it is
 * wrapped in a Lazy instead of being resolved, so that repository is only obtained when the
 * inserter first asks for it.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The "dagger.Reusable" value records the scope of the InboxAdDbInserter binding, and the empty
 * QualifierMetadata records that no injected dependency carries a qualifier. Any reuse of
 * instances happens outside this class, because get() builds a new object on every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxAdDbInserter_Factory implements Factory<InboxAdDbInserter> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  // Unlike the other providers, this one is never called inside get(); it is passed on inside a
  // Lazy.
  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  // Only stores the providers and calls none of them, so dependencies are resolved on each get()
  // and not when the factory is built.
  public InboxAdDbInserter_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.inboxAdMailListInserterProvider = inboxAdMailListInserterProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InboxAdDbInserter get() {
    // Java evaluates these arguments left to right, so dependencies are resolved in parameter
    // order on every call. DoubleCheck.lazy makes a new Lazy per call, so each inserter gets its
    // own Lazy. That Lazy calls trackAndTraceRepoProvider at most once, on its first get(), and
    // returns the cached repository after that. No null checks are made here; each provider's
    // result is passed straight through.
    return newInstance(mailRepositoryProvider.get(), folderRepositoryProvider.get(), inboxAdMailListInserterProvider.get(), mailAppMonProxyProvider.get(), inboxAdPreferencesProvider.get(), inboxAdRoomDatabaseProvider.get(), smartCategoriesForInboxAdProvider.get(), virtualFolderRepositoryProvider.get(), mailSyncRepositoryProvider.get(), DoubleCheck.lazy(trackAndTraceRepoProvider), preferencesProvider.get());
  }

  // Wraps the constructor only. All eleven parameter types differ, so giving the providers in the
  // wrong order fails to compile instead of mixing up dependencies.
  public static InboxAdDbInserter_Factory create(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new InboxAdDbInserter_Factory(mailRepositoryProvider, folderRepositoryProvider, inboxAdMailListInserterProvider, mailAppMonProxyProvider, inboxAdPreferencesProvider, inboxAdRoomDatabaseProvider, smartCategoriesForInboxAdProvider, virtualFolderRepositoryProvider, mailSyncRepositoryProvider, trackAndTraceRepoProvider, preferencesProvider);
  }

  // Takes dependencies that are already built, except the track-and-trace repository, which stays
  // a Lazy. It passes them unchanged to the InboxAdDbInserter constructor, so each call creates a
  // new instance.
  public static InboxAdDbInserter newInstance(MailRepository mailRepository,
      FolderRepository folderRepository, InboxAdMailListInserter inboxAdMailListInserter,
      MailAppMonProxy mailAppMonProxy, InboxAdPreferences inboxAdPreferences,
      InboxAdRoomDatabase inboxAdRoomDatabase,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      VirtualFolderRepository virtualFolderRepository, MailSyncRepository mailSyncRepository,
      Lazy<TrackAndTraceRepo> trackAndTraceRepo, Preferences preferences) {
    return new InboxAdDbInserter(mailRepository, folderRepository, inboxAdMailListInserter, mailAppMonProxy, inboxAdPreferences, inboxAdRoomDatabase, smartCategoriesForInboxAdProvider, virtualFolderRepository, mailSyncRepository, trackAndTraceRepo, preferences);
  }
}
