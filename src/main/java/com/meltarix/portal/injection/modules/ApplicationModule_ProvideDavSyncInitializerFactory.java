/*
 * Creates the DavSyncInitializer by passing the application context to
 * ApplicationModule.provideDavSyncInitializer. No scope is recorded, so each get() resolves the
 * context again and asks the module for a new initializer. Any initialization done in that module
 * method would therefore run once per request.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.DavSyncInitializer;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApplicationModule_ProvideDavSyncInitializerFactory implements Factory<DavSyncInitializer> {
  private final ApplicationModule module;

  // Supplies the application context, resolved lazily inside get() rather than when the factory is
  // built.
  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvideDavSyncInitializerFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DavSyncInitializer get() {
    return provideDavSyncInitializer(module, appContextProvider.get());
  }

  // Wires the module and the context provider together without touching either.
  public static ApplicationModule_ProvideDavSyncInitializerFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideDavSyncInitializerFactory(module, appContextProvider);
  }

  // Static path that accepts an already resolved context. A null initializer from the module
  // throws a NullPointerException.
  public static DavSyncInitializer provideDavSyncInitializer(ApplicationModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDavSyncInitializer(appContext));
  }
}
