/*
 * Supplies the graph with a ConfigBlock<ConfigDocument> by handing an AppMonConfigBlock to
 * AppMonModule.provideAppMonConfigBlock. get() fetches the block from its provider and routes it
 * through the static helper, which rejects a null result from the module before it can reach an
 * injection site.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AppMonConfigBlock;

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
public final class AppMonModule_ProvideAppMonConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final AppMonModule module;

  // Resolved on every get(), so whether callers share one AppMonConfigBlock depends on what this
  // provider hands back, not on this factory.
  private final Provider<AppMonConfigBlock> configBlockProvider;

  public AppMonModule_ProvideAppMonConfigBlockFactory(AppMonModule module,
      Provider<AppMonConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideAppMonConfigBlock(module, configBlockProvider.get());
  }

  public static AppMonModule_ProvideAppMonConfigBlockFactory create(AppMonModule module,
      Provider<AppMonConfigBlock> configBlockProvider) {
    return new AppMonModule_ProvideAppMonConfigBlockFactory(module, configBlockProvider);
  }

  // Being static, it can be called with an already resolved block and no factory instance. A null
  // return from the module raises a NullPointerException right away.
  public static ConfigBlock<ConfigDocument> provideAppMonConfigBlock(AppMonModule instance,
      AppMonConfigBlock configBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppMonConfigBlock(configBlock));
  }
}
