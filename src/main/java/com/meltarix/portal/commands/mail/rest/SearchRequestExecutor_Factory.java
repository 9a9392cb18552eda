/*
 * Dagger factory for SearchRequestExecutor with one dependency. get() reads the communicator
 * provider on every call and passes it to newInstance, which calls the constructor; @ScopeMetadata
 * names no scope, and create just wraps a provider.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchRequestExecutor_Factory implements Factory<SearchRequestExecutor> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SearchRequestExecutor_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public SearchRequestExecutor get() {
    // Builds a new executor each call; nothing is cached.
    return newInstance(mailCommunicatorProvider.get());
  }

  public static SearchRequestExecutor_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SearchRequestExecutor_Factory(mailCommunicatorProvider);
  }

  public static SearchRequestExecutor newInstance(
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new SearchRequestExecutor(mailCommunicatorProvider);
  }
}
