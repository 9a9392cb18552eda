/*
 * Assembles a SecurityVerificationViewModelFactory from seven injected dependencies. The factory
 * stores only Providers, so nothing is fetched when the factory itself is built. Each get call
 * pulls one value from every Provider and passes them to the constructor through newInstance. The
 * scope metadata is empty, so the binding is unscoped and get returns a new object on every call.
 */
package com.meltarix.portal.android.securityverification.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityVerificationViewModelFactory_Factory implements Factory<SecurityVerificationViewModelFactory> {
  // Providers are held rather than values so that resolution happens on each get call; the final
  // fields are set once in the constructor and never change.
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  private final Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider;

  private final Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SecurityVerificationViewModelFactory_Factory(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
    this.confirmationProcessMetadataResponseProcessorProvider = confirmationProcessMetadataResponseProcessorProvider;
    this.unverifiedLoginUseCaseProvider = unverifiedLoginUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SecurityVerificationViewModelFactory get() {
    // Arguments are fetched left to right, so a Provider that throws stops the later ones from
    // being asked. The order must match the constructor's parameter order, which newInstance
    // mirrors.
    return newInstance(moduleAdapterProvider.get(), accountManagerProvider.get(), trackerProvider.get(), securityNotificationManagerProvider.get(), confirmationProcessMetadataResponseProcessorProvider.get(), unverifiedLoginUseCaseProvider.get(), dispatcherProvider.get());
  }

  // Static entry point equivalent to the public constructor. It adds no checks, so a null Provider
  // is accepted here and only fails when get dereferences it.
  public static SecurityVerificationViewModelFactory_Factory create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SecurityVerificationViewModelFactory_Factory(moduleAdapterProvider, accountManagerProvider, trackerProvider, securityNotificationManagerProvider, confirmationProcessMetadataResponseProcessorProvider, unverifiedLoginUseCaseProvider, dispatcherProvider);
  }

  // Lets callers that already hold the dependency objects build the view-model factory directly,
  // bypassing the Providers; each argument is passed through unchanged.
  public static SecurityVerificationViewModelFactory newInstance(
      SecurityVerificationModuleAdapter moduleAdapter, AccountManager accountManager,
      Tracker tracker, SecurityNotificationManager securityNotificationManager,
      ConfirmationProcessMetadataResponseProcessor confirmationProcessMetadataResponseProcessor,
      UnverifiedLoginUseCase unverifiedLoginUseCase, CoroutineDispatcher dispatcher) {
    return new SecurityVerificationViewModelFactory(moduleAdapter, accountManager, tracker, securityNotificationManager, confirmationProcessMetadataResponseProcessor, unverifiedLoginUseCase, dispatcher);
  }
}
