/*
 * Dagger factory for the EsimApi that EsimDaggerModule.provideEsimApi returns. get() and the
 * static provideEsimApi both call the module method on every use, and checkNotNullFromProvides
 * throws if it returns null, so a null EsimApi never enters the graph.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.esim.EsimApi;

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
public final class EsimDaggerModule_ProvideEsimApiFactory implements Factory<EsimApi> {
  // Held directly, not behind a Provider.
  private final EsimDaggerModule module;

  public EsimDaggerModule_ProvideEsimApiFactory(EsimDaggerModule module) {
    this.module = module;
  }

  @Override
  public EsimApi get() {
    return provideEsimApi(module);
  }

  // Only stores the module; provideEsimApi runs at get().
  public static EsimDaggerModule_ProvideEsimApiFactory create(EsimDaggerModule module) {
    return new EsimDaggerModule_ProvideEsimApiFactory(module);
  }

  public static EsimApi provideEsimApi(EsimDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsimApi());
  }
}
