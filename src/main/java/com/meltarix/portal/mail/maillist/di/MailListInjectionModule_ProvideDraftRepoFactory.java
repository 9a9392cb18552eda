/*
 * Supplies DraftRepo to the mail list component via MailListInjectionModule.provideDraftRepo, with
 * a non-null check on the result; get() and the static provideDraftRepo lead to the same call.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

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
public final class MailListInjectionModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideDraftRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  // Each call reaches the module anew; this class holds no repository.
  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static MailListInjectionModule_ProvideDraftRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideDraftRepoFactory(module);
  }

  public static DraftRepo provideDraftRepo(MailListInjectionModule instance) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftRepo());
  }
}
