/*
 * Fills the three injected fields of a NotificationChannelManager that already exists, rather than
 * constructing one. The constructor or create keeps one Provider per field. injectMembers asks
 * each provider for a value and hands it to the matching static setter, which assigns the field
 * directly. The static setters can also be called alone to set a single field without any
 * provider.
 */
package com.meltarix.portal.notifications;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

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
public final class NotificationChannelManager_MembersInjector implements MembersInjector<NotificationChannelManager> {
  // Queried anew on every injectMembers call, so whether two managers share a Context depends on
  // how this provider is bound.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  public static MembersInjector<NotificationChannelManager> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_MembersInjector(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  // Fields are set in the order context, preferences, security notification manager. If a later
  // provider throws, the earlier fields stay set and the rest keep their old values.
  @Override
  public void injectMembers(NotificationChannelManager instance) {
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
  }

  // Writes the field directly, so NotificationChannelManager.context must stay visible to this
  // package; making it private breaks this line.
  @InjectedFieldSignature("com.meltarix.portal.notifications.NotificationChannelManager.context")
  public static void injectContext(NotificationChannelManager instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.notifications.NotificationChannelManager.preferences")
  public static void injectPreferences(NotificationChannelManager instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.notifications.NotificationChannelManager.securityNotificationManager")
  public static void injectSecurityNotificationManager(NotificationChannelManager instance,
      SecurityNotificationManager securityNotificationManager) {
    instance.securityNotificationManager = securityNotificationManager;
  }
}
