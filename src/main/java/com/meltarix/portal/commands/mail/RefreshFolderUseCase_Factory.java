/*
 * Builds a RefreshFolderUseCase from its one mail syncer provider. The empty @ScopeMetadata marks
 * it as unscoped, and each get() returns a new use case holding whatever syncer the provider gives
 * at that moment.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.core.restmail.sync.MailSyncer;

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
public final class RefreshFolderUseCase_Factory implements Factory<RefreshFolderUseCase> {
  private final Provider<MailSyncer> mailSyncerProvider;

  public RefreshFolderUseCase_Factory(Provider<MailSyncer> mailSyncerProvider) {
    this.mailSyncerProvider = mailSyncerProvider;
  }

  @Override
  public RefreshFolderUseCase get() {
    // Nothing is cached: two get() calls give two separate use cases.
    return newInstance(mailSyncerProvider.get());
  }

  public static RefreshFolderUseCase_Factory create(Provider<MailSyncer> mailSyncerProvider) {
    return new RefreshFolderUseCase_Factory(mailSyncerProvider);
  }

  public static RefreshFolderUseCase newInstance(MailSyncer mailSyncer) {
    return new RefreshFolderUseCase(mailSyncer);
  }
}
