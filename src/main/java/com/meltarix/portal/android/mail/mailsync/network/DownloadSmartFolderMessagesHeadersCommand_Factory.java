/*
 * Supplies DownloadSmartFolderMessagesHeadersCommand to Dagger. The factory keeps a provider of
 * MailSyncModuleAdapter; get() takes an adapter from it and passes it to newInstance(), which
 * calls the command's constructor. create() wraps a given provider in a new factory, and
 * newInstance() also serves callers that already hold an adapter.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope means nothing is kept between calls: each get() answers a separate command.
 */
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
public final class DownloadSmartFolderMessagesHeadersCommand_Factory implements Factory<DownloadSmartFolderMessagesHeadersCommand> {
  // Read only in get(), once for each command built; the constructor only stores it.
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  public DownloadSmartFolderMessagesHeadersCommand_Factory(
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public DownloadSmartFolderMessagesHeadersCommand get() {
    return newInstance(mailSyncModuleAdapterProvider.get());
  }

  public static DownloadSmartFolderMessagesHeadersCommand_Factory create(
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    return new DownloadSmartFolderMessagesHeadersCommand_Factory(mailSyncModuleAdapterProvider);
  }

  public static DownloadSmartFolderMessagesHeadersCommand newInstance(
      MailSyncModuleAdapter mailSyncModuleAdapter) {
    return new DownloadSmartFolderMessagesHeadersCommand(mailSyncModuleAdapter);
  }
}
