/*
 * Turns a CardDavConfigBlock into an element of the ConfigBlock<ConfigDocument> set. The empty
 * scope and qualifier metadata mark the contribution as unscoped and unqualified. get() resolves
 * the block, passes it through CocosModule.provideCardDavConfigBlock and returns it after a null
 * check, caching nothing between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CardDavConfigBlock;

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
public final class CocosModule_ProvideCardDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CardDavConfigBlock> configBlockProvider;

  // Callers may use create() instead; both only store the arguments and resolve nothing.
  public CocosModule_ProvideCardDavConfigBlockFactory(CocosModule module,
      Provider<CardDavConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideCardDavConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideCardDavConfigBlockFactory create(CocosModule module,
      Provider<CardDavConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideCardDavConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCardDavConfigBlock(CocosModule instance,
      CardDavConfigBlock configBlock) {
    // The module function returns the block it receives, so this null check fails only if the
    // provider itself returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideCardDavConfigBlock(configBlock));
  }
}
