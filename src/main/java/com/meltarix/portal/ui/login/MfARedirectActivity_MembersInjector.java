/*
 * Fills the two injected fields of MfARedirectActivity, whose onCreate asks the application
 * component to inject it before reading them. Each injectMembers call takes one instance from each
 * provider and passes it to the matching static method. Those methods also work on their own, each
 * writing one field with no checks.
 */
package com.meltarix.portal.ui.login;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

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
public final class MfARedirectActivity_MembersInjector implements MembersInjector<MfARedirectActivity> {
  // The providers are kept rather than their values, so each injection asks them again.
  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public MfARedirectActivity_MembersInjector(
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<MfARedirectActivity> create(
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new MfARedirectActivity_MembersInjector(authorizationCodeGrantHandlerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(MfARedirectActivity instance) {
    // Both fields are set before injectMembers returns, and onCreate reads them right after the
    // injection.
    injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.MfARedirectActivity.authorizationCodeGrantHandler")
  public static void injectAuthorizationCodeGrantHandler(MfARedirectActivity instance,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    // Writes the lateinit field directly; from then on, reading the activity's property no longer
    // throws.
    instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.login.MfARedirectActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(MfARedirectActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    // The same direct write, for the launcher that opens the web login in a custom tab.
    instance.customTabsLauncher = customTabsLauncher;
  }
}
