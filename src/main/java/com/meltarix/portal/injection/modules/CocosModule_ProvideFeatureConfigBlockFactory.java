/*
 * Turns a FeaturesConfigBlock into a ConfigBlock<ConfigDocument> binding by passing it through
 * CocosModule.provideFeatureConfigBlock. The constructor only stores the module and a provider,
 * and the real work happens on each get(), which resolves the block first and then delegates to
 * the static helper that calls the module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.FeaturesConfigBlock;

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
public final class CocosModule_ProvideFeatureConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Receiver for the provide call; the same module object is reused for every get() on this
  // factory.
  private final CocosModule module;

  private final Provider<FeaturesConfigBlock> configBlockProvider;

  public CocosModule_ProvideFeatureConfigBlockFactory(CocosModule module,
      Provider<FeaturesConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // No result is remembered between calls, so repeated get() calls re-resolve the
  // FeaturesConfigBlock and re-run the module method each time.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideFeatureConfigBlock(module, configBlockProvider.get());
  }

  // Static counterpart to the constructor, giving wiring code a single method call to build the
  // factory from a module and a provider.
  public static CocosModule_ProvideFeatureConfigBlockFactory create(CocosModule module,
      Provider<FeaturesConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideFeatureConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideFeatureConfigBlock(CocosModule instance,
      FeaturesConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null;
    // otherwise the module's value is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigBlock(configBlock));
  }
}
