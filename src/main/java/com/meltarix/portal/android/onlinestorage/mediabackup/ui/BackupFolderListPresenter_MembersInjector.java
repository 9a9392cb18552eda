/*
 * Fills the five injected fields of a BackupFolderListPresenter for Dagger. It keeps one Provider
 * per field, and injectMembers asks each provider for a value and passes it to a static setter
 * that assigns the field directly. The static setters can also be called on their own with a ready
 * value. The presenter's fields are lateinit, so any use of them before injectMembers or these
 * setters have run throws.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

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
public final class BackupFolderListPresenter_MembersInjector implements MembersInjector<BackupFolderListPresenter> {
  // There is one Provider per injected field. get is called again on every injectMembers, so
  // whether instances are shared is up to the providers.
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  private final Provider<BackupFolderListFinishedEventBus> eventBusProvider;

  public BackupFolderListPresenter_MembersInjector(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<BackupFolderListFinishedEventBus> eventBusProvider) {
    // The providers are only stored here; nothing is created until injectMembers runs.
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  // This static entry wraps the five providers in a new injector.
  public static MembersInjector<BackupFolderListPresenter> create(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<BackupFolderListFinishedEventBus> eventBusProvider) {
    return new BackupFolderListPresenter_MembersInjector(syncDatabaseHelperProvider, autoUploadManagerProvider, rxCommandExecutorProvider, backupFolderHelperToolsProvider, eventBusProvider);
  }

  // Fields are set in declaration order; if a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(BackupFolderListPresenter instance) {
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  // Writes the field straight into the presenter; the annotation records which field this setter
  // fills.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.syncDatabaseHelper")
  public static void injectSyncDatabaseHelper(BackupFolderListPresenter instance,
      SyncDatabaseHelper syncDatabaseHelper) {
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  // Sets autoUploadManager, which save consults only after the new paths have been written.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.autoUploadManager")
  public static void injectAutoUploadManager(BackupFolderListPresenter instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  // Sets rxCommandExecutor, which both attach and save of the presenter run their work through.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.rxCommandExecutor")
  public static void injectRxCommandExecutor(BackupFolderListPresenter instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  // Sets backupFolderHelperTools, which the presenter uses to list the folders and to write the
  // choice.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(BackupFolderListPresenter instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }

  // Sets eventBus, which the presenter posts to once a save has completed.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.eventBus")
  public static void injectEventBus(BackupFolderListPresenter instance,
      BackupFolderListFinishedEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
