/*
 * Puts the two migrators into an OnModuleAppUpdateReceiver by field assignment. The constructor,
 * or create, keeps one provider per field. injectMembers then takes a value from each provider and
 * hands it to the matching static inject method, which writes the field. The static methods also
 * work on their own, to set one field without any provider.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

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
public final class OnModuleAppUpdateReceiver_MembersInjector implements MembersInjector<OnModuleAppUpdateReceiver> {
  // Providers are held instead of values, so each injectMembers call asks them again and one
  // injector can fill any number of receivers.
  private final Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider;

  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  public OnModuleAppUpdateReceiver_MembersInjector(
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider,
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider) {
    this.upsellingConfigMigratorProvider = upsellingConfigMigratorProvider;
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
  }

  public static MembersInjector<OnModuleAppUpdateReceiver> create(
      Provider<UpsellingConfigMigrator> upsellingConfigMigratorProvider,
      Provider<BackupFoldersMigrator> backupFoldersMigratorProvider) {
    return new OnModuleAppUpdateReceiver_MembersInjector(upsellingConfigMigratorProvider, backupFoldersMigratorProvider);
  }

  @Override
  public void injectMembers(OnModuleAppUpdateReceiver instance) {
    // Each call sets both fields, the upselling migrator first; this method reads neither of them.
    injectUpsellingConfigMigrator(instance, upsellingConfigMigratorProvider.get());
    injectBackupFoldersMigrator(instance, backupFoldersMigratorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver.upsellingConfigMigrator")
  public static void injectUpsellingConfigMigrator(OnModuleAppUpdateReceiver instance,
      UpsellingConfigMigrator upsellingConfigMigrator) {
    // The field is written directly, so it must be visible from this package and must not be
    // private.
    instance.upsellingConfigMigrator = upsellingConfigMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver.backupFoldersMigrator")
  public static void injectBackupFoldersMigrator(OnModuleAppUpdateReceiver instance,
      BackupFoldersMigrator backupFoldersMigrator) {
    instance.backupFoldersMigrator = backupFoldersMigrator;
  }
}
