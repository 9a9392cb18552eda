/*
 * Fills the dependency fields of a NavigationDrawerFragment that already exists, instead of
 * constructing one. injectMembers takes one value from each of the seven stored providers and
 * hands it to the matching static inject method, which assigns the fragment field directly. The
 * static methods can also be called alone to set a single field. The assignments happen after the
 * fragment's constructor has finished, so the fragment can use these fields only once
 * injectMembers has run.
 */
package com.meltarix.portal.navigationDrawer.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  // Providers are stored instead of values, so each injectMembers call asks every provider again
  // for whatever it currently returns.
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  // Only stores the providers and calls none of them, so building an injector fetches no
  // dependency. The static create method does the same.
  public NavigationDrawerFragment_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
    return new NavigationDrawerFragment_MembersInjector(trackerHelperProvider, pinLockManagerProvider, featureManagerProvider, payMailManagerProvider, preferencesProvider, navigationDrawerManagerProvider, iapEntryPointDataCreatorProvider);
  }

  // Fields are set in a fixed order, from trackerHelper first to iapEntryPointDataCreator last.
  // Each provider's get is evaluated before its inject call. With a null instance, the tracker
  // provider is still called once, then the first assignment throws NullPointerException and no
  // field is set. If the fifth provider, for preferences, throws, the first four fields stay
  // assigned and the last three stay untouched.
  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectIapEntryPointDataCreator(instance, iapEntryPointDataCreatorProvider.get());
  }

  // The annotation names the fully qualified fragment field that this method writes. The direct
  // assignment compiles only because that field is visible within this package, so making it
  // private would break this injector.
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.trackerHelper")
  public static void injectTrackerHelper(NavigationDrawerFragment instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.pinLockManager")
  public static void injectPinLockManager(NavigationDrawerFragment instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  // Stores whatever the provider returned, including null, with no check. The same holds for every
  // inject method in this class.
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.featureManager")
  public static void injectFeatureManager(NavigationDrawerFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.payMailManager")
  public static void injectPayMailManager(NavigationDrawerFragment instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.preferences")
  public static void injectPreferences(NavigationDrawerFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // The manager comes from its own provider, so it is whatever that binding returns. It is not
  // assembled here from the preferences or feature manager injected into the fragment.
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.navigationDrawerManager")
  public static void injectNavigationDrawerManager(NavigationDrawerFragment instance,
      NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment.iapEntryPointDataCreator")
  public static void injectIapEntryPointDataCreator(NavigationDrawerFragment instance,
      IAPEntryPointDataCreator iapEntryPointDataCreator) {
    instance.iapEntryPointDataCreator = iapEntryPointDataCreator;
  }
}
