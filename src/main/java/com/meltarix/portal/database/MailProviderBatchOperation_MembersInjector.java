package com.meltarix.portal.database;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.MailRepository;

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
public final class MailProviderBatchOperation_MembersInjector implements MembersInjector<MailProviderBatchOperation> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Context> applicationContextProvider;

  public MailProviderBatchOperation_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<MailDatabase> mailDatabaseProvider, Provider<Context> applicationContextProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<MailProviderBatchOperation> create(
      Provider<MailRepository> mailRepositoryProvider, Provider<MailDatabase> mailDatabaseProvider,
      Provider<Context> applicationContextProvider) {
    return new MailProviderBatchOperation_MembersInjector(mailRepositoryProvider, mailDatabaseProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(MailProviderBatchOperation instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.mailRepository")
  public static void injectMailRepository(MailProviderBatchOperation instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.mailDatabase")
  public static void injectMailDatabase(MailProviderBatchOperation instance,
      MailDatabase mailDatabase) {
    instance.mailDatabase = mailDatabase;
  }

  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.applicationContext")
  public static void injectApplicationContext(MailProviderBatchOperation instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
