/*
 * Builds the VirtualFolderRepository from a Context and a deferred MailDatabase. get() resolves
 * the Context at once but wraps the database provider in a Lazy, so the module receives a handle,
 * and the database is obtained only when something calls get() on that handle. Nothing is cached
 * across get() calls: each one builds a new Lazy and asks the module again.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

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
public final class ApplicationModule_ProvideVirtualFolderRepositoryFactory implements Factory<VirtualFolderRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  // Held as a plain Provider; it becomes a Lazy only inside get().
  private final Provider<MailDatabase> mailDatabaseLazyProvider;

  public ApplicationModule_ProvideVirtualFolderRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseLazyProvider = mailDatabaseLazyProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    // DoubleCheck.lazy makes the handle call the provider at most once and reuse that result, with
    // locking for concurrent first calls. Because each get() creates a new handle, two
    // repositories built here do not share that cached result.
    return provideVirtualFolderRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseLazyProvider));
  }

  public static ApplicationModule_ProvideVirtualFolderRepositoryFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseLazyProvider) {
    return new ApplicationModule_ProvideVirtualFolderRepositoryFactory(module, contextProvider, mailDatabaseLazyProvider);
  }

  public static VirtualFolderRepository provideVirtualFolderRepository(ApplicationModule instance,
      Context context, Lazy<MailDatabase> mailDatabaseLazy) {
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualFolderRepository(context, mailDatabaseLazy));
  }
}
