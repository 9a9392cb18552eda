/*
 * Builds MailLoginAdapter objects for the Dagger dependency graph from eight injected providers.
 * create() or the constructor stores the providers once. Each get() then asks every provider for a
 * current value and hands the values, in a fixed order, to newInstance, which calls the
 * MailLoginAdapter constructor directly. The factory keeps no built instance, so each get() call
 * yields a new adapter unless the caller caches it.
 */
package com.meltarix.portal.ui.login;

import android.content.Context;

import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is only recorded here. Nothing in this class stores the adapter, so keeping
 * a single instance is left to the code that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MailLoginAdapter_Factory implements Factory<MailLoginAdapter> {
  /**
   * The providers are kept instead of their values, so each dependency is resolved when get()
   * runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CocosCommandProvider> cocosCommandProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public MailLoginAdapter_Factory(Provider<Context> contextProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ConfigHandler> configHandlerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.cocosCommandProvider = cocosCommandProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailLoginAdapter get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. Each
    // value's position must match the parameter order of newInstance and of the MailLoginAdapter
    // constructor. A swap between two parameters of the same type would go unnoticed, since
    // nothing names the arguments.
    return newInstance(contextProvider.get(), cocosCommandProvider.get(), configUpdaterProvider.get(), configHandlerProvider.get(), featureManagerProvider.get(), loginWizardConfigBlockProvider.get(), backgroundDispatcherProvider.get(), crashManagerProvider.get());
  }

  public static MailLoginAdapter_Factory create(Provider<Context> contextProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<ConfigUpdater> configUpdaterProvider,
      Provider<ConfigHandler> configHandlerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new MailLoginAdapter_Factory(contextProvider, cocosCommandProvider, configUpdaterProvider, configHandlerProvider, featureManagerProvider, loginWizardConfigBlockProvider, backgroundDispatcherProvider, crashManagerProvider);
  }

  /**
   * Callers that already hold the eight values can build an adapter here without providers. It
   * adds no checks, so any argument goes unchanged to the constructor.
   */
  public static MailLoginAdapter newInstance(Context context,
      CocosCommandProvider cocosCommandProvider, ConfigUpdater configUpdater,
      ConfigHandler configHandler, FeatureManager featureManager,
      LoginWizardConfigBlock loginWizardConfigBlock,
      CoroutineDispatcher backgroundDispatcher, CrashManager crashManager) {
    return new MailLoginAdapter(context, cocosCommandProvider, configUpdater, configHandler, featureManager, loginWizardConfigBlock, backgroundDispatcher, crashManager);
  }
}
