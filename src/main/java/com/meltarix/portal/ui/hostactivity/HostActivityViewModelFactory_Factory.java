/*
 * Dagger factory that assembles a HostActivityViewModelFactory from ten dependencies, each held as
 * a Provider. get resolves nine of them at once, with one provider call each. It wraps the
 * Preferences provider in DoubleCheck.lazy instead, so Preferences is not fetched until the
 * view-model factory first asks for it. The resolved values go to newInstance in constructor
 * order, and newInstance calls the constructor; create and the public constructor only store the
 * providers. Nothing is cached between calls, so each get yields a new
 * HostActivityViewModelFactory with its own Lazy.
 */
package com.meltarix.portal.ui.hostactivity;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HostActivityViewModelFactory_Factory implements Factory<HostActivityViewModelFactory> {
  /**
   * All providers stay unresolved until get, so constructing this factory builds none of the
   * dependencies.
   */
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider;

  private final Provider<MailQuotaHelper> mailQuotaHelperProvider;

  /**
   * Unlike the other nine, this provider reaches the constructor only as a Lazy, so its get call
   * is put off until the Lazy is first read.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  /**
   * The field name drops the Provider suffix because the dependency type is already called
   * MailRefresherProvider.
   */
  private final Provider<MailRefresherProvider> mailRefresherProvider;

  public HostActivityViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider,
      Provider<MailQuotaHelper> mailQuotaHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailSentEventDispatcherProvider = mailSentEventDispatcherProvider;
    this.mailQuotaHelperProvider = mailQuotaHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.unverifiedLoginUseCaseProvider = unverifiedLoginUseCaseProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.mailRefresherProvider = mailRefresherProvider;
  }

  @Override
  public HostActivityViewModelFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls preferencesProvider.get at most once, on its
    // first get, and then returns that same instance, with locking so that concurrent first reads
    // still get one value. A new Lazy is made on each call here, so two
    // HostActivityViewModelFactory objects share one Preferences only if the provider itself is
    // scoped.
    return newInstance(smartInboxPermissionStoreProvider.get(), attentionMessageSharedPreferencesProvider.get(), featureManagerProvider.get(), mailSentEventDispatcherProvider.get(), mailQuotaHelperProvider.get(), DoubleCheck.lazy(preferencesProvider), unverifiedLoginUseCaseProvider.get(), crashManagerProvider.get(), alertCenterRepositoryProvider.get(), mailRefresherProvider.get());
  }

  public static HostActivityViewModelFactory_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider,
      Provider<MailQuotaHelper> mailQuotaHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<MailRefresherProvider> mailRefresherProvider) {
    // Only copies the references; no provider is called here.
    return new HostActivityViewModelFactory_Factory(smartInboxPermissionStoreProvider, attentionMessageSharedPreferencesProvider, featureManagerProvider, mailSentEventDispatcherProvider, mailQuotaHelperProvider, preferencesProvider, unverifiedLoginUseCaseProvider, crashManagerProvider, alertCenterRepositoryProvider, mailRefresherProvider);
  }

  /**
   * Takes Preferences as a Lazy, so a caller passing concrete values must supply a
   * Lazy<Preferences> rather than a Preferences instance.
   */
  public static HostActivityViewModelFactory newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences,
      FeatureManager featureManager, MailSentEventDispatcher mailSentEventDispatcher,
      MailQuotaHelper mailQuotaHelper, Lazy<Preferences> preferences,
      UnverifiedLoginUseCase unverifiedLoginUseCase, CrashManager crashManager,
      AlertCenterRepository alertCenterRepository, MailRefresherProvider mailRefresherProvider) {
    // Passes the arguments to the constructor by position, in the same order as the parameters
    // above. All ten types are distinct, so a mismatch would not compile.
    return new HostActivityViewModelFactory(smartInboxPermissionStore, attentionMessageSharedPreferences, featureManager, mailSentEventDispatcher, mailQuotaHelper, preferences, unverifiedLoginUseCase, crashManager, alertCenterRepository, mailRefresherProvider);
  }
}
