/*
 * Fills BackupFolderListActivity's injected fields. injectMembers first sets the account manager
 * declared in AccountStateAwareActivity through that class's own injector, then sets the presenter
 * provider and tracker declared here. Each provider is asked once per call, and its value is
 * written straight into the field. The activity triggers this from onCreate before it calls
 * super.onCreate.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class BackupFolderListActivity_MembersInjector implements MembersInjector<BackupFolderListActivity> {
  // Serves the inherited field. This class only holds the provider and leaves the write to the
  // superclass's injector.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<PresenterProvider> presenterProviderProvider;

  private final Provider<Tracker> trackerProvider;

  // Only stores the three providers, and none of them is called before injectMembers.
  public BackupFolderListActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<PresenterProvider> presenterProviderProvider, Provider<Tracker> trackerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.presenterProviderProvider = presenterProviderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BackupFolderListActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<PresenterProvider> presenterProviderProvider, Provider<Tracker> trackerProvider) {
    return new BackupFolderListActivity_MembersInjector(accountManagerProvider, presenterProviderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BackupFolderListActivity instance) {
    // The inherited field is written through AccountStateAwareActivity_MembersInjector, whose
    // static method carries that field's signature.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectPresenterProvider(instance, presenterProviderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity.presenterProvider")
  public static void injectPresenterProvider(BackupFolderListActivity instance,
      PresenterProvider presenterProvider) {
    // Writes the lateinit's backing field. onCreate reads presenterProvider later in the same call
    // to obtain the presenter.
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity.tracker")
  public static void injectTracker(BackupFolderListActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
