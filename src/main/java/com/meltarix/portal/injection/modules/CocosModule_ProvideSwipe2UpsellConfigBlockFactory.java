/*
 * Binds a Swipe2UpsellConfigBlock as a ConfigBlock<ConfigDocument> through
 * CocosModule.provideSwipe2UpsellConfigBlock. Control runs from get() to the held provider for the
 * block, then into the static helper, which invokes the module and refuses a null result before
 * returning it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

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
public final class CocosModule_ProvideSwipe2UpsellConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Typed for Swipe2UpsellConfigBlock, the exact parameter type of the module method; it is only
  // queried inside get().
  private final Provider<Swipe2UpsellConfigBlock> configBlockProvider;

  public CocosModule_ProvideSwipe2UpsellConfigBlockFactory(CocosModule module,
      Provider<Swipe2UpsellConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // The provider lookup precedes the module call, so a failure while resolving the block skips the
  // module entirely; no result survives between calls.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSwipe2UpsellConfigBlock(module, configBlockProvider.get());
  }

  // Static counterpart of the constructor, taking the module and the provider.
  public static CocosModule_ProvideSwipe2UpsellConfigBlockFactory create(CocosModule module,
      Provider<Swipe2UpsellConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideSwipe2UpsellConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(CocosModule instance,
      Swipe2UpsellConfigBlock configBlock) {
    // Taking the module as a parameter lets this run without a factory instance; a null module
    // result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSwipe2UpsellConfigBlock(configBlock));
  }
}
