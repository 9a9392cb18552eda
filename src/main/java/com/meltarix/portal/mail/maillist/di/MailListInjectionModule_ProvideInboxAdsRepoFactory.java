/*
 * Provides InboxAdsRepository from MailListInjectionModule.provideInboxAdsRepo, through get() or
 * the static method of the same name, with a null check on the module's answer.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.repository.InboxAdsRepository;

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
public final class MailListInjectionModule_ProvideInboxAdsRepoFactory implements Factory<InboxAdsRepository> {
  // Assigned in the constructor and never replaced.
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideInboxAdsRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public InboxAdsRepository get() {
    return provideInboxAdsRepo(module);
  }

  // Wraps the given module in a new factory.
  public static MailListInjectionModule_ProvideInboxAdsRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideInboxAdsRepoFactory(module);
  }

  public static InboxAdsRepository provideInboxAdsRepo(MailListInjectionModule instance) {
    // Fails with NullPointerException if the module yields no repository.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdsRepo());
  }
}
