/*
 * Supplies PollController objects from eight providers. get() resolves six of them at once and
 * wraps the two worker enqueuer providers in DoubleCheck.lazy. PollController therefore receives
 * Lazy handles, and each enqueuer is created only on the first get() of its Lazy. newInstance has
 * the same shape, so direct callers must also pass Lazy for the two enqueuers.
 */
package com.meltarix.portal.poll;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The PollController binding carries no scope and this class keeps no instance, so every get()
 * builds a new controller.
 */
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
public final class PollController_Factory implements Factory<PollController> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  // Kept as a plain Provider like the others; the Lazy wrapping happens in get(), not in these
  // fields.
  private final Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider;

  private final Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public PollController_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
    this.reschedulePollWorkerEnqueuerProvider = reschedulePollWorkerEnqueuerProvider;
    this.pollWorkerEnqueuerProvider = pollWorkerEnqueuerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public PollController get() {
    // A new DoubleCheck lazy is made on each get(). Two PollController objects therefore share
    // cached enqueuers only if the providers themselves return the same object. The first get() on
    // a Lazy asks its provider once and caches the result, which later calls, on any thread,
    // reuse. For example, a controller that never touches the reschedule enqueuer never causes
    // ReschedulePollWorker.Enqueuer to be built.
    return newInstance(preferencesProvider.get(), folderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(reschedulePollWorkerEnqueuerProvider), DoubleCheck.lazy(pollWorkerEnqueuerProvider), timeRetrieverProvider.get(), mailFolderTreeRefresherProvider.get(), crashManagerProvider.get());
  }

  public static PollController_Factory create(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new PollController_Factory(preferencesProvider, folderRepositoryProvider, refreshFolderUseCaseProvider, reschedulePollWorkerEnqueuerProvider, pollWorkerEnqueuerProvider, timeRetrieverProvider, mailFolderTreeRefresherProvider, crashManagerProvider);
  }

  // Taking the two enqueuers as Lazy means building the controller does not itself require them to
  // exist yet. The other six arguments must already be resolved.
  public static PollController newInstance(Preferences preferences,
      FolderRepository folderRepository, RefreshFolderUseCase refreshFolderUseCase,
      Lazy<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuer,
      Lazy<PollWorker.Enqueuer> pollWorkerEnqueuer, TimeRetriever timeRetriever,
      MailFolderTreeRefresher mailFolderTreeRefresher, CrashManager crashManager) {
    return new PollController(preferences, folderRepository, refreshFolderUseCase, reschedulePollWorkerEnqueuer, pollWorkerEnqueuer, timeRetriever, mailFolderTreeRefresher, crashManager);
  }
}
