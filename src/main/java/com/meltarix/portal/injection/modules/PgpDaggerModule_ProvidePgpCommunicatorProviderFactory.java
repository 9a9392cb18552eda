/*
 * Supplies the PGP communicator provider through PgpDaggerModule. get() calls the module, which
 * reads the provider from PgpModule's component on every call. The factory caches nothing, so each
 * get() reflects that component at the moment of the call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;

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
public final class PgpDaggerModule_ProvidePgpCommunicatorProviderFactory implements Factory<PgpCommunicatorProvider> {
  private final PgpDaggerModule module;

  public PgpDaggerModule_ProvidePgpCommunicatorProviderFactory(PgpDaggerModule module) {
    this.module = module;
  }

  @Override
  public PgpCommunicatorProvider get() {
    return providePgpCommunicatorProvider(module);
  }

  public static PgpDaggerModule_ProvidePgpCommunicatorProviderFactory create(
      PgpDaggerModule module) {
    return new PgpDaggerModule_ProvidePgpCommunicatorProviderFactory(module);
  }

  public static PgpCommunicatorProvider providePgpCommunicatorProvider(PgpDaggerModule instance) {
    // Fails with a NullPointerException if PgpModule's component yields null for its communicator
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.providePgpCommunicatorProvider());
  }
}
