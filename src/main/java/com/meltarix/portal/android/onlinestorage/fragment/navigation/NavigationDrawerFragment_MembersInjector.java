/*
 * Sets nine injected fields of a NavigationDrawerFragment, one Dagger Provider per field. The
 * constructor, or the static create that just forwards to it, stores the providers, and nothing is
 * fetched until injectMembers runs. Each injectMembers call then calls get on every provider once,
 * in a fixed order, and hands each result to the matching static setter, which assigns the
 * fragment's field directly. The setters are public, so a single field can also be set without
 * building the injector.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The suppressed warnings cover raw and unchecked generic uses, casts, deprecated and
 * Kotlin-internal types the injector may touch, and a nullness check on uninitialized fields.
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
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  // Each provider is held for the injector's lifetime and asked again on every injectMembers call,
  // so injecting two fragments with one injector makes two get calls per provider.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<FileModule> fileModuleProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  // The parameters are positional and each has a distinct type, so a caller that passes them out
  // of order fails to compile rather than filling the wrong field.
  public NavigationDrawerFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<FileModule> fileModuleProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    // No argument is checked here; a null provider only surfaces as a NullPointerException when
    // injectMembers calls get on it.
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.fileModuleProvider = fileModuleProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  // Returns the injector as the MembersInjector interface and adds nothing beyond calling the
  // constructor with the same nine providers in the same order.
  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<FileModule> fileModuleProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new NavigationDrawerFragment_MembersInjector(onlineStorageAccountManagerProvider, rxCommandExecutorProvider, fileModuleProvider, hostApiProvider, trackerProvider, upsellingLabelBuilderProvider, upsellingPerformerProvider, accountPickerStateManagerProvider, folderManagerOpenerProvider);
  }

  // Fields are filled one after another in the order below, from the account manager to the folder
  // manager opener; if a get call throws, the fields before it are already set and those after it
  // keep their previous values.
  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectFileModule(instance, fileModuleProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    // The tracker is fetched fifth; reordering these lines changes only when each provider's get
    // runs, not which field receives which value.
    injectTracker(instance, trackerProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  // Assigns straight to the fragment's field with no null check, so the field must stay visible
  // from this package; making it private breaks this line.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(NavigationDrawerFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.rxCommandExecutor")
  public static void injectRxCommandExecutor(NavigationDrawerFragment instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  // Overwrites any value already in the field, so a second injectMembers call replaces the file
  // module with whatever the provider returns next.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.fileModule")
  public static void injectFileModule(NavigationDrawerFragment instance, FileModule fileModule) {
    instance.fileModule = fileModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.hostApi")
  public static void injectHostApi(NavigationDrawerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.tracker")
  public static void injectTracker(NavigationDrawerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(NavigationDrawerFragment instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.upsellingPerformer")
  public static void injectUpsellingPerformer(NavigationDrawerFragment instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.accountPickerStateManager")
  public static void injectAccountPickerStateManager(NavigationDrawerFragment instance,
      AccountPickerStateManager accountPickerStateManager) {
    instance.accountPickerStateManager = accountPickerStateManager;
  }

  // The annotation string names the field written below; if the fragment's field is renamed, this
  // string and the assignment need to change together.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment.folderManagerOpener")
  public static void injectFolderManagerOpener(NavigationDrawerFragment instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }
}
