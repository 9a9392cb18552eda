/*
 * Sets the two lateinit fields of an InternetConnectionChecker, the network utilities and the
 * snackbar helper, from providers given at construction. injectMembers takes one value from each
 * provider per call and hands them to the static setters, which write the fields. The checker's
 * connection check reads both fields, so it throws until they are set. Its init block hands the
 * checker to the application component for injection.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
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
    "rawtypes"
})
public final class InternetConnectionChecker_MembersInjector implements MembersInjector<InternetConnectionChecker> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  public InternetConnectionChecker_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  public static MembersInjector<InternetConnectionChecker> create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new InternetConnectionChecker_MembersInjector(networkUtilsProvider, cloudSnackbarProvider);
  }

  @Override
  public void injectMembers(InternetConnectionChecker instance) {
    // Network utilities first, then the snackbar helper; both setters only assign a field, so the
    // order carries no rule.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker.networkUtils")
  public static void injectNetworkUtils(InternetConnectionChecker instance, NetworkUtils networkUtils) {
    // Plain field writes: each setter may be called alone, and a later call overwrites the earlier
    // value.
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker.cloudSnackbar")
  public static void injectCloudSnackbar(InternetConnectionChecker instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
