/*
 * Dagger factory for the PCLProvider binding of SmartDriveModule. get() resolves a Context and
 * calls the module through the static providePCLProvider, which rejects null. The scope metadata
 * records Singleton, yet get() itself builds a new PCLProvider on every call, so keeping one
 * instance is up to whoever holds this factory.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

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
public final class SmartDriveModule_ProvidePCLProviderFactory implements Factory<PCLProvider> {
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvidePCLProviderFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PCLProvider get() {
    // Each call reaches the module again; nothing here caches the result.
    return providePCLProvider(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvidePCLProviderFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvidePCLProviderFactory(module, contextProvider);
  }

  // Throws NullPointerException if the module returned null instead of a provider.
  public static PCLProvider providePCLProvider(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePCLProvider(context));
  }
}
