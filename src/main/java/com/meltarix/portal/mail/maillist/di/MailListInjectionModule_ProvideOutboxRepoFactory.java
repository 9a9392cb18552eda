/*
 * Makes OutboxRepo available to the mail list graph by calling
 * MailListInjectionModule.provideOutboxRepo on each get(); the static provideOutboxRepo carries
 * that call plus a null check, so both paths behave alike.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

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
public final class MailListInjectionModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final MailListInjectionModule module;

  // Takes the module as given; there is no null check on it here.
  public MailListInjectionModule_ProvideOutboxRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static MailListInjectionModule_ProvideOutboxRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(MailListInjectionModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxRepo());
  }
}
