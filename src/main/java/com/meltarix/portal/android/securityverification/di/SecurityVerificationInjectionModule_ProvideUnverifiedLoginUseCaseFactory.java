/*
 * Builds an UnverifiedLoginUseCase through the module's provideUnverifiedLoginUseCase, passing it
 * a notification repository, an obligation fetcher and the module adapter. The binding has no
 * scope, so each get asks the three providers again and calls the module method again. The static
 * provideUnverifiedLoginUseCase checks that the module returned no null.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligationFetcher;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory implements Factory<UnverifiedLoginUseCase> {
  private final SecurityVerificationInjectionModule module;

  private final Provider<SecurityNotificationRepository> repositoryProvider;

  private final Provider<UnverifiedLoginObligationFetcher> promptFetcherProvider;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  public SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory(
      SecurityVerificationInjectionModule module,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<UnverifiedLoginObligationFetcher> promptFetcherProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.promptFetcherProvider = promptFetcherProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public UnverifiedLoginUseCase get() {
    // Providers are asked in parameter order: repository, fetcher, adapter. A provider that throws
    // stops the call before the module method runs.
    return provideUnverifiedLoginUseCase(module, repositoryProvider.get(), promptFetcherProvider.get(), moduleAdapterProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory create(
      SecurityVerificationInjectionModule module,
      Provider<SecurityNotificationRepository> repositoryProvider,
      Provider<UnverifiedLoginObligationFetcher> promptFetcherProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    return new SecurityVerificationInjectionModule_ProvideUnverifiedLoginUseCaseFactory(module, repositoryProvider, promptFetcherProvider, moduleAdapterProvider);
  }

  public static UnverifiedLoginUseCase provideUnverifiedLoginUseCase(
      SecurityVerificationInjectionModule instance, SecurityNotificationRepository repository,
      UnverifiedLoginObligationFetcher promptFetcher,
      SecurityVerificationModuleAdapter moduleAdapter) {
    // checkNotNullFromProvides throws a NullPointerException that names the @Provides method when
    // the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideUnverifiedLoginUseCase(repository, promptFetcher, moduleAdapter));
  }
}
