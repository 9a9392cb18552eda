/*
 * Fills the two injectable fields of an already-built AccountNotificationScreenViewModelFactory:
 * an AlertCenterRepository and a background CoroutineDispatcher, each taken from its own provider.
 * injectMembers reads each provider once per call and hands the value to a static per-field
 * setter. Those setters can also be called directly with a value the caller already has. Nothing
 * here constructs the target, so it must exist before injection.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification;

import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountNotificationScreenViewModelFactory_MembersInjector implements MembersInjector<AccountNotificationScreenViewModelFactory> {
  // This provider is queried again on every injectMembers call, so whether targets share one
  // repository depends on the provider's own scoping.
  private final Provider<AlertCenterRepository> alertCenterRepositoryProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AccountNotificationScreenViewModelFactory_MembersInjector(
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static MembersInjector<AccountNotificationScreenViewModelFactory> create(
      Provider<AlertCenterRepository> alertCenterRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AccountNotificationScreenViewModelFactory_MembersInjector(alertCenterRepositoryProvider, backgroundDispatcherProvider);
  }

  // Sets the repository before the dispatcher; if the repository provider throws, the dispatcher
  // field is left unset.
  @Override
  public void injectMembers(AccountNotificationScreenViewModelFactory instance) {
    injectAlertCenterRepository(instance, alertCenterRepositoryProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
  }

  // The annotation records the fully qualified name of the field written below.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.alertCenterRepository")
  public static void injectAlertCenterRepository(AccountNotificationScreenViewModelFactory instance,
      AlertCenterRepository alertCenterRepository) {
    // Writes the field directly, so it cannot be private in
    // AccountNotificationScreenViewModelFactory, which shares this package.
    instance.alertCenterRepository = alertCenterRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory.backgroundDispatcher")
  public static void injectBackgroundDispatcher(AccountNotificationScreenViewModelFactory instance,
      CoroutineDispatcher backgroundDispatcher) {
    // Plain assignment with no check, so a null from the provider is stored as is.
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
