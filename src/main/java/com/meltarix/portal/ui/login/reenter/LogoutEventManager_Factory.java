/*
 * Supplies LogoutEventManager instances from four providers. One of them yields an
 * EnterPasswordNotificationManager, so building a logout manager also resolves that notification
 * manager through its own binding. Each get() reads all four providers in order and passes the
 * values to newInstance, which calls the constructor. No instance is kept between calls.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so no scope is recorded for this binding and each get() result is a
 * fresh object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutEventManager_Factory implements Factory<LogoutEventManager> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  public LogoutEventManager_Factory(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
  }

  @Override
  public LogoutEventManager get() {
    // Values are passed by position in this order: tracker, preferences, MailAppMonProxy,
    // notification manager. The order must match newInstance and the LogoutEventManager
    // constructor.
    return newInstance(trackerHelperProvider.get(), preferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
  }

  public static LogoutEventManager_Factory create(Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider) {
    return new LogoutEventManager_Factory(trackerHelperProvider, preferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
  }

  /**
   * Callers that already hold the four collaborators can build a manager here without any provider
   * lookups.
   */
  public static LogoutEventManager newInstance(Tracker trackerHelper, Preferences preferences,
      MailAppMonProxy mailAppMonProxy,
      EnterPasswordNotificationManager enterPasswordNotificationManager) {
    return new LogoutEventManager(trackerHelper, preferences, mailAppMonProxy, enterPasswordNotificationManager);
  }
}
