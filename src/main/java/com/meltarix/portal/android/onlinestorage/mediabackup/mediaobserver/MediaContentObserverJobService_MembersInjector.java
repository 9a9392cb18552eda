/*
 * Fills the four injected fields of MediaContentObserverJobService: the command executor, the auto
 * backup offer, the permission checker and the folder helper. The service asks its application
 * component to inject it in onCreate, before onStartJob reads these fields. injectMembers takes
 * one value from each provider and hands it to a static setter per field; the setters can also be
 * called on their own. If injection is skipped, the lateinit fields stay unset and reading one
 * throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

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
public final class MediaContentObserverJobService_MembersInjector implements MembersInjector<MediaContentObserverJobService> {
  // Providers are kept rather than values, so each injectMembers call fetches its values then;
  // whether they are new or shared objects is up to the providers.
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  public MediaContentObserverJobService_MembersInjector(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  // create returns a new injector around the given providers on each call.
  public static MembersInjector<MediaContentObserverJobService> create(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new MediaContentObserverJobService_MembersInjector(rxCommandExecutorProvider, autoBackupAdvertisingProvider, androidPermissionsProvider, backupFolderHelperToolsProvider);
  }

  @Override
  public void injectMembers(MediaContentObserverJobService instance) {
    // Fields are set in declaration order; the service reads none of them until onStartJob, so the
    // order does not matter to it.
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  // The annotation records the full name of the field this setter writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.rxCommandExecutor")
  public static void injectRxCommandExecutor(MediaContentObserverJobService instance,
      RxCommandExecutor rxCommandExecutor) {
    // Direct assignment works because a Kotlin lateinit property exposes its backing field with
    // the setter's visibility, here public.
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.autoBackupAdvertising")
  public static void injectAutoBackupAdvertising(MediaContentObserverJobService instance,
      AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.androidPermissions")
  public static void injectAndroidPermissions(MediaContentObserverJobService instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  // Like the other setters, this one overwrites any value the field already holds; calling it
  // twice keeps the last value.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(MediaContentObserverJobService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
