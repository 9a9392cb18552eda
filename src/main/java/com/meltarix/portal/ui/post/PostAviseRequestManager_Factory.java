/*
 * A Dagger `Factory` for `PostAviseRequestManager`. It keeps one provider of
 * `MailCommunicatorProvider`, and every `get()` resolves that provider and passes the result to
 * `newInstance`, which calls the constructor. No scope is recorded, so nothing here keeps or
 * shares an instance between calls.
 */
package com.meltarix.portal.ui.post;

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
public final class PostAviseRequestManager_Factory implements Factory<PostAviseRequestManager> {
  // Resolved only inside `get()`, never when the factory is constructed.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public PostAviseRequestManager_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public PostAviseRequestManager get() {
    // Builds a new manager on each call, with whatever communicator provider the provider returns
    // at that moment.
    return newInstance(mailCommunicatorProviderProvider.get());
  }

  public static PostAviseRequestManager_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new PostAviseRequestManager_Factory(mailCommunicatorProviderProvider);
  }

  // Builds directly from an already resolved dependency, skipping the provider.
  public static PostAviseRequestManager newInstance(
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new PostAviseRequestManager(mailCommunicatorProvider);
  }
}
