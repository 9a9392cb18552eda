/*
 * Supplies SmartInboxPermissionNetworkHandler to Dagger from one provider of its only dependency.
 * get resolves that provider and builds a new handler on each call, while newInstance serves
 * callers that already hold the value.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.network.MailCommunicatorProvider;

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
public final class SmartInboxPermissionNetworkHandler_Factory implements Factory<SmartInboxPermissionNetworkHandler> {
  // Wraps the MailCommunicatorProvider dependency in a Dagger Provider; it is resolved only when
  // get runs.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public SmartInboxPermissionNetworkHandler_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public SmartInboxPermissionNetworkHandler get() {
    // Nothing is cached here: two get calls give two handlers sharing whatever the provider
    // returns.
    return newInstance(mailCommunicatorProviderProvider.get());
  }

  public static SmartInboxPermissionNetworkHandler_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new SmartInboxPermissionNetworkHandler_Factory(mailCommunicatorProviderProvider);
  }

  public static SmartInboxPermissionNetworkHandler newInstance(
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new SmartInboxPermissionNetworkHandler(mailCommunicatorProvider);
  }
}
