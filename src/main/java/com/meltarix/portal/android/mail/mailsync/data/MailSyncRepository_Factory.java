/*
 * Builds MailSyncRepository for Dagger. The factory keeps a provider of the mail database and, on
 * each get, asks it for the database and constructs a new repository, so nothing is cached here.
 * create wraps a provider, and newInstance builds directly from a database.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class MailSyncRepository_Factory implements Factory<MailSyncRepository> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  public MailSyncRepository_Factory(Provider<MailDatabase> mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public MailSyncRepository get() {
    // The provider is queried on every call, so each repository gets whatever database the
    // provider answers at that time.
    return newInstance(mailDatabaseProvider.get());
  }

  public static MailSyncRepository_Factory create(Provider<MailDatabase> mailDatabaseProvider) {
    return new MailSyncRepository_Factory(mailDatabaseProvider);
  }

  public static MailSyncRepository newInstance(MailDatabase mailDatabase) {
    return new MailSyncRepository(mailDatabase);
  }
}
