/*
 * Dagger factory that produces Google Play's AppUpdateManager from a Context: get() fetches the
 * Context from its Provider, passes it to the module's provideAppUpdateManager and throws a
 * NullPointerException if the result is null.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() asks the module again; whether that yields a fresh AppUpdateManager
 * depends only on what the module method returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class ApplicationModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppUpdateManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppUpdateManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
