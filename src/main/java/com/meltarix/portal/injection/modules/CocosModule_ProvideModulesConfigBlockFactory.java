/*
 * Produces the ConfigBlock<ConfigDocument> binding backed by a ModulesConfigBlock, obtained
 * through CocosModule.provideModulesConfigBlock. A get() call resolves the block from the stored
 * provider and feeds it, with the stored module, into the static helper, which calls the module
 * and rejects null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ModulesConfigBlock;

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
public final class CocosModule_ProvideModulesConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Only read inside get(); constructing the factory triggers no resolution of ModulesConfigBlock.
  private final Provider<ModulesConfigBlock> configBlockProvider;

  public CocosModule_ProvideModulesConfigBlockFactory(CocosModule module,
      Provider<ModulesConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Nothing here caches the outcome, so every call re-runs both the provider lookup and the module
  // method; the empty scope metadata on the class matches that unscoped use.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideModulesConfigBlock(module, configBlockProvider.get());
  }

  // Same effect as calling the constructor, offered as a static method so the wiring can build the
  // factory in one expression.
  public static CocosModule_ProvideModulesConfigBlockFactory create(CocosModule module,
      Provider<ModulesConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideModulesConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideModulesConfigBlock(CocosModule instance,
      ModulesConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result; a non-null
    // result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideModulesConfigBlock(configBlock));
  }
}
