package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ESimConfigBlock;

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
public final class CocosModule_ProvideESimConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Nothing is fetched from this provider at construction; it is asked for a block only inside
  // get(), and whether that block is new or shared is up to the provider's own binding.
  private final Provider<ESimConfigBlock> configBlockProvider;

  public CocosModule_ProvideESimConfigBlockFactory(CocosModule module,
      Provider<ESimConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // The empty scope metadata above marks this binding as unscoped, and this class keeps no cached
  // value, so every call asks the provider again and calls the module again.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideESimConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideESimConfigBlockFactory create(CocosModule module,
      Provider<ESimConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideESimConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideESimConfigBlock(CocosModule instance,
      ESimConfigBlock configBlock) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException here, so consumers never receive null; a non-null value passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideESimConfigBlock(configBlock));
  }
}
