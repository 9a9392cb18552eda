/*
 * Dagger factory for DeveloperOptions. get() calls DeveloperModule.provideDeveloperOptions, which
 * constructs a new DeveloperOptions on every call, and returns it after a null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.developer.DeveloperOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata. This class keeps no instance, so two
 * get() calls give two DeveloperOptions objects unless the holder of the factory caches the first
 * one.
 */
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
public final class DeveloperModule_ProvideDeveloperOptionsFactory implements Factory<DeveloperOptions> {
  private final DeveloperModule module;

  public DeveloperModule_ProvideDeveloperOptionsFactory(DeveloperModule module) {
    this.module = module;
  }

  @Override
  public DeveloperOptions get() {
    return provideDeveloperOptions(module);
  }

  public static DeveloperModule_ProvideDeveloperOptionsFactory create(DeveloperModule module) {
    return new DeveloperModule_ProvideDeveloperOptionsFactory(module);
  }

  public static DeveloperOptions provideDeveloperOptions(DeveloperModule instance) {
    // A null from the module would end in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperOptions());
  }
}
