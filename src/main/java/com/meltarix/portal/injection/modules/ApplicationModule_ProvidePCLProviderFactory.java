/*
 * Obtains a PCLProvider from the module, supplying it a Context that is fetched from the context
 * provider only when get() is called. The factory itself holds no PCLProvider, so although the
 * metadata records Singleton scope, each get() on this object reaches the module again.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;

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
public final class ApplicationModule_ProvidePCLProviderFactory implements Factory<PCLProvider> {
  private final ApplicationModule module;

  // Stored so the Context is resolved per get() call rather than at construction.
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePCLProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PCLProvider get() {
    return providePCLProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePCLProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePCLProviderFactory(module, contextProvider);
  }

  public static PCLProvider providePCLProvider(ApplicationModule instance, Context context) {
    // The module's result must be non-null; a null return raises NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePCLProvider(context));
  }
}
