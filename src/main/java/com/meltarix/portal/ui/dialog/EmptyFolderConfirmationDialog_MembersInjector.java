/*
 * Fills the mailListModuleAdapter field of an EmptyFolderConfirmationDialog from a Provider.
 * injectMembers asks the provider for an instance and hands it to the static setter, which writes
 * the field directly.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class EmptyFolderConfirmationDialog_MembersInjector implements MembersInjector<EmptyFolderConfirmationDialog> {
  // The provider is queried once per injectMembers call, so whether dialogs share one adapter
  // depends on how the provider was bound.
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public EmptyFolderConfirmationDialog_MembersInjector(Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  public static MembersInjector<EmptyFolderConfirmationDialog> create(Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new EmptyFolderConfirmationDialog_MembersInjector(mailListModuleAdapterProvider);
  }

  @Override
  public void injectMembers(EmptyFolderConfirmationDialog instance) {
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(EmptyFolderConfirmationDialog instance, MailListModuleAdapter mailListModuleAdapter) {
    // The field is assigned directly, so mailListModuleAdapter must be a lateinit field visible
    // from this package.
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }
}
