/*
 * Builds VirtualFolderRepository objects and passes the MailDatabase provider through
 * DoubleCheck.lazy. The database is looked up only when the repository first calls get() on that
 * Lazy, and is then reused by that repository. The empty @ScopeMetadata marks the binding as
 * unscoped, so each get() makes a new repository with its own lazy wrapper.
 */
package com.meltarix.portal.android.mail.mailsync.repo;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VirtualFolderRepository_Factory implements Factory<VirtualFolderRepository> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  public VirtualFolderRepository_Factory(Provider<MailDatabase> mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static VirtualFolderRepository_Factory create(
      Provider<MailDatabase> mailDatabaseProvider) {
    return new VirtualFolderRepository_Factory(mailDatabaseProvider);
  }

  public static VirtualFolderRepository newInstance(Lazy<MailDatabase> mailDatabase) {
    return new VirtualFolderRepository(mailDatabase);
  }
}
