/*
 * Fills every injectable field of a TargetOperationActivity, working down its class chain from the
 * top. It first writes the account manager and login helper that the base classes declare, then
 * this activity's own login helper, tracker and snackbar helper. Each provider is asked for an
 * object only when injectMembers runs. The activity declares its own login helper over the base
 * class's, so the injector keeps two login helper providers and writes the login helper twice,
 * with the activity's own write last.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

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
public final class TargetOperationActivity_MembersInjector implements MembersInjector<TargetOperationActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  // Feeds the login helper that TargetOperationActivity declares, kept apart from
  // loginHelperProvider, which feeds the field of BaseFileListActivity.
  private final Provider<LoginHelper> injectedLoginHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public TargetOperationActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<LoginHelper> injectedLoginHelperProvider,
      Provider<Tracker> trackerProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.injectedLoginHelperProvider = injectedLoginHelperProvider;
    this.trackerProvider = trackerProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  public static MembersInjector<TargetOperationActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<LoginHelper> injectedLoginHelperProvider,
      Provider<Tracker> trackerProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new TargetOperationActivity_MembersInjector(accountManagerProvider, loginHelperProvider, injectedLoginHelperProvider, trackerProvider, cloudSnackbarProvider);
  }

  @Override
  public void injectMembers(TargetOperationActivity instance) {
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The base class write comes first, so the write of this class's own login helper on the next
    // line is the last value set.
    BaseFileListActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectLoginHelper(instance, injectedLoginHelperProvider.get());
    // onResume reports the page impression to this tracker, so it must be set before the activity
    // resumes.
    injectTracker(instance, trackerProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  // Static so that injectors of subclasses of TargetOperationActivity can set these fields one by
  // one.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.loginHelper")
  public static void injectLoginHelper(TargetOperationActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.tracker")
  public static void injectTracker(TargetOperationActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.cloudSnackbar")
  public static void injectCloudSnackbar(TargetOperationActivity instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
