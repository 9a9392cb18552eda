/*
 * Contributes the analytics config block to the set of ConfigBlock<ConfigDocument> that
 * CocosModule builds. On every call, get() asks configBlockProvider for an AnalyticsConfigBlock
 * and hands it, with the module, to provideAnalyticsConfigBlock. That method returns the module's
 * result unchanged, widened to the common type.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AnalyticsConfigBlock;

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
public final class CocosModule_ProvideAnalyticsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Resolved only in get(), so the analytics block is not created when the factory is constructed.
  private final Provider<AnalyticsConfigBlock> configBlockProvider;

  public CocosModule_ProvideAnalyticsConfigBlockFactory(CocosModule module,
      Provider<AnalyticsConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideAnalyticsConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideAnalyticsConfigBlockFactory create(CocosModule module,
      Provider<AnalyticsConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideAnalyticsConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(CocosModule instance,
      AnalyticsConfigBlock configBlock) {
    // Throws NullPointerException here if the module function returns null. The Kotlin signature
    // is non-null, so this check guards the Java boundary.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsConfigBlock(configBlock));
  }
}
