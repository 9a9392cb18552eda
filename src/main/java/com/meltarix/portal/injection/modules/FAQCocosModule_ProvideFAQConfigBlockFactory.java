/*
 * Dagger factory for the FAQ's ConfigBlock<FAQConfigDocument>, a different binding from the
 * ConfigBlock<ConfigDocument> factories of CocosModule. get() takes a FAQConfigBlock from its
 * provider and passes it to FAQCocosModule.provideFAQConfigBlock. That method returns the same
 * object, typed as the ConfigBlock interface, so the result is exactly the instance the provider
 * gave. The factory keeps no copy between calls.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.manager.FAQConfigBlock;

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
public final class FAQCocosModule_ProvideFAQConfigBlockFactory implements Factory<ConfigBlock<FAQConfigDocument>> {
  private final FAQCocosModule module;

  private final Provider<FAQConfigBlock> configBlockProvider;

  public FAQCocosModule_ProvideFAQConfigBlockFactory(FAQCocosModule module,
      Provider<FAQConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<FAQConfigDocument> get() {
    // Whether two get() calls return the same block depends only on configBlockProvider, because
    // the module passes the block through unchanged.
    return provideFAQConfigBlock(module, configBlockProvider.get());
  }

  public static FAQCocosModule_ProvideFAQConfigBlockFactory create(FAQCocosModule module,
      Provider<FAQConfigBlock> configBlockProvider) {
    return new FAQCocosModule_ProvideFAQConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<FAQConfigDocument> provideFAQConfigBlock(FAQCocosModule instance,
      FAQConfigBlock configBlock) {
    // A null could reach this check only if the provider itself produced null; the check then
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFAQConfigBlock(configBlock));
  }
}
