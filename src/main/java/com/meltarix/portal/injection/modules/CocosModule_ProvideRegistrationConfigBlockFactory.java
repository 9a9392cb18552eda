/*
 * Supplies a RegistrationConfigBlock as a ConfigBlock<ConfigDocument> by way of
 * CocosModule.provideRegistrationConfigBlock. On every get() the block is taken from the stored
 * provider, then passed with the stored module into the static helper, which invokes the module
 * and guards the result against null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RegistrationConfigBlock;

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
public final class CocosModule_ProvideRegistrationConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // The module whose provideRegistrationConfigBlock is called; assigned once and reused for every
  // get().
  private final CocosModule module;

  private final Provider<RegistrationConfigBlock> configBlockProvider;

  public CocosModule_ProvideRegistrationConfigBlockFactory(CocosModule module,
      Provider<RegistrationConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Nothing is kept between calls, so each get() repeats the provider lookup followed by the
  // module call, in that order.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideRegistrationConfigBlock(module, configBlockProvider.get());
  }

  // Builds the factory exactly as the constructor does, as a static call for wiring code.
  public static CocosModule_ProvideRegistrationConfigBlockFactory create(CocosModule module,
      Provider<RegistrationConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideRegistrationConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(CocosModule instance,
      RegistrationConfigBlock configBlock) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException here, so
    // the binding cannot produce null for a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationConfigBlock(configBlock));
  }
}
