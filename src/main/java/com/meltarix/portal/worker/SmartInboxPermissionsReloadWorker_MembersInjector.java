/*
 * Fills the two injected fields of a SmartInboxPermissionsReloadWorker: injectMembers takes one
 * value from each provider and writes it through a static setter. The worker's init block calls
 * the application component's inject(this), and its doWork reads preferences first and the
 * permission store second, so both must be set before WorkManager runs it.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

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
public final class SmartInboxPermissionsReloadWorker_MembersInjector implements MembersInjector<SmartInboxPermissionsReloadWorker> {
  // Held as providers so nothing is fetched until injection; each injectMembers call reads both
  // again.
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartInboxPermissionsReloadWorker_MembersInjector(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SmartInboxPermissionsReloadWorker> create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    return new SmartInboxPermissionsReloadWorker_MembersInjector(smartInboxPermissionStoreProvider, preferencesProvider);
  }

  // The store is written before preferences; if the store's provider throws, preferences stays
  // unset and reading it would throw UninitializedPropertyAccessException.
  @Override
  public void injectMembers(SmartInboxPermissionsReloadWorker instance) {
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // A direct field write, possible because lateinit properties expose public backing fields.
  @InjectedFieldSignature("com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(SmartInboxPermissionsReloadWorker instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker.preferences")
  public static void injectPreferences(SmartInboxPermissionsReloadWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
