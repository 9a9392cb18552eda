/*
 * Fills the dependency fields of an Authenticator that already exists rather than constructing
 * one. injectMembers takes one value from each of seven Providers and writes it into the matching
 * field through the static inject methods. These fields are written after construction, so
 * Authenticator cannot rely on them inside its own constructor. Calling injectMembers again on the
 * same object overwrites every field with fresh Provider results. The Named qualifier metadata
 * means at least one binding carries a @Named qualifier; that is settled by which Provider is
 * passed in, not here.
 */
package com.meltarix.portal.authentication.authenticator;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Authenticator_MembersInjector implements MembersInjector<Authenticator> {
  // Providers are stored instead of values so that each injectMembers call resolves its
  // dependencies at that moment.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<UserAgentIdInterceptor> userAgentIdInterceptorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DataStoreProvider> dataStoreProvider;

  private final Provider<UserAgentIdProvider> userAgentIdProvider;

  public Authenticator_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<UserAgentIdInterceptor> userAgentIdInterceptorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<DataStoreProvider> dataStoreProvider,
      Provider<UserAgentIdProvider> userAgentIdProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.userAgentIdInterceptorProvider = userAgentIdInterceptorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userAgentIdProvider = userAgentIdProvider;
  }

  // Returns the injector typed as MembersInjector so callers depend only on injectMembers. The
  // Providers are accepted unchecked, so a null one surfaces as an exception during injectMembers.
  public static MembersInjector<Authenticator> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<UserAgentIdInterceptor> userAgentIdInterceptorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<DataStoreProvider> dataStoreProvider,
      Provider<UserAgentIdProvider> userAgentIdProvider) {
    return new Authenticator_MembersInjector(okHttpClientProvider, moduleAdapterProvider, userAgentIdInterceptorProvider, accountManagerProvider, trackerProvider, dataStoreProvider, userAgentIdProvider);
  }

  @Override
  public void injectMembers(Authenticator instance) {
    // Fields are assigned one by one in this order. If a Provider throws, the fields before it are
    // already set and those after it keep their previous values, leaving the instance partly
    // injected.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectUserAgentIdInterceptor(instance, userAgentIdInterceptorProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDataStoreProvider(instance, dataStoreProvider.get());
    injectUserAgentIdProvider(instance, userAgentIdProvider.get());
  }

  // Each static inject method writes one field directly, so the target fields must be accessible
  // from this package. The annotation records the exact field it targets, and a null argument is
  // stored as is, clearing the field.
  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.okHttpClient")
  public static void injectOkHttpClient(Authenticator instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.moduleAdapter")
  public static void injectModuleAdapter(Authenticator instance,
      AuthenticationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.userAgentIdInterceptor")
  public static void injectUserAgentIdInterceptor(Authenticator instance,
      UserAgentIdInterceptor userAgentIdInterceptor) {
    instance.userAgentIdInterceptor = userAgentIdInterceptor;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.accountManager")
  public static void injectAccountManager(Authenticator instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.tracker")
  public static void injectTracker(Authenticator instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.dataStoreProvider")
  public static void injectDataStoreProvider(Authenticator instance,
      DataStoreProvider dataStoreProvider) {
    instance.dataStoreProvider = dataStoreProvider;
  }

  // This runs last in injectMembers, so this field is set only after all the others.
  @InjectedFieldSignature("com.meltarix.portal.authentication.authenticator.Authenticator.userAgentIdProvider")
  public static void injectUserAgentIdProvider(Authenticator instance,
      UserAgentIdProvider userAgentIdProvider) {
    instance.userAgentIdProvider = userAgentIdProvider;
  }
}
