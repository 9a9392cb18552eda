/*
 * Produces the ConfigBlock<ConfigDocument> binding backed by a Smadi2ConfigBlock through
 * CocosModule.provideSmadi2ConfigBlock. The stored provider supplies the block when get() runs,
 * and the static helper then calls the module and checks that it did not return null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.Smadi2ConfigBlock;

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
public final class CocosModule_ProvideSmadi2ConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  // Holds a Provider so the Smadi2ConfigBlock is resolved at get() time instead of when the
  // factory is built.
  private final Provider<Smadi2ConfigBlock> configBlockProvider;

  public CocosModule_ProvideSmadi2ConfigBlockFactory(CocosModule module,
      Provider<Smadi2ConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Provider first, module second; with no cached field and empty scope metadata, each call runs
  // both again.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSmadi2ConfigBlock(module, configBlockProvider.get());
  }

  // Static equivalent of the constructor.
  public static CocosModule_ProvideSmadi2ConfigBlockFactory create(CocosModule module,
      Provider<Smadi2ConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideSmadi2ConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideSmadi2ConfigBlock(CocosModule instance,
      Smadi2ConfigBlock configBlock) {
    // A null from provideSmadi2ConfigBlock causes checkNotNullFromProvides to throw a
    // NullPointerException; otherwise the module's value is returned untouched.
    return Preconditions.checkNotNullFromProvides(instance.provideSmadi2ConfigBlock(configBlock));
  }
}
