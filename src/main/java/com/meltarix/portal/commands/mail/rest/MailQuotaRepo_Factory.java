/*
 * Dagger factory for MailQuotaRepo. get() pulls the preferences and the communicator provider from
 * their providers at each call and hands them to newInstance, which calls the constructor in that
 * order, while @ScopeMetadata names no scope.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MailQuotaRepo_Factory implements Factory<MailQuotaRepo> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public MailQuotaRepo_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public MailQuotaRepo get() {
    // Builds a new MailQuotaRepo on every call; nothing is cached here.
    return newInstance(preferencesProvider.get(), mailCommunicatorProvider.get());
  }

  public static MailQuotaRepo_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new MailQuotaRepo_Factory(preferencesProvider, mailCommunicatorProvider);
  }

  public static MailQuotaRepo newInstance(Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new MailQuotaRepo(preferences, mailCommunicatorProvider);
  }
}
