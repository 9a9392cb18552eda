/*
 * Builds a MailRepository from a Context, a MailProviderClient and a MailDatabase that is deferred
 * through dagger.Lazy. get() resolves the context and client at once but wraps the database
 * provider with DoubleCheck.lazy, so the database is fetched only when the repository first calls
 * Lazy.get(). The result passes through a not-null check, and because this factory stores no
 * repository, each get() invokes the module again.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class ApplicationModule_ProvideMailRepositoryFactory implements Factory<MailRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  // Kept as a plain Provider; it becomes a Lazy only inside get(), and the static method is the
  // one that takes a Lazy.
  private final Provider<MailDatabase> mailDatabaseLazyProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public ApplicationModule_ProvideMailRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public MailRepository get() {
    // A new Lazy is made on every get(), so each repository instance caches its own database
    // reference. That Lazy calls the provider at most once and then returns the stored value.
    return provideMailRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseLazyProvider), mailProviderClientProvider.get());
  }

  public static ApplicationModule_ProvideMailRepositoryFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new ApplicationModule_ProvideMailRepositoryFactory(module, contextProvider, mailDatabaseLazyProvider, mailProviderClientProvider);
  }

  public static MailRepository provideMailRepository(ApplicationModule instance, Context context,
      Lazy<MailDatabase> mailDatabaseLazy, MailProviderClient mailProviderClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailRepository(context, mailDatabaseLazy, mailProviderClient));
  }
}
