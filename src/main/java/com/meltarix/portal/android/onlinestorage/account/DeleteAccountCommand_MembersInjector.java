/*
 * Fills the five injected fields of a DeleteAccountCommand from providers. create and the
 * constructor only store the providers. injectMembers asks each provider for a value when
 * injection happens and assigns it through the matching static inject method, in the order the
 * fields are declared. The static methods are public and each sets one field, so a single field
 * can be assigned without going through the providers.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;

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
public final class DeleteAccountCommand_MembersInjector implements MembersInjector<DeleteAccountCommand> {
  // Providers are kept instead of values, so each injectMembers call reads them again; whether
  // that returns the same instance each time depends on the provider.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> helperProvider;

  private final Provider<ModuleDataCleaner> moduleDataCleanerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  public DeleteAccountCommand_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<TransferQueueHelper> helperProvider,
      Provider<ModuleDataCleaner> moduleDataCleanerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.moduleDataCleanerProvider = moduleDataCleanerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
  }

  // Does the same as the constructor but returns the injector as its interface type.
  public static MembersInjector<DeleteAccountCommand> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<TransferQueueHelper> helperProvider,
      Provider<ModuleDataCleaner> moduleDataCleanerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    return new DeleteAccountCommand_MembersInjector(onlineStorageAccountManagerProvider, contextProvider, helperProvider, moduleDataCleanerProvider, moduleNotificationManagerProvider);
  }

  // If a provider throws, the fields after it stay unset. They are lateinit, so reading one of
  // them later fails with UninitializedPropertyAccessException.
  @Override
  public void injectMembers(DeleteAccountCommand instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectHelper(instance, helperProvider.get());
    injectModuleDataCleaner(instance, moduleDataCleanerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
  }

  // Assigns the field directly; lateinit makes the property's backing field visible from Java. The
  // annotation records which field this method targets.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(DeleteAccountCommand instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.context")
  public static void injectContext(DeleteAccountCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.helper")
  public static void injectHelper(DeleteAccountCommand instance, TransferQueueHelper helper) {
    instance.helper = helper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.moduleDataCleaner")
  public static void injectModuleDataCleaner(DeleteAccountCommand instance,
      ModuleDataCleaner moduleDataCleaner) {
    instance.moduleDataCleaner = moduleDataCleaner;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand.moduleNotificationManager")
  public static void injectModuleNotificationManager(DeleteAccountCommand instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }
}
