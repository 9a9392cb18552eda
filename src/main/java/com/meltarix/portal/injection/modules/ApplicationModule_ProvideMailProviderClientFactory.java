/*
 * Produces a MailProviderClient from an ApplicationModule, a Context and a
 * VirtualFolderQueryProvider. get() resolves both providers and passes the values to the static
 * provideMailProviderClient, which calls the module and rejects a null result. The constructor and
 * create() store references only, and no client is cached here, so each get() calls the module
 * again despite the Singleton scope noted in the metadata.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;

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
public final class ApplicationModule_ProvideMailProviderClientFactory implements Factory<MailProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  // Despite its name, this holds a Provider of the query provider, and its value is taken only
  // inside get().
  private final Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

  public ApplicationModule_ProvideMailProviderClientFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.virtualFolderQueryProvider = virtualFolderQueryProvider;
  }

  @Override
  public MailProviderClient get() {
    // The Context is obtained before the query provider, following the left-to-right argument
    // order.
    return provideMailProviderClient(module, contextProvider.get(), virtualFolderQueryProvider.get());
  }

  public static ApplicationModule_ProvideMailProviderClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider) {
    return new ApplicationModule_ProvideMailProviderClientFactory(module, contextProvider, virtualFolderQueryProvider);
  }

  public static MailProviderClient provideMailProviderClient(ApplicationModule instance,
      Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailProviderClient(context, virtualFolderQueryProvider));
  }
}
