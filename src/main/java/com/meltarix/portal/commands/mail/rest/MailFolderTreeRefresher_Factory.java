/*
 * Builds MailFolderTreeRefresher instances for Dagger: the factory keeps a provider of the list
 * operation and, on each get, takes an operation from it and passes it to the refresher's
 * constructor. The static create and newInstance let wiring code build the factory or a refresher
 * without going through get.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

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
public final class MailFolderTreeRefresher_Factory implements Factory<MailFolderTreeRefresher> {
  // This is asked again on every get, so whether refreshers share one operation depends on how the
  // provider is scoped.
  private final Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

  public MailFolderTreeRefresher_Factory(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    this.listSmartFolderOperationProvider = listSmartFolderOperationProvider;
  }

  @Override
  public MailFolderTreeRefresher get() {
    return newInstance(listSmartFolderOperationProvider.get());
  }

  public static MailFolderTreeRefresher_Factory create(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    return new MailFolderTreeRefresher_Factory(listSmartFolderOperationProvider);
  }

  // This skips the provider: the caller hands over the operation directly.
  public static MailFolderTreeRefresher newInstance(
      ListSmartFolderOperation listSmartFolderOperation) {
    return new MailFolderTreeRefresher(listSmartFolderOperation);
  }
}
