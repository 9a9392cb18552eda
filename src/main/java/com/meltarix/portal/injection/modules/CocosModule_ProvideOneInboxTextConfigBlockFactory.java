/*
 * Feeds a OneInboxTextConfigBlock into the injection graph as a ConfigBlock<ConfigDocument> by
 * calling CocosModule.provideOneInboxTextConfigBlock. Data goes from the stored provider, through
 * get(), into the static helper, which invokes the module and applies a null check before
 * returning.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;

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
public final class CocosModule_ProvideOneInboxTextConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Queried only within get(); construction of the factory performs no lookup of the
  // OneInboxTextConfigBlock.
  private final Provider<OneInboxTextConfigBlock> configBlockProvider;

  public CocosModule_ProvideOneInboxTextConfigBlockFactory(CocosModule module,
      Provider<OneInboxTextConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Because this unscoped factory keeps nothing between calls, each get() obtains the block anew
  // from the provider and runs the module method again.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideOneInboxTextConfigBlock(module, configBlockProvider.get());
  }

  // Static alternative to the constructor, taking the same two arguments.
  public static CocosModule_ProvideOneInboxTextConfigBlockFactory create(CocosModule module,
      Provider<OneInboxTextConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideOneInboxTextConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(CocosModule instance,
      OneInboxTextConfigBlock configBlock) {
    // The module result is checked by checkNotNullFromProvides, which throws a
    // NullPointerException when it is null rather than letting null reach the injected consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideOneInboxTextConfigBlock(configBlock));
  }
}
