/*
 * Factory for the module's provideModuleAdapter binding. Both get and the static
 * provideModuleAdapter call the module method, on the held instance or the given one respectively.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class Smadi2InjectionModule_ProvideModuleAdapterFactory implements Factory<Smadi2ModuleAdapter> {
  private final Smadi2InjectionModule module;

  public Smadi2InjectionModule_ProvideModuleAdapterFactory(Smadi2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Smadi2ModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static Smadi2InjectionModule_ProvideModuleAdapterFactory create(
      Smadi2InjectionModule module) {
    return new Smadi2InjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static Smadi2ModuleAdapter provideModuleAdapter(Smadi2InjectionModule instance) {
    // Throws if the module method returns null, so callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideModuleAdapter());
  }
}
