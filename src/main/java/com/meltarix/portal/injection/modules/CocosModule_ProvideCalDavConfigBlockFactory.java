/*
 * Supplies the CalDAV config block as a ConfigBlock<ConfigDocument> element of CocosModule's
 * multibound set. The static create() and the constructor only store the module and the block
 * provider. The work happens in get(), which resolves the CalDavConfigBlock and runs it through
 * the module function and a null check. No instance is kept, so repeated get() calls resolve the
 * block each time.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.CalDavConfigBlock;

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
public final class CocosModule_ProvideCalDavConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CalDavConfigBlock> configBlockProvider;

  public CocosModule_ProvideCalDavConfigBlockFactory(CocosModule module,
      Provider<CalDavConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideCalDavConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideCalDavConfigBlockFactory create(CocosModule module,
      Provider<CalDavConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideCalDavConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCalDavConfigBlock(CocosModule instance,
      CalDavConfigBlock configBlock) {
    // The module function returns its argument, so the result is the same object the provider
    // gave, seen through the common interface.
    return Preconditions.checkNotNullFromProvides(instance.provideCalDavConfigBlock(configBlock));
  }
}
