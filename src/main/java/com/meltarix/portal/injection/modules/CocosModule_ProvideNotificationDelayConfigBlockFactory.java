/*
 * Provides a ConfigBlock<ConfigDocument> built from a NotificationConfigBlock through
 * CocosModule.provideNotificationDelayConfigBlock. The factory's get() resolves the
 * NotificationConfigBlock from its provider, then calls the static helper, which delegates to the
 * module and throws if the module yields null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NotificationConfigBlock;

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
public final class CocosModule_ProvideNotificationDelayConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  // Receiver for provideNotificationDelayConfigBlock; fixed at construction and shared by every
  // get() on this factory.
  private final CocosModule module;

  // Typed for NotificationConfigBlock, which is the exact parameter type the module method takes,
  // so the value flows through without any conversion here.
  private final Provider<NotificationConfigBlock> configBlockProvider;

  public CocosModule_ProvideNotificationDelayConfigBlockFactory(CocosModule module,
      Provider<NotificationConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  // The provider is always asked first, before the module runs, and no result is cached, so each
  // call repeats both steps.
  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNotificationDelayConfigBlock(module, configBlockProvider.get());
  }

  public static CocosModule_ProvideNotificationDelayConfigBlockFactory create(CocosModule module,
      Provider<NotificationConfigBlock> configBlockProvider) {
    return new CocosModule_ProvideNotificationDelayConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(
      CocosModule instance, NotificationConfigBlock configBlock) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; the
    // non-null value is returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDelayConfigBlock(configBlock));
  }
}
