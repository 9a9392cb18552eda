/*
 * Binds a PermissionPlayOutConfigBlock as a ConfigBlock<ConfigDocument> via
 * CocosModule.providePermissionPlayOutConfigBlock. The constructor just stores the module and a
 * provider; each get() pulls the block from that provider and passes it to the static helper,
 * which calls the module and rejects a null outcome.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;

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
public final class CocosModule_ProvidePermissionPlayOutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Stays the same for the life of the factory and is used as the receiver of every
  // providePermissionPlayOutConfigBlock call.
  private final CocosModule module;

  // Deferred source of the PermissionPlayOutConfigBlock; whether repeated lookups return one
  // shared instance or new ones depends on how that provider is bound.
  private final Provider<PermissionPlayOutConfigBlock> configBlockProvider;

  public CocosModule_ProvidePermissionPlayOutConfigBlockFactory(CocosModule module,
      Provider<PermissionPlayOutConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // Calls the provider before the module, so an exception during block resolution escapes get()
  // before the module is reached; nothing is cached between calls.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return providePermissionPlayOutConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvidePermissionPlayOutConfigBlockFactory create(CocosModule module,
      Provider<PermissionPlayOutConfigBlock> configBlockProvider) {
    return new CocosModule_ProvidePermissionPlayOutConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(
      CocosModule instance, PermissionPlayOutConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException on a null result; any other value
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionPlayOutConfigBlock(configBlock));
  }
}
