/*
 * Supplies AccountSettingsViewModelFactory objects built from thirteen dependencies, each reached
 * through its own provider. The constructor or create only records the providers. get pulls one
 * value from every provider and passes them by position to newInstance, which invokes the target
 * constructor. The scope annotation records the binding as dagger.Reusable, but this class keeps
 * no instance itself, so any reuse depends on whatever wraps it; called directly, each get returns
 * a new object.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSettingsViewModelFactory_Factory implements Factory<AccountSettingsViewModelFactory> {
  // Providers are held rather than their values, so dependencies such as the account remover or
  // crash manager are obtained from their provider each time get runs, and their lifetimes are
  // decided by those providers.
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // The deletion and permission jump result providers have different types, so swapping them at
  // any call site is rejected by the compiler rather than passed through silently.
  private final Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

  private final Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  // All thirteen parameters are stored without checks. A null provider surfaces only as a
  // NullPointerException when get dereferences it.
  public AccountSettingsViewModelFactory_Factory(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<IdentityRepo> identityRepoProvider, Provider<CrashManager> crashManagerProvider,
      Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountDeletionOttJumpResultProvider = accountDeletionOttJumpResultProvider;
    this.accountPermissionOttJumpResultProvider = accountPermissionOttJumpResultProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
  }

  @Override
  public AccountSettingsViewModelFactory get() {
    // Calls the providers in field order, from the post avise request manager to the alert center
    // repository, so dependency creation happens in that fixed sequence. If any provider throws,
    // the remaining ones are not called and no factory is returned.
    return newInstance(postAviseRequestManagerProvider.get(), connectivityManagerProvider.get(), accountRemoverProvider.get(), preferencesProvider.get(), trackerProvider.get(), payMailManagerProvider.get(), iapWrapperProvider.get(), featureManagerProvider.get(), identityRepoProvider.get(), crashManagerProvider.get(), accountDeletionOttJumpResultProvider.get(), accountPermissionOttJumpResultProvider.get(), alertCenterRepositoryProvider.get());
  }

  // Static counterpart of the constructor. It resolves nothing, so it can be called before any of
  // the thirteen dependencies exists.
  public static AccountSettingsViewModelFactory_Factory create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<IdentityRepo> identityRepoProvider, Provider<CrashManager> crashManagerProvider,
      Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider,
      Provider<AlertCenterRepository> alertCenterRepositoryProvider) {
    return new AccountSettingsViewModelFactory_Factory(postAviseRequestManagerProvider, connectivityManagerProvider, accountRemoverProvider, preferencesProvider, trackerProvider, payMailManagerProvider, iapWrapperProvider, featureManagerProvider, identityRepoProvider, crashManagerProvider, accountDeletionOttJumpResultProvider, accountPermissionOttJumpResultProvider, alertCenterRepositoryProvider);
  }

  // Accepts already resolved values for callers that hold them directly. Every parameter has a
  // distinct type, so reordering arguments here or in the target constructor fails to compile
  // rather than mixing dependencies up.
  public static AccountSettingsViewModelFactory newInstance(
      PostAviseRequestManager postAviseRequestManager, ConnectivityManagerWrapper connectivityManager,
      AccountRemover accountRemover, Preferences preferences, Tracker tracker,
      PayMailManager payMailManager, IapWrapper iapWrapper, FeatureManager featureManager,
      IdentityRepo identityRepo, CrashManager crashManager,
      AccountDeletionOttJumpResultProvider accountDeletionOttJumpResultProvider,
      AccountPermissionOttJumpResultProvider accountPermissionOttJumpResultProvider,
      AlertCenterRepository alertCenterRepository) {
    // Passes the values on in the same order as the parameter list.
    return new AccountSettingsViewModelFactory(postAviseRequestManager, connectivityManager, accountRemover, preferences, tracker, payMailManager, iapWrapper, featureManager, identityRepo, crashManager, accountDeletionOttJumpResultProvider, accountPermissionOttJumpResultProvider, alertCenterRepository);
  }
}
