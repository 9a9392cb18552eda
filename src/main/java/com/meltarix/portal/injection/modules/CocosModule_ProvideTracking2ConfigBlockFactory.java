/*
 * Dagger factory that supplies a ConfigBlock<ConfigDocument> through
 * CocosModule.provideTracking2ConfigBlock. Its get() first takes a Tracking2ConfigBlock from the
 * provider, then passes it to the module method and returns the result after a null check. The
 * factory keeps nothing between calls, so whether callers share one block depends on the provider
 * and on whatever holds this factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.Tracking2ConfigBlock;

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
public final class CocosModule_ProvideTracking2ConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<Tracking2ConfigBlock> configBlockProvider;

  public CocosModule_ProvideTracking2ConfigBlockFactory(CocosModule module,
      Provider<Tracking2ConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The Tracking2ConfigBlock is resolved before the module method runs, so a failure while
    // building it surfaces here and never reaches CocosModule.
    return provideTracking2ConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideTracking2ConfigBlockFactory create(CocosModule module,
      Provider<Tracking2ConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideTracking2ConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTracking2ConfigBlock(CocosModule instance,
      Tracking2ConfigBlock configBlock) {
    // A null from the module method becomes a NullPointerException here instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTracking2ConfigBlock(configBlock));
  }
}
