/*
 * Provides MailDatabase to the mail list component: a thin wrapper over
 * MailListInjectionModule.provideMailDatabase that adds a null check and keeps no database of its
 * own.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.database.room.MailDatabase;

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
public final class MailListInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideMailDatabaseFactory(MailListInjectionModule module) {
    this.module = module;
  }

  // Forwards to the static provideMailDatabase with the stored module.
  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  // One new factory per create call.
  public static MailListInjectionModule_ProvideMailDatabaseFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideMailDatabaseFactory(module);
  }

  public static MailDatabase provideMailDatabase(MailListInjectionModule instance) {
    // A null database from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMailDatabase());
  }
}
