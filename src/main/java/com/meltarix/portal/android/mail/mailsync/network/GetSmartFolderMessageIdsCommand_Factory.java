/*
 * Supplies GetSmartFolderMessageIdsCommand to Dagger. A provider of MailSyncModuleAdapter is kept
 * in the factory, and every get() takes one adapter from it and builds the command through
 * newInstance(). create() makes a new factory around a given provider.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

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
public final class GetSmartFolderMessageIdsCommand_Factory implements Factory<GetSmartFolderMessageIdsCommand> {
  // Not read until get(), so a provider that is not ready yet can still be stored here.
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  public GetSmartFolderMessageIdsCommand_Factory(
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public GetSmartFolderMessageIdsCommand get() {
    // A new command on each call; no instance is cached in this factory.
    return newInstance(mailSyncModuleAdapterProvider.get());
  }

  public static GetSmartFolderMessageIdsCommand_Factory create(
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    return new GetSmartFolderMessageIdsCommand_Factory(mailSyncModuleAdapterProvider);
  }

  public static GetSmartFolderMessageIdsCommand newInstance(
      MailSyncModuleAdapter mailSyncModuleAdapter) {
    return new GetSmartFolderMessageIdsCommand(mailSyncModuleAdapter);
  }
}
