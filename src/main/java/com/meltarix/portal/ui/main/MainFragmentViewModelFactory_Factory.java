/*
 * Builds MainFragmentViewModelFactory objects from five dependencies. The constructor stores one
 * Provider per dependency. get() asks each provider for a value, in declaration order because Java
 * evaluates arguments left to right, and hands them to newInstance, which calls the constructor
 * directly. create() is the static entry point that wires the providers, and newInstance can be
 * used on its own when the dependencies are already in hand.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainFragmentViewModelFactory_Factory implements Factory<MainFragmentViewModelFactory> {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get()
   * runs, not when this factory is built.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

  private final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  public MainFragmentViewModelFactory_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<MailSignatureUpdater> mailSignatureUpdaterProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.mailSignatureUpdaterProvider = mailSignatureUpdaterProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
  }

  @Override
  public MainFragmentViewModelFactory get() {
    // Every call builds a fresh MainFragmentViewModelFactory and queries all five providers again.
    // Nothing is cached in this class, so whether two calls share a Preferences object depends
    // only on what preferencesProvider returns.
    return newInstance(preferencesProvider.get(), folderHelperWrapperProvider.get(), navigationDrawerManagerProvider.get(), mailSignatureUpdaterProvider.get(), inboxAdsRetrieverProvider.get());
  }

  public static MainFragmentViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<MailSignatureUpdater> mailSignatureUpdaterProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider) {
    return new MainFragmentViewModelFactory_Factory(preferencesProvider, folderHelperWrapperProvider, navigationDrawerManagerProvider, mailSignatureUpdaterProvider, inboxAdsRetrieverProvider);
  }

  /**
   * Argument order here must match the MainFragmentViewModelFactory constructor. Adding or
   * reordering a dependency means changing the fields, the parameter lists of the constructor and
   * create, the get() call and this call together.
   */
  public static MainFragmentViewModelFactory newInstance(Preferences preferences,
      FolderHelperWrapper folderHelperWrapper, NavigationDrawerManager navigationDrawerManager,
      MailSignatureUpdater mailSignatureUpdater, InboxAdsRetriever inboxAdsRetriever) {
    return new MainFragmentViewModelFactory(preferences, folderHelperWrapper, navigationDrawerManager, mailSignatureUpdater, inboxAdsRetriever);
  }
}
