/*
 * Exposes an InterceptionsConfigBlock to the injection graph typed as ConfigBlock<ConfigDocument>,
 * going through CocosModule.provideInterceptionsConfigBlock. Control runs from get() into the held
 * provider for the block, then into the static helper, which calls the module and guards against a
 * null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.InterceptionsConfigBlock;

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
public final class CocosModule_ProvideInterceptionsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Holding a Provider rather than a block defers resolution until get() runs, so building the
  // factory does not yet create or look up any InterceptionsConfigBlock.
  private final Provider<InterceptionsConfigBlock> configBlockProvider;

  public CocosModule_ProvideInterceptionsConfigBlockFactory(CocosModule module,
      Provider<InterceptionsConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // The provider is queried before the module is touched, so a failure while resolving the block
  // propagates out of get() without the module method ever running.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideInterceptionsConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideInterceptionsConfigBlockFactory create(CocosModule module,
      Provider<InterceptionsConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideInterceptionsConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(CocosModule instance,
      InterceptionsConfigBlock configBlock) {
    // The static helper takes the module explicitly so a caller holding both values can produce
    // the binding without a factory; a null from the module triggers a NullPointerException in
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptionsConfigBlock(configBlock));
  }
}
