/*
 * Sets the eight injected fields of NavigationDrawerFragmentViewModelFactory from Dagger
 * providers. The constructor, reached directly or through the static create, only stores one
 * provider per field. injectMembers then asks each provider for a value and passes it to a
 * matching static setter that writes the field. The factory's init relies on this work being
 * finished, because its create reads the fields straight away.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means no field carries a qualifier, so each one is matched to a
 * binding by its type alone. The suppressed warnings cover the raw types and casts used in this
 * class.
 */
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
public final class NavigationDrawerFragmentViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerFragmentViewModelFactory> {
  // Providers are stored instead of values, so nothing is resolved until injectMembers runs.
  // Whether two calls get the same instance depends on how each binding is scoped.
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  // Only stores the providers. A null provider is not rejected here and fails only when
  // injectMembers calls get on it.
  public NavigationDrawerFragmentViewModelFactory_MembersInjector(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  // A static entry point that forwards to the constructor. Its parameters mirror the
  // constructor's, and because each Provider has a different type argument, swapping two does not
  // compile.
  public static MembersInjector<NavigationDrawerFragmentViewModelFactory> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new NavigationDrawerFragmentViewModelFactory_MembersInjector(payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderHelperWrapperProvider);
  }

  // Fetches and writes the values one field at a time, in declaration order. If a provider throws,
  // the fields after it stay unset, and the factory later fails when it reads one of them.
  @Override
  public void injectMembers(NavigationDrawerFragmentViewModelFactory instance) {
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectIapWrapper(instance, iapWrapperProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
  }

  // The annotation names the target property by its fully qualified path. The setter writes that
  // field with no further checks.
  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.payMailManager")
  public static void injectPayMailManager(NavigationDrawerFragmentViewModelFactory instance,
      PayMailManager payMailManager) {
    // The write compiles because a Kotlin lateinit property exposes its backing field with the
    // setter's visibility, which is public here.
    instance.payMailManager = payMailManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.preferences")
  public static void injectPreferences(NavigationDrawerFragmentViewModelFactory instance,
      Preferences preferences) {
    // This is the same Preferences binding the factory passes on to every view model it creates.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.inAppUpdateHelper")
  public static void injectInAppUpdateHelper(NavigationDrawerFragmentViewModelFactory instance,
      InAppUpdateHelper inAppUpdateHelper) {
    instance.inAppUpdateHelper = inAppUpdateHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(NavigationDrawerFragmentViewModelFactory instance,
      MailModuleTracker trackerHelper) {
    // The property is named trackerHelper, but its type is MailModuleTracker, and it is matched by
    // that type.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.iapWrapper")
  public static void injectIapWrapper(NavigationDrawerFragmentViewModelFactory instance,
      IapWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.backgroundDispatcher")
  public static void injectBackgroundDispatcher(NavigationDrawerFragmentViewModelFactory instance,
      CoroutineDispatcher backgroundDispatcher) {
    // With no qualifier, the component must hold exactly one CoroutineDispatcher binding, or this
    // type could not be resolved.
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.featureManager")
  public static void injectFeatureManager(NavigationDrawerFragmentViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory.folderHelperWrapper")
  public static void injectFolderHelperWrapper(NavigationDrawerFragmentViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    // This is the last field set by injectMembers, so once it is written the factory is fully
    // injected.
    instance.folderHelperWrapper = folderHelperWrapper;
  }
}
