/*
 * Hands an ESimConfigBlock to the injection graph as a ConfigBlock<ConfigDocument> by routing it
 * through CocosModule.provideESimConfigBlock. Each get() first resolves the block from the held
 * provider and then calls the static helper, which invokes the module and refuses a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;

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
public final class CocosModule_ProvideCrashTrackingConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CrashTrackingConfigBlock> configBlockProvider;

  public CocosModule_ProvideCrashTrackingConfigBlockFactory(CocosModule module,
      Provider<CrashTrackingConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideCrashTrackingConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideCrashTrackingConfigBlockFactory create(CocosModule module,
      Provider<CrashTrackingConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideCrashTrackingConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(CocosModule instance,
      CrashTrackingConfigBlock configBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashTrackingConfigBlock(configBlock));
  }
}
