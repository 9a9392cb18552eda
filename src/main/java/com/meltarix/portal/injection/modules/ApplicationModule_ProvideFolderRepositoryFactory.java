/*
 * Builds a FolderRepository from a Context and a MailDatabase through
 * ApplicationModule.provideFolderRepository. The Context is passed as resolved, but the database
 * is passed only as a Lazy handle. Because the database provider is wrapped rather than called,
 * get() itself never obtains the MailDatabase. That happens the first time the repository calls
 * get() on the Lazy.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApplicationModule_ProvideFolderRepositoryFactory implements Factory<FolderRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseLazyProvider;

  public ApplicationModule_ProvideFolderRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
  }

  @Override
  public FolderRepository get() {
    // DoubleCheck.lazy returns a provider that is already a Lazy as it is, and otherwise wraps it
    // in a new memoising handle. The first get() on that handle calls the provider once, and later
    // calls return the same value.
    return provideFolderRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseLazyProvider));
  }

  public static ApplicationModule_ProvideFolderRepositoryFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    return new ApplicationModule_ProvideFolderRepositoryFactory(module, contextProvider, mailDatabaseLazyProvider);
  }

  public static FolderRepository provideFolderRepository(ApplicationModule instance,
      Context context, Lazy<MailDatabase> mailDatabaseLazy) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderRepository(context, mailDatabaseLazy));
  }
}
