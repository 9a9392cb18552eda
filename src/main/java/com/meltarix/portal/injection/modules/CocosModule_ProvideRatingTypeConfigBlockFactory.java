/*
 * Exposes a RatingTypeConfigBlock to the graph typed as ConfigBlock<ConfigDocument>, obtained from
 * CocosModule.provideRatingTypeConfigBlock. Each get() resolves the block from the held provider
 * and forwards it with the held module to the static helper, where the module call and a null
 * check happen.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RatingTypeConfigBlock;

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
public final class CocosModule_ProvideRatingTypeConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Read lazily in get(), so creating the factory does not yet build or fetch a
  // RatingTypeConfigBlock.
  private final Provider<RatingTypeConfigBlock> configBlockProvider;

  public CocosModule_ProvideRatingTypeConfigBlockFactory(CocosModule module,
      Provider<RatingTypeConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Unscoped: the factory remembers no result, so a second get() triggers a second provider lookup
  // and a second module call.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideRatingTypeConfigBlock(module, configBlockProvider.get());
  }

  // Static construction helper with the same effect as the public constructor.
  public static CocosModule_ProvideRatingTypeConfigBlockFactory create(CocosModule module,
      Provider<RatingTypeConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideRatingTypeConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(CocosModule instance,
      RatingTypeConfigBlock configBlock) {
    // Accepts the module explicitly so it can run without a factory; a null return from the module
    // makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingTypeConfigBlock(configBlock));
  }
}
