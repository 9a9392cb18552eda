/*
 * Builds a NotificationChannelManager through its no-argument constructor, then sets its three
 * fields from this factory's providers. That constructor already asks the application component to
 * inject the object, so the component must be available whenever get runs. The values written here
 * come last, so they are the ones the manager keeps.
 */
package com.meltarix.portal.notifications;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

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
public final class NotificationChannelManager_Factory implements Factory<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  public NotificationChannelManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
  }

  @Override
  public NotificationChannelManager get() {
    // The returned object already holds the component's values for all three fields.
    NotificationChannelManager instance = newInstance();
    // Each call replaces the value set in the constructor, in the order context, preferences,
    // securityNotificationManager. A provider that throws leaves the later fields with the
    // component's values.
    NotificationChannelManager_MembersInjector.injectContext(instance, contextProvider.get());
    NotificationChannelManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, securityNotificationManagerProvider.get());
    return instance;
  }

  public static NotificationChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider) {
    return new NotificationChannelManager_Factory(contextProvider, preferencesProvider, securityNotificationManagerProvider);
  }

  // Callers that use newInstance alone get only the values the application component injected in
  // the constructor.
  public static NotificationChannelManager newInstance() {
    return new NotificationChannelManager();
  }
}
