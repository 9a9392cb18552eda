/*
 * Supplies a NetIdConfigBlock to the graph as a ConfigBlock<ConfigDocument> via
 * CocosModule.provideNetIdConfigBlock. On each get() the block is pulled from the held provider
 * first, then handed with the held module to the static helper, which performs the module call and
 * the null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NetIdConfigBlock;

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
public final class CocosModule_ProvideNetIdConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // The module object whose provideNetIdConfigBlock method is invoked; it is never replaced after
  // construction.
  private final CocosModule module;

  private final Provider<NetIdConfigBlock> configBlockProvider;

  public CocosModule_ProvideNetIdConfigBlockFactory(CocosModule module,
      Provider<NetIdConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Resolution order is fixed: the provider is called before the module, so any exception while
  // building the NetIdConfigBlock leaves the module uncalled.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNetIdConfigBlock(module, configBlockProvider.get());
  }

  // Static factory method equivalent to the constructor.
  public static CocosModule_ProvideNetIdConfigBlockFactory create(CocosModule module,
      Provider<NetIdConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideNetIdConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNetIdConfigBlock(CocosModule instance,
      NetIdConfigBlock configBlock) {
    // A null returned by the module makes checkNotNullFromProvides throw a NullPointerException,
    // so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetIdConfigBlock(configBlock));
  }
}
