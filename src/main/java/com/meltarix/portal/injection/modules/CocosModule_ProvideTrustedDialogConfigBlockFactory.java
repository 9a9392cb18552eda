/*
 * Dagger factory that turns a TrustedDialogConfigBlock into the ConfigBlock<ConfigDocument>
 * returned by CocosModule.provideTrustedDialogConfigBlock. get() resolves the block from its
 * provider, passes it to the stored module, and returns the module's answer once it has been
 * checked for null. The factory caches nothing, so repeated get() calls reach the provider and the
 * module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;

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
public final class CocosModule_ProvideTrustedDialogConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // The provider is only read inside get(), so the TrustedDialogConfigBlock is not built when the
  // factory is created.
  private final Provider<TrustedDialogConfigBlock> configBlockProvider;

  public CocosModule_ProvideTrustedDialogConfigBlockFactory(CocosModule module,
      Provider<TrustedDialogConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrustedDialogConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideTrustedDialogConfigBlockFactory create(CocosModule module,
      Provider<TrustedDialogConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideTrustedDialogConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(CocosModule instance,
      TrustedDialogConfigBlock configBlock) {
    // A null from CocosModule stops here with a NullPointerException; the static form needs only
    // the module and an already resolved block.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustedDialogConfigBlock(configBlock));
  }
}
