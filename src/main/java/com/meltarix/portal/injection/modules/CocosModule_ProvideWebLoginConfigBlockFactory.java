/*
 * Dagger factory for the ConfigBlock<ConfigDocument> that CocosModule.provideWebLoginConfigBlock
 * builds from a WebLoginConfigBlock. Its get() resolves that block through the provider, hands it
 * to the module kept in the module field, and returns the result after a null check. Nothing is
 * cached here, so each get() runs both steps again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.WebLoginConfigBlock;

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
public final class CocosModule_ProvideWebLoginConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<WebLoginConfigBlock> configBlockProvider;

  public CocosModule_ProvideWebLoginConfigBlockFactory(CocosModule module,
      Provider<WebLoginConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The block is fetched from the provider before the module call, and the provider is called on
    // every invocation.
    return provideWebLoginConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideWebLoginConfigBlockFactory create(CocosModule module,
      Provider<WebLoginConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideWebLoginConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideWebLoginConfigBlock(CocosModule instance,
      WebLoginConfigBlock configBlock) {
    // Throws NullPointerException if the module returns null, and can run without a factory
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideWebLoginConfigBlock(configBlock));
  }
}
