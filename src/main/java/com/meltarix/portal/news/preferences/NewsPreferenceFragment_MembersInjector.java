/*
 * Sets NewsPreferenceFragment's five injected fields. injectMembers takes one value from each
 * provider in a fixed order (tracker, command executor, push account manager, Play store helper,
 * feature manager) and assigns it straight to the field. The static per-field inject methods let a
 * component set one field on its own. The providers are asked again on every injection, so a
 * recreated fragment gets its values anew and may share them only as far as each provider's scope
 * allows.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class NewsPreferenceFragment_MembersInjector implements MembersInjector<NewsPreferenceFragment> {
  // One provider per injected field, kept so that values are fetched at injection time, not when
  // the injector is built.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // The constructor and create take the providers in the same order as the fields, and passing two
  // of the same type in swapped places would wire the wrong values.
  public NewsPreferenceFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsPreferenceFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NewsPreferenceFragment_MembersInjector(trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, playStoreAvailabilityHelperProvider, featureManagerProvider);
  }

  // Fields are set one after another. If a provider throws, the earlier fields stay set and the
  // later ones stay uninitialized, and reading those throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(NewsPreferenceFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.trackerHelper")
  public static void injectTrackerHelper(NewsPreferenceFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.rxCommandExecutor")
  public static void injectRxCommandExecutor(NewsPreferenceFragment instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  // The push account manager is read when the preference screen is built and on every toggle, so
  // it must be set before onCreatePreferences runs.
  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.newsPushAccountManager")
  public static void injectNewsPushAccountManager(NewsPreferenceFragment instance,
      NewsPushAccountManager newsPushAccountManager) {
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  // The Play store helper is consulted only when the switch is turned on.
  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(NewsPreferenceFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  // The signature names the Kotlin property written, here the feature manager field.
  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.featureManager")
  public static void injectFeatureManager(NewsPreferenceFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
