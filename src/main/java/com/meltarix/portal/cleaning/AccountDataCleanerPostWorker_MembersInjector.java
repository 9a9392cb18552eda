/*
 * Writes six dependencies into the fields of an AccountDataCleanerPostWorker whose instance is
 * created elsewhere, so it cannot receive them through a constructor. A component gets the
 * injector through create with one provider per field. injectMembers then takes one value from
 * each provider and hands it to a matching static setter, which assigns the field directly. The
 * static setters can also be called on their own to fill a single field.
 */
package com.meltarix.portal.cleaning;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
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
public final class AccountDataCleanerPostWorker_MembersInjector implements MembersInjector<AccountDataCleanerPostWorker> {
  // Providers are kept rather than values, so each injectMembers call fetches its values again.
  // Whether those values are new or shared objects depends on how each provider is bound.
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<SmartInboxPermissionStore> permissionStoreProvider;

  private final Provider<LoginWizardStorage> loginWizardStorageProvider;

  // Stores the providers without calling them or checking them for null; nothing is fetched until
  // injectMembers runs.
  public AccountDataCleanerPostWorker_MembersInjector(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.permissionStoreProvider = permissionStoreProvider;
    this.loginWizardStorageProvider = loginWizardStorageProvider;
  }

  // Does the same as the constructor; this is the entry point a component uses to get the
  // injector.
  public static MembersInjector<AccountDataCleanerPostWorker> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    return new AccountDataCleanerPostWorker_MembersInjector(payMailManagerProvider, preferencesProvider, feedbackDataRepositoryProvider, crashManagerProvider, permissionStoreProvider, loginWizardStorageProvider);
  }

  @Override
  public void injectMembers(AccountDataCleanerPostWorker instance) {
    // Fields are filled in this order, and each provider's get() is called just before its
    // assignment. If, say, the crash manager's provider throws, payMailManager, preferences and
    // feedbackDataRepository are already set and the last three stay unset.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeedbackDataRepository(instance, feedbackDataRepositoryProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPermissionStore(instance, permissionStoreProvider.get());
    injectLoginWizardStorage(instance, loginWizardStorageProvider.get());
  }

  // The annotation names the field this setter writes. The assignment below reaches the field
  // directly, so the field must stay visible from this package.
  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.payMailManager")
  public static void injectPayMailManager(AccountDataCleanerPostWorker instance,
      PayMailManager payMailManager) {
    // Plain assignment with no null check: a null from the provider is stored as it is and
    // replaces any earlier value.
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.preferences")
  public static void injectPreferences(AccountDataCleanerPostWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.feedbackDataRepository")
  public static void injectFeedbackDataRepository(AccountDataCleanerPostWorker instance,
      FeedbackDataRepository feedbackDataRepository) {
    instance.feedbackDataRepository = feedbackDataRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.crashManager")
  public static void injectCrashManager(AccountDataCleanerPostWorker instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.permissionStore")
  public static void injectPermissionStore(AccountDataCleanerPostWorker instance,
      SmartInboxPermissionStore permissionStore) {
    instance.permissionStore = permissionStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.cleaning.AccountDataCleanerPostWorker.loginWizardStorage")
  public static void injectLoginWizardStorage(AccountDataCleanerPostWorker instance,
      LoginWizardStorage loginWizardStorage) {
    // A new injected field in the worker needs its own provider field, constructor and create
    // parameter, a setter like this one, and a call in injectMembers.
    instance.loginWizardStorage = loginWizardStorage;
  }
}
