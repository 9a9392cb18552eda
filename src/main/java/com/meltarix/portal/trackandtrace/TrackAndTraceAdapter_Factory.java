/*
 * Dagger factory that builds a TrackAndTraceAdapter from seven injected providers. create only
 * stores the providers. Each get call resolves six of them at once and passes them, with the
 * account manager provider wrapped in a lazy holder, to newInstance, which calls the adapter's
 * constructor. The factory caches nothing itself, so every get returns a new adapter built from
 * whatever the providers hand out at that moment.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class TrackAndTraceAdapter_Factory implements Factory<TrackAndTraceAdapter> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  // The only dependency not resolved in get; it reaches the adapter as a Lazy, so the account
  // manager is obtained only when the adapter first asks for it.
  private final Provider<AccountManager> accountManagerProvider;

  public TrackAndTraceAdapter_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public TrackAndTraceAdapter get() {
    // Java evaluates arguments left to right, so the six providers are queried in constructor
    // order. DoubleCheck.lazy does not call the account manager provider yet; it returns a Lazy
    // that calls it on its first get and then keeps that value. Each adapter gets its own Lazy, so
    // the cached account manager belongs to one adapter, not to every adapter this factory builds.
    return newInstance(mailCommunicatorProviderProvider.get(), folderHelperWrapperProvider.get(), searchRepoProvider.get(), persistentCommandEnqueuerProvider.get(), textBodyDownloaderProvider.get(), inboxAdDbInserterProvider.get(), DoubleCheck.lazy(accountManagerProvider));
  }

  public static TrackAndTraceAdapter_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Resolves nothing; dependencies are fetched only when get runs.
    return new TrackAndTraceAdapter_Factory(mailCommunicatorProviderProvider, folderHelperWrapperProvider, searchRepoProvider, persistentCommandEnqueuerProvider, textBodyDownloaderProvider, inboxAdDbInserterProvider, accountManagerProvider);
  }

  // Takes already resolved values, so callers holding instances can build the adapter without
  // providers; the argument order must match the adapter's constructor.
  public static TrackAndTraceAdapter newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      FolderHelperWrapper folderHelperWrapper, SearchRepo searchRepo,
      PersistentCommandEnqueuer persistentCommandEnqueuer, TextBodyDownloader textBodyDownloader,
      InboxAdDbInserter inboxAdDbInserter, Lazy<AccountManager> accountManager) {
    return new TrackAndTraceAdapter(mailCommunicatorProvider, folderHelperWrapper, searchRepo, persistentCommandEnqueuer, textBodyDownloader, inboxAdDbInserter, accountManager);
  }
}
