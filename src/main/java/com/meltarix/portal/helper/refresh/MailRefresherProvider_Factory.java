/*
 * Dagger Factory that builds MailRefresherProvider instances. It stores one javax.inject.Provider
 * per constructor dependency and resolves none of them until get() is called. get() then passes
 * the thirteen resolved values to the MailRefresherProvider constructor through newInstance.
 * create builds the factory for callers that hold providers. newInstance lets callers that already
 * have the dependencies build the object directly.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailRefresherProvider_Factory implements Factory<MailRefresherProvider> {
  /**
   * One provider per MailRefresherProvider constructor parameter, in the same order. Only the
   * provider references are kept, so no dependency is created when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it is likewise a Provider, here
   * of NotificationDelayProvider.
   */
  private final Provider<NotificationDelayProvider> notificationDelayProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * Corresponds to the last constructor parameter, and so comes last in every argument list here.
   */
  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Assigns each provider to its field without calling get on it, so building the factory creates
   * no dependencies.
   */
  public MailRefresherProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NotificationDelayProvider> notificationDelayProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.notificationDelayProvider = notificationDelayProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailRefresherProvider get() {
    // Calls get on every provider each time, in constructor order, and builds a new
    // MailRefresherProvider per call. Whether the dependencies themselves are shared between calls
    // depends on how each provider is scoped. The argument order must match newInstance, which in
    // turn matches the MailRefresherProvider constructor.
    return newInstance(contextProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), messageNotificationBuilderProvider.get(), virtualFolderRepositoryProvider.get(), outboxSyncWorkerEnqueuerProvider.get(), mailFolderTreeRefresherProvider.get(), notificationDelayProvider.get(), smartInboxPermissionStoreProvider.get(), timeRetrieverProvider.get(), crashManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It resolves nothing;
   * resolution waits until get() is called.
   */
  public static MailRefresherProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NotificationDelayProvider> notificationDelayProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new MailRefresherProvider_Factory(contextProvider, preferencesProvider, folderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, virtualFolderRepositoryProvider, outboxSyncWorkerEnqueuerProvider, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider, timeRetrieverProvider, crashManagerProvider);
  }

  /**
   * Builds MailRefresherProvider directly from already resolved dependencies, without going
   * through the providers. get() also routes through here, so both paths construct the object the
   * same way.
   */
  public static MailRefresherProvider newInstance(Context context, Preferences preferences,
      FolderRepository folderRepository, PersistentCommandEnqueuer persistentCommandEnqueuer,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      MessageNotificationBuilder messageNotificationBuilder,
      VirtualFolderRepository virtualFolderRepository,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer,
      MailFolderTreeRefresher mailFolderTreeRefresher,
      NotificationDelayProvider notificationDelayProvider,
      SmartInboxPermissionStore smartInboxPermissionStore, TimeRetriever timeRetriever,
      CrashManager crashManager) {
    // Forwards the arguments in the exact constructor order; the constructor stores them as given,
    // with no checks.
    return new MailRefresherProvider(context, preferences, folderRepository, persistentCommandEnqueuer, connectivityManagerWrapper, messageNotificationBuilder, virtualFolderRepository, outboxSyncWorkerEnqueuer, mailFolderTreeRefresher, notificationDelayProvider, smartInboxPermissionStore, timeRetriever, crashManager);
  }
}
