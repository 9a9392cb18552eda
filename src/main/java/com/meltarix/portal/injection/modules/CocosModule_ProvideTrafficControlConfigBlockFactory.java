/*
 * Dagger factory for a ConfigBlock<ConfigDocument> built by
 * CocosModule.provideTrafficControlConfigBlock. On every get() it asks its provider for a
 * TrafficControlConfigBlock, gives that block to the module instance it was created with, and
 * null-checks what comes back. No result is stored in the factory, so sharing one block across
 * callers depends on the provider and on the code that holds this factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrafficControlConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class CocosModule_ProvideTrafficControlConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<TrafficControlConfigBlock> configBlockProvider;

  public CocosModule_ProvideTrafficControlConfigBlockFactory(CocosModule module,
      Provider<TrafficControlConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The provider is called on each get(), so an unscoped TrafficControlConfigBlock may be a new
    // object every time.
    return provideTrafficControlConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideTrafficControlConfigBlockFactory create(CocosModule module,
      Provider<TrafficControlConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideTrafficControlConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(CocosModule instance,
      TrafficControlConfigBlock configBlock) {
    // Static so it can run without a factory instance; it throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficControlConfigBlock(configBlock));
  }
}
