/*
 * Dagger factory for MailModuleTracker with ten dependencies, each held as a Provider. The
 * providers are stored at construction and resolved only inside get(). Each get() call asks every
 * provider once and passes the results, in a fixed order, to newInstance, which calls the
 * MailModuleTracker constructor. The scope metadata is empty and nothing is cached here, so each
 * get() returns a new tracker. Whether its dependencies are shared depends on the providers' own
 * bindings.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class MailModuleTracker_Factory implements Factory<MailModuleTracker> {
  // Provider of the Tracker handed over as the first constructor argument, delegateTracker.
  private final Provider<Tracker> delegateTrackerProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  // Provider of the coroutine dispatcher passed last, as backgroundDispatcher; the factory only
  // forwards it.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Only keeps the providers and calls none of them, so building the factory builds no dependency.
  // Null providers are not checked here and would fail only in get().
  public MailModuleTracker_Factory(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.delegateTrackerProvider = delegateTrackerProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public MailModuleTracker get() {
    // The argument order must match newInstance and the MailModuleTracker constructor. Every
    // parameter has a distinct type, so a swapped pair fails to compile rather than passing a
    // wrong object.
    return newInstance(delegateTrackerProvider.get(), trackerModulePluginProvider.get(), featureManagerProvider.get(), folderHelperWrapperProvider.get(), categoryNavigationHelperProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }

  // Same as calling the constructor, and a new factory each time. This differs from a factory
  // without dependencies, which can share a single instance.
  public static MailModuleTracker_Factory create(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new MailModuleTracker_Factory(delegateTrackerProvider, trackerModulePluginProvider, featureManagerProvider, folderHelperWrapperProvider, categoryNavigationHelperProvider, preferencesProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, backgroundDispatcherProvider);
  }

  // Builds the tracker directly from values that are already resolved, taking them in the same
  // order that get() uses.
  public static MailModuleTracker newInstance(Tracker delegateTracker,
      TrackingModulePlugin trackerModulePlugin, FeatureManager featureManager,
      FolderHelperWrapper folderHelperWrapper, CategoryNavigationHelper categoryNavigationHelper,
      Preferences preferences, FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository, MailRepository mailRepository,
      CoroutineDispatcher backgroundDispatcher) {
    return new MailModuleTracker(delegateTracker, trackerModulePlugin, featureManager, folderHelperWrapper, categoryNavigationHelper, preferences, folderRepository, virtualFolderRepository, mailRepository, backgroundDispatcher);
  }
}
