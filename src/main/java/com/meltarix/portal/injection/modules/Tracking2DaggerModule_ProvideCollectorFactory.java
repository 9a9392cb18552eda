/*
 * Provides the Collector from Tracking2DaggerModule. The only state is the module reference. Both
 * get and direct callers of the static provideCollector reach the module method, and its result is
 * checked for null before it is returned.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking2.Collector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so each get call asks the module for a Collector again.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class Tracking2DaggerModule_ProvideCollectorFactory implements Factory<Collector> {
  private final Tracking2DaggerModule module;

  public Tracking2DaggerModule_ProvideCollectorFactory(Tracking2DaggerModule module) {
    this.module = module;
  }

  @Override
  public Collector get() {
    return provideCollector(module);
  }

  public static Tracking2DaggerModule_ProvideCollectorFactory create(
      Tracking2DaggerModule module) {
    return new Tracking2DaggerModule_ProvideCollectorFactory(module);
  }

  public static Collector provideCollector(Tracking2DaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollector());
  }
}
