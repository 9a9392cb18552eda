/*
 * Exposes the InboxAdRoomDatabase from MailListInjectionModule to the mail list's dependency
 * graph. get() defers to the static provideInboxAdRoomDatabase, which calls the module and throws
 * on a null database; how often a database is built depends on the module, not this factory.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdRoomDatabase(module);
  }

  public static MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory(module);
  }

  // No caching here: two get() calls mean two calls into the module.
  public static InboxAdRoomDatabase provideInboxAdRoomDatabase(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdRoomDatabase());
  }
}
