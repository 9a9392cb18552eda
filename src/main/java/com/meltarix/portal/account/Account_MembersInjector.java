/*
 * Fills the seven @Inject fields of an Account that was already constructed elsewhere.
 * injectMembers pulls one value from each provider and writes it through the matching static
 * inject method. The fields stay unset until injectMembers has run, so it must be called before
 * the Account uses them. Each static method can also be called alone to set a single field.
 */
package com.meltarix.portal.account;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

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
public final class Account_MembersInjector implements MembersInjector<Account> {
  // One provider is kept per field, so each injectMembers call asks again. A scoped binding such
  // as the singleton AccountIdProvider still yields the same object each time.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<AccountIdProvider> accountIdProviderProvider;

  private final Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider;

  public Account_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProviderProvider,
      Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.accountIdProviderProvider = accountIdProviderProvider;
    this.keystoreTokenMigrationCallbackProvider = keystoreTokenMigrationCallbackProvider;
  }

  // Only forwards to the constructor, keeping the seven providers in one fixed order.
  public static MembersInjector<Account> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProviderProvider,
      Provider<AndroidKeystoreTokenMigrationCallback> keystoreTokenMigrationCallbackProvider) {
    return new Account_MembersInjector(mailProviderClientProvider, applicationProvider, contextProvider, tracoUserConsentStorageProvider, jsonAuthorityConfigFactoryFactoryProvider, accountIdProviderProvider, keystoreTokenMigrationCallbackProvider);
  }

  // Fields are set one after another. If a provider throws, the fields after it stay unset on this
  // instance.
  @Override
  public void injectMembers(Account instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectContext(instance, contextProvider.get());
    injectTracoUserConsentStorage(instance, tracoUserConsentStorageProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectAccountIdProvider(instance, accountIdProviderProvider.get());
    injectKeystoreTokenMigrationCallback(instance, keystoreTokenMigrationCallbackProvider.get());
  }

  // Writes the field directly, which needs it to be visible from this package. The annotation
  // names the field being targeted.
  @InjectedFieldSignature("com.meltarix.portal.account.Account.mailProviderClient")
  public static void injectMailProviderClient(Account instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  // The application and the plain Context come from separate providers and land in separate
  // fields.
  @InjectedFieldSignature("com.meltarix.portal.account.Account.application")
  public static void injectApplication(Account instance, MailApplication application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.context")
  public static void injectContext(Account instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.tracoUserConsentStorage")
  public static void injectTracoUserConsentStorage(Account instance,
      TracoUserConsentStorage tracoUserConsentStorage) {
    instance.tracoUserConsentStorage = tracoUserConsentStorage;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.jsonAuthorityConfigFactoryFactory")
  public static void injectJsonAuthorityConfigFactoryFactory(Account instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  // Every Account injected this way shares the one app-wide AccountIdProvider.
  @InjectedFieldSignature("com.meltarix.portal.account.Account.accountIdProvider")
  public static void injectAccountIdProvider(Account instance,
      AccountIdProvider accountIdProvider) {
    instance.accountIdProvider = accountIdProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.Account.keystoreTokenMigrationCallback")
  public static void injectKeystoreTokenMigrationCallback(Account instance,
      AndroidKeystoreTokenMigrationCallback keystoreTokenMigrationCallback) {
    instance.keystoreTokenMigrationCallback = keystoreTokenMigrationCallback;
  }
}
