/*
 * Implements Dagger's Factory for MessageNotificationManager. It holds seven Providers, including
 * one for MessageNotificationBuilder, and on each get() resolves them all and passes them to the
 * manager's constructor in a fixed order. The empty scope metadata means no scope is recorded for
 * the manager.
 */
package com.meltarix.portal.notifications.message;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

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
    "rawtypes"
})
public final class MessageNotificationManager_Factory implements Factory<MessageNotificationManager> {
  // Field order matches the parameter order of both the constructor and newInstance.
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<LauncherBadge> launcherBadgeProvider;

  private final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private final Provider<Context> contextProvider;

  // Supplies the builder that the manager receives, which links this factory to
  // MessageNotificationBuilder_Factory when wired through Dagger.
  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  public MessageNotificationManager_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<Context> contextProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.launcherBadgeProvider = launcherBadgeProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.contextProvider = contextProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
  }

  // Resolves every provider on each call and returns a new manager, since no instance is kept in
  // this class.
  @Override
  public MessageNotificationManager get() {
    // The order mail provider client, mail repository, preferences, launcher badge, base builder,
    // context, message builder must match the manager's constructor.
    return newInstance(mailProviderClientProvider.get(), mailRepositoryProvider.get(), preferencesProvider.get(), launcherBadgeProvider.get(), baseNotificationBuilderProvider.get(), contextProvider.get(), messageNotificationBuilderProvider.get());
  }

  // Stores the providers without resolving them, so any failure in a dependency surfaces only when
  // get() runs.
  public static MessageNotificationManager_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<Preferences> preferencesProvider,
      Provider<LauncherBadge> launcherBadgeProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<Context> contextProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider) {
    return new MessageNotificationManager_Factory(mailProviderClientProvider, mailRepositoryProvider, preferencesProvider, launcherBadgeProvider, baseNotificationBuilderProvider, contextProvider, messageNotificationBuilderProvider);
  }

  // Direct construction path that bypasses the providers, with arguments in the same order as
  // get().
  public static MessageNotificationManager newInstance(MailProviderClient mailProviderClient,
      MailRepository mailRepository, Preferences preferences, LauncherBadge launcherBadge,
      BaseNotificationBuilder baseNotificationBuilder, Context context,
      MessageNotificationBuilder messageNotificationBuilder) {
    return new MessageNotificationManager(mailProviderClient, mailRepository, preferences, launcherBadge, baseNotificationBuilder, context, messageNotificationBuilder);
  }
}
