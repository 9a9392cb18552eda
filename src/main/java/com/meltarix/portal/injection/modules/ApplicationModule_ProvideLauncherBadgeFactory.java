/*
 * Builds a LauncherBadge by pulling a Context, a MailProviderClient and Preferences from their
 * providers and passing them to the module's provideLauncherBadge method. The constructor and
 * create() only store the module and the providers, so nothing is resolved until get() runs. The
 * factory keeps no instance of its own, so every get() calls the module again even though
 * Singleton scope is recorded in the metadata.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvideLauncherBadgeFactory implements Factory<LauncherBadge> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideLauncherBadgeFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LauncherBadge get() {
    // Java evaluates the arguments left to right, so the context provider is queried first, then
    // the mail provider client, then the preferences.
    return provideLauncherBadge(module, contextProvider.get(), mailProviderClientProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideLauncherBadgeFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvideLauncherBadgeFactory(module, contextProvider, mailProviderClientProvider, preferencesProvider);
  }

  public static LauncherBadge provideLauncherBadge(ApplicationModule instance, Context context,
      MailProviderClient mailProviderClient, Preferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null badge.
    return Preconditions.checkNotNullFromProvides(instance.provideLauncherBadge(context, mailProviderClient, preferences));
  }
}
