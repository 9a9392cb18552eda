/*
 * Sets the moduleAdapter field of a fragment that was built elsewhere, taking the value from a
 * Provider at the moment of injection. injectMembers is the entry point for each instance. The
 * static injectModuleAdapter does the bare assignment and can also be called directly with a value
 * the caller already holds.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the module adapter of an UnsubscribeConsentDialogFragment that already exists.
 */
@DaggerGenerated
@QualifierMetadata
public final class UnsubscribeConsentDialogFragment_MembersInjector implements MembersInjector<UnsubscribeConsentDialogFragment> {
  /**
   * This provider is asked again on every injectMembers call, so each fragment gets whatever the
   * provider returns at that moment.
   */
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public UnsubscribeConsentDialogFragment_MembersInjector(Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<UnsubscribeConsentDialogFragment> create(Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new UnsubscribeConsentDialogFragment_MembersInjector(moduleAdapterProvider);
  }

  @Override
  public void injectMembers(UnsubscribeConsentDialogFragment instance) {
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment.moduleAdapter")
  public static void injectModuleAdapter(UnsubscribeConsentDialogFragment instance, MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}
