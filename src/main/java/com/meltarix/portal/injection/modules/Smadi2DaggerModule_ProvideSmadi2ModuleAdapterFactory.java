/*
 * Yields the Smadi2ModuleAdapter from Smadi2DaggerModule to the Dagger graph. The class keeps only
 * the module reference. Every get calls the module method again through the static helper, since
 * the scope metadata is empty and nothing is cached.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class Smadi2DaggerModule_ProvideSmadi2ModuleAdapterFactory implements Factory<Smadi2ModuleAdapter> {
  private final Smadi2DaggerModule module;

  public Smadi2DaggerModule_ProvideSmadi2ModuleAdapterFactory(Smadi2DaggerModule module) {
    this.module = module;
  }

  @Override
  public Smadi2ModuleAdapter get() {
    return provideSmadi2ModuleAdapter(module);
  }

  public static Smadi2DaggerModule_ProvideSmadi2ModuleAdapterFactory create(
      Smadi2DaggerModule module) {
    return new Smadi2DaggerModule_ProvideSmadi2ModuleAdapterFactory(module);
  }

  public static Smadi2ModuleAdapter provideSmadi2ModuleAdapter(Smadi2DaggerModule instance) {
    // checkNotNullFromProvides turns a null adapter into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSmadi2ModuleAdapter());
  }
}
