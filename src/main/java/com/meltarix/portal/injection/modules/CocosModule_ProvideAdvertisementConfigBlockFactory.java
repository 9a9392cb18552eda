/*
 * Adds the advertisement config block to the set of ConfigBlock<ConfigDocument>. get() resolves an
 * AdvertisementConfigBlock and passes it, with the held CocosModule, to the static provide method,
 * which returns the module's result after a null check. The output type is the common
 * ConfigBlock<ConfigDocument>, which is what lets this block sit in the same set as the other
 * config blocks. The factory holds no instance and resolves the block anew on each get().
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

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
public final class CocosModule_ProvideAdvertisementConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AdvertisementConfigBlock> configBlockProvider;

  public CocosModule_ProvideAdvertisementConfigBlockFactory(CocosModule module,
      Provider<AdvertisementConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The concrete block is resolved at call time, not when the factory is built.
    return provideAdvertisementConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideAdvertisementConfigBlockFactory create(CocosModule module,
      Provider<AdvertisementConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideAdvertisementConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(CocosModule instance,
      AdvertisementConfigBlock configBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementConfigBlock(configBlock));
  }
}
