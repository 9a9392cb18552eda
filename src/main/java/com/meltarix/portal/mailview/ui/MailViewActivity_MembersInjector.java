/*
 * Writes a module adapter, preferences, a reach tracker and a tracker into a MailViewActivity that
 * already exists. Each field has its own provider. injectMembers resolves all four in a fixed
 * order and passes each value to a static setter, which can also be called on its own. The
 * activity's fields are assigned directly, so they must remain non-private and writable from this
 * package.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a MailViewActivity that already exists.
 */
@DaggerGenerated
@QualifierMetadata
public final class MailViewActivity_MembersInjector implements MembersInjector<MailViewActivity> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<PreferencesInterface> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  /**
   * Stores the four providers only; no instance is created until injectMembers runs.
   */
  public MailViewActivity_MembersInjector(Provider<MailViewModuleAdapter> moduleAdapterProvider, Provider<PreferencesInterface> injectedPreferencesProvider, Provider<ReachTracker> injectedReachTrackerProvider, Provider<Tracker> injectedTrackerHelperProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
  }

  public static MembersInjector<MailViewActivity> create(Provider<MailViewModuleAdapter> moduleAdapterProvider, Provider<PreferencesInterface> injectedPreferencesProvider, Provider<ReachTracker> injectedReachTrackerProvider, Provider<Tracker> injectedTrackerHelperProvider) {
    return new MailViewActivity_MembersInjector(moduleAdapterProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedTrackerHelperProvider);
  }

  @Override
  public void injectMembers(MailViewActivity instance) {
    // Order is module adapter, preferences, reach tracker, then tracker. A provider that throws
    // leaves the later fields untouched. Every call resolves all four again, so repeated injection
    // follows each provider's scope.
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.moduleAdapter")
  public static void injectModuleAdapter(MailViewActivity instance, MailViewModuleAdapter moduleAdapter) {
    // Direct field write with no null check; the activity sees whatever the provider returned.
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.injectedPreferences")
  public static void injectInjectedPreferences(MailViewActivity instance, PreferencesInterface injectedPreferences) {
    instance.injectedPreferences = injectedPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.injectedReachTracker")
  public static void injectInjectedReachTracker(MailViewActivity instance, ReachTracker injectedReachTracker) {
    instance.injectedReachTracker = injectedReachTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.injectedTrackerHelper")
  public static void injectInjectedTrackerHelper(MailViewActivity instance, Tracker injectedTrackerHelper) {
    // The Tracker goes into a field named injectedTrackerHelper; the setter's name follows the
    // field, not the type.
    instance.injectedTrackerHelper = injectedTrackerHelper;
  }
}
