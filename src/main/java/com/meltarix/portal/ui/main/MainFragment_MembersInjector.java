/*
 * Fills the injectable fields of a MainFragment that has already been constructed. The injector
 * keeps eight providers. injectMembers pulls one value from each and passes it to a matching
 * static inject method, which assigns a single field directly on the instance. Those static
 * methods can also be called alone to set one field, and each carries an InjectedFieldSignature
 * naming the exact field it writes. Direct assignment compiles only because MainFragment is in
 * this same package and these fields are not private.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call resolves its dependencies
   * anew.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<MailIntentResolver> mailIntentResolverProvider;

  /**
   * Supplies a MainFragmentViewModelFactory, the type that MainFragmentViewModelFactory_Factory in
   * this package constructs from Preferences, FolderHelperWrapper, NavigationDrawerManager,
   * MailSignatureUpdater and InboxAdsRetriever.
   */
  private final Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  public MainFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.mailIntentResolverProvider = mailIntentResolverProvider;
    this.mainFragmentViewModelFactoryProvider = mainFragmentViewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterImplProvider = mailListModuleAdapterImplProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface, so callers depend only on
   * injectMembers. The parameter order must stay in step with the constructor, because both take
   * the eight providers by position.
   */
  public static MembersInjector<MainFragment> create(Provider<MailModuleTracker> trackerProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider) {
    return new MainFragment_MembersInjector(trackerProvider, mailIntentResolverProvider, mainFragmentViewModelFactoryProvider, preferencesProvider, mailListModuleAdapterImplProvider, featureManagerProvider, folderRepositoryProvider, navigationDrawerManagerProvider);
  }

  /**
   * Calling this again on the same fragment overwrites all eight fields with freshly provided
   * values. A null instance fails with a NullPointerException on the first assignment, after
   * trackerProvider.get() has already run.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    // Fields are set in a fixed order, tracker first and navigationDrawerManager last. Each
    // provider's get() runs just before its assignment, so if a provider throws, the earlier
    // fields are already set and the later ones keep their previous values.
    injectTracker(instance, trackerProvider.get());
    injectMailIntentResolver(instance, mailIntentResolverProvider.get());
    injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. Each inject method
   * assigns its argument as is, with no null check, so passing null sets that field to null.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.tracker")
  public static void injectTracker(MainFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mailIntentResolver")
  public static void injectMailIntentResolver(MainFragment instance,
      MailIntentResolver mailIntentResolver) {
    instance.mailIntentResolver = mailIntentResolver;
  }

  /**
   * The fragment receives the factory object itself, not a view model built from it.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mainFragmentViewModelFactory")
  public static void injectMainFragmentViewModelFactory(MainFragment instance,
      MainFragmentViewModelFactory mainFragmentViewModelFactory) {
    instance.mainFragmentViewModelFactory = mainFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.preferences")
  public static void injectPreferences(MainFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mailListModuleAdapterImpl")
  public static void injectMailListModuleAdapterImpl(MainFragment instance,
      MailListModuleAdapterImpl mailListModuleAdapterImpl) {
    instance.mailListModuleAdapterImpl = mailListModuleAdapterImpl;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.featureManager")
  public static void injectFeatureManager(MainFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.folderRepository")
  public static void injectFolderRepository(MainFragment instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.navigationDrawerManager")
  public static void injectNavigationDrawerManager(MainFragment instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }
}
