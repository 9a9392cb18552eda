/*
 * Supplies SmartInboxViewFragmentFactory instances from a FeatureManager, a
 * VirtualFolderRepository and a CoroutineDispatcher. Each is read from its provider when get() is
 * called and passed in that order to newInstance, which calls the constructor. The factory stores
 * only the providers, so each get() returns a new object.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty, so no scope is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartInboxViewFragmentFactory_Factory implements Factory<SmartInboxViewFragmentFactory> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  /**
   * The dispatcher is handed to the built object unchanged. Which threads it runs work on is
   * decided by the binding that supplies it.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public SmartInboxViewFragmentFactory_Factory(
      Provider<FeatureManager> featureManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public SmartInboxViewFragmentFactory get() {
    return newInstance(featureManagerProvider.get(), virtualFolderRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }

  public static SmartInboxViewFragmentFactory_Factory create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new SmartInboxViewFragmentFactory_Factory(featureManagerProvider, virtualFolderRepositoryProvider, backgroundDispatcherProvider);
  }

  /**
   * Direct construction path that skips the providers. The argument order is feature manager,
   * repository, dispatcher.
   */
  public static SmartInboxViewFragmentFactory newInstance(FeatureManager featureManager,
      VirtualFolderRepository virtualFolderRepository, CoroutineDispatcher backgroundDispatcher) {
    return new SmartInboxViewFragmentFactory(featureManager, virtualFolderRepository, backgroundDispatcher);
  }
}
