/*
 * Publishes a NewsConfigBlock as a ConfigBlock<ConfigDocument> by way of
 * CocosModule.provideNewsConfigBlock. The stored provider is consulted on each get(), and its
 * result goes, together with the stored module, into the static helper that makes the module call
 * and checks it for null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NewsConfigBlock;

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
public final class CocosModule_ProvideNewsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // A Provider is held instead of an instance so the NewsConfigBlock is resolved only when get()
  // is called, not when the factory is created.
  private final Provider<NewsConfigBlock> configBlockProvider;

  public CocosModule_ProvideNewsConfigBlockFactory(CocosModule module,
      Provider<NewsConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Every call fetches again and calls the module again, because this class holds no cached value
  // and the binding is unscoped.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNewsConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideNewsConfigBlockFactory create(CocosModule module,
      Provider<NewsConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideNewsConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNewsConfigBlock(CocosModule instance,
      NewsConfigBlock configBlock) {
    // Passing the module in as a parameter lets callers use this helper without a factory
    // instance; checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsConfigBlock(configBlock));
  }
}
