/*
 * Binds a LoginWizardConfigBlock as a ConfigBlock<ConfigDocument> by delegating to
 * CocosModule.provideLoginWizardConfigBlock. The factory stores a module and a provider; on every
 * get() it resolves the block from the provider and passes both to a static helper, which calls
 * the module and checks the result for null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.LoginWizardConfigBlock;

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
public final class CocosModule_ProvideLoginWizardConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Kept for the factory's lifetime and supplied as the receiver each time the static helper runs.
  private final CocosModule module;

  private final Provider<LoginWizardConfigBlock> configBlockProvider;

  public CocosModule_ProvideLoginWizardConfigBlockFactory(CocosModule module,
      Provider<LoginWizardConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Unscoped binding with no cached field: two get() calls each fetch a block from the provider
  // and call the module a second time, so identity of the results depends on the module and
  // provider.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideLoginWizardConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideLoginWizardConfigBlockFactory create(CocosModule module,
      Provider<LoginWizardConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideLoginWizardConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(CocosModule instance,
      LoginWizardConfigBlock configBlock) {
    // If provideLoginWizardConfigBlock returns null, checkNotNullFromProvides throws a
    // NullPointerException instead of handing null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginWizardConfigBlock(configBlock));
  }
}
