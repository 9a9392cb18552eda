/*
 * Publishes a TimeoutConfigBlock as a ConfigBlock<ConfigDocument> by calling
 * CocosModule.provideTimeoutConfigBlock. Each get() resolves the block from the stored provider
 * and passes it, with the stored module, to the static helper, which performs the module call and
 * a null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TimeoutConfigBlock;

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
public final class CocosModule_ProvideTimeoutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Module instance fixed at construction and used as the receiver for each
  // provideTimeoutConfigBlock call.
  private final CocosModule module;

  private final Provider<TimeoutConfigBlock> configBlockProvider;

  public CocosModule_ProvideTimeoutConfigBlockFactory(CocosModule module,
      Provider<TimeoutConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Unscoped and uncached: each call fetches a TimeoutConfigBlock from the provider and runs the
  // module method again.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTimeoutConfigBlock(module, configBlockProvider.get());
  }

  // Creates the factory with the same arguments as the constructor.
  public static CocosModule_ProvideTimeoutConfigBlockFactory create(CocosModule module,
      Provider<TimeoutConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideTimeoutConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(CocosModule instance,
      TimeoutConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null; a
    // non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeoutConfigBlock(configBlock));
  }
}
