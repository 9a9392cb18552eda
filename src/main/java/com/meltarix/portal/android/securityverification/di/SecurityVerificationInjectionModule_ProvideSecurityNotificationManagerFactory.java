/*
 * Builds SecurityNotificationManager instances from the module's
 * provideSecurityNotificationManager method. The factory route, through create and get, gathers a
 * Context, AccountManager, Tracker and SecurityNotificationRepository from four providers. The
 * static provideSecurityNotificationManager method takes ready values instead, and the shown
 * component uses that route, building a new repository for each call. Nothing is cached, so every
 * get yields a new manager built from whatever the providers return.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository;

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
public final class SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory implements Factory<SecurityNotificationManager> {
  private final SecurityVerificationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  // This provider is fetched on each get, so a provider that builds new repositories gives each
  // manager its own repository.
  private final Provider<SecurityNotificationRepository> repositoryProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SecurityNotificationManager get() {
    // Providers are read in argument order: context, account manager, tracker, then repository. If
    // one of them throws, the providers after it are never called.
    return provideSecurityNotificationManager(module, contextProvider.get(), accountManagerProvider.get(), trackerProvider.get(), repositoryProvider.get());
  }

  // Only stores the providers; none of them is called until get.
  public static SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory create(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationRepository> repositoryProvider) {
    return new SecurityVerificationInjectionModule_ProvideSecurityNotificationManagerFactory(module, contextProvider, accountManagerProvider, trackerProvider, repositoryProvider);
  }

  public static SecurityNotificationManager provideSecurityNotificationManager(
      SecurityVerificationInjectionModule instance, Context context,
      AccountManager accountManager, Tracker tracker, SecurityNotificationRepository repository) {
    // The module's result is null-checked, and NullPointerException is thrown if the module
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityNotificationManager(context, accountManager, tracker, repository));
  }
}
