/*
 * Supplies an android.os.Handler binding from ApplicationModule.provideMainThreadHandler and
 * null-checks it. Only the module is needed, and get and the static provideMainThreadHandler share
 * one path.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ApplicationModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // No Handler is kept here, and each get calls the module method again. Whether callers share
    // one Handler depends on what the module returns and on how this factory is used.
    return provideMainThreadHandler(module);
  }

  public static ApplicationModule_ProvideMainThreadHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadHandlerFactory(module);
  }

  public static Handler provideMainThreadHandler(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadHandler());
  }
}
