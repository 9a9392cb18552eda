/*
 * Supplies SmartInboxHeaderViewModelFactory objects built from a SmartInboxPermissionStore,
 * Preferences, a background CoroutineDispatcher and a MailModuleTracker. The constructor or
 * create() stores the four providers. Each get() resolves all of them and hands the values to
 * newInstance, which can also be called on its own with ready values. Every get() yields a new
 * object, because nothing here keeps the result.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dagger.Reusable marker is metadata only, and any reuse of instances is decided outside this
 * class.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class SmartInboxHeaderViewModelFactory_Factory implements Factory<SmartInboxHeaderViewModelFactory> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The dispatcher carries no qualifier here, so backgroundDispatcher is only a parameter name.
   * Which dispatcher actually arrives depends on the CoroutineDispatcher binding that feeds this
   * provider.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  public SmartInboxHeaderViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<MailModuleTracker> trackerProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SmartInboxHeaderViewModelFactory get() {
    // All four providers are resolved left to right before construction starts. If a later
    // provider throws, the earlier ones have already produced values, and no object is built.
    return newInstance(smartInboxPermissionStoreProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get(), trackerProvider.get());
  }

  public static SmartInboxHeaderViewModelFactory_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<MailModuleTracker> trackerProvider) {
    return new SmartInboxHeaderViewModelFactory_Factory(smartInboxPermissionStoreProvider, preferencesProvider, backgroundDispatcherProvider, trackerProvider);
  }

  public static SmartInboxHeaderViewModelFactory newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore, Preferences preferences,
      CoroutineDispatcher backgroundDispatcher, MailModuleTracker tracker) {
    return new SmartInboxHeaderViewModelFactory(smartInboxPermissionStore, preferences, backgroundDispatcher, tracker);
  }
}
