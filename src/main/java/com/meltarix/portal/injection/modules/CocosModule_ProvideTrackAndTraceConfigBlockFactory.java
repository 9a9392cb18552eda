/*
 * Provides a ConfigBlock<ConfigDocument> built from a SmartInboxConfigBlock through
 * CocosModule.provideTrackAndTraceConfigBlock. On each get() the SmartInboxConfigBlock is pulled
 * from the stored provider and passed with the stored module into the static helper, which calls
 * the module and checks for null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SmartInboxConfigBlock;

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
public final class CocosModule_ProvideTrackAndTraceConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Source of the SmartInboxConfigBlock that provideTrackAndTraceConfigBlock takes; queried lazily
  // in get() and not at construction.
  private final Provider<SmartInboxConfigBlock> configBlockProvider;

  public CocosModule_ProvideTrackAndTraceConfigBlockFactory(CocosModule module,
      Provider<SmartInboxConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // The provider is called before the module; since nothing is cached and the binding is unscoped,
  // both steps repeat on every call.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrackAndTraceConfigBlock(module, configBlockProvider.get());
  }

  // Static method equivalent to the constructor.
  public static CocosModule_ProvideTrackAndTraceConfigBlockFactory create(CocosModule module,
      Provider<SmartInboxConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideTrackAndTraceConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(CocosModule instance,
      SmartInboxConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
    // its result is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceConfigBlock(configBlock));
  }
}
