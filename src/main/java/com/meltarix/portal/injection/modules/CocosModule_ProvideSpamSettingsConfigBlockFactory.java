/*
 * Turns a SpamSettingsConfigBlock into a ConfigBlock<ConfigDocument> binding via
 * CocosModule.provideSpamSettingsConfigBlock. The factory stores a module and a provider, and each
 * get() resolves the block from the provider before handing both to the static helper that calls
 * the module and rejects null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;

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
public final class CocosModule_ProvideSpamSettingsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Receiver for every provideSpamSettingsConfigBlock call made through this factory; never
  // reassigned.
  private final CocosModule module;

  private final Provider<SpamSettingsConfigBlock> configBlockProvider;

  public CocosModule_ProvideSpamSettingsConfigBlockFactory(CocosModule module,
      Provider<SpamSettingsConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Because the factory caches nothing, two get() calls yield two module calls, and whether the
  // results are the same object depends on the module and provider.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSpamSettingsConfigBlock(module, configBlockProvider.get());
  }

  // Static method that builds the factory from the same module and provider the constructor takes.
  public static CocosModule_ProvideSpamSettingsConfigBlockFactory create(CocosModule module,
      Provider<SpamSettingsConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideSpamSettingsConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(CocosModule instance,
      SpamSettingsConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers receive only non-null blocks.
    return Preconditions.checkNotNullFromProvides(instance.provideSpamSettingsConfigBlock(configBlock));
  }
}
