/*
 * Creates ConfigUpdater instances from the command provider, clock, config handler and the
 * background dispatcher on which the updater runs its downloads.
 */
package com.meltarix.portal.cocosconfig;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.manager.ConfigHandler;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope, this factory constructs a new ConfigUpdater on every get(). Each one owns its own
 * coroutine scope and in-progress flag, so the guard against overlapping downloads holds only
 * within one instance.
 */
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
public final class ConfigUpdater_Factory implements Factory<ConfigUpdater> {
  private final Provider<CocosCommandProvider> cocosCommandProviderProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  // The updater uses the dispatcher in its constructor to build its scope and does not keep it as
  // a field.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public ConfigUpdater_Factory(Provider<CocosCommandProvider> cocosCommandProviderProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.cocosCommandProviderProvider = cocosCommandProviderProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public ConfigUpdater get() {
    return newInstance(cocosCommandProviderProvider.get(), timeRetrieverProvider.get(), configHandlerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static ConfigUpdater_Factory create(
      Provider<CocosCommandProvider> cocosCommandProviderProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<ConfigHandler> configHandlerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ConfigUpdater_Factory(cocosCommandProviderProvider, timeRetrieverProvider, configHandlerProvider, backgroundDispatcherProvider);
  }

  // Arguments go to the constructor in this order. The constructor has no default values, so all
  // four must be supplied.
  public static ConfigUpdater newInstance(CocosCommandProvider cocosCommandProvider,
      TimeRetriever timeRetriever, ConfigHandler configHandler,
      CoroutineDispatcher backgroundDispatcher) {
    return new ConfigUpdater(cocosCommandProvider, timeRetriever, configHandler, backgroundDispatcher);
  }
}
