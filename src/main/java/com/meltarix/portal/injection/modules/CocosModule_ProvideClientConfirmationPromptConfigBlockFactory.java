/*
 * Provides the client confirmation prompt config block as one member of the
 * ConfigBlock<ConfigDocument> set assembled through CocosModule. get() obtains a
 * ClientConfirmationPromptConfigBlock from its provider, then calls the static helper, which
 * invokes the module function and rejects null. The static helper can also be called directly with
 * a module and a ready block, which bypasses the provider.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;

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
public final class CocosModule_ProvideClientConfirmationPromptConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Used only inside get(), so a failure while building the block shows up on the first get(), not
  // when the factory is created.
  private final Provider<ClientConfirmationPromptConfigBlock> configBlockProvider;

  public CocosModule_ProvideClientConfirmationPromptConfigBlockFactory(CocosModule module,
      Provider<ClientConfirmationPromptConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideClientConfirmationPromptConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideClientConfirmationPromptConfigBlockFactory create(
      CocosModule module, Provider<ClientConfirmationPromptConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideClientConfirmationPromptConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideClientConfirmationPromptConfigBlock(
      CocosModule instance, ClientConfirmationPromptConfigBlock configBlock) {
    // The result is the given block, typed as ConfigBlock<ConfigDocument>; a null raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientConfirmationPromptConfigBlock(configBlock));
  }
}
