/*
 * Fills the injected fields of `PostAviseWebviewActivity`. It holds one provider per field, ten in
 * all: eight belong to `BaseActivity` and two to this screen. `injectMembers` first sets the eight
 * inherited fields through the static setters of `BaseActivity_MembersInjector`, then the screen's
 * own `mailAppMonProxy` and `viewModelFactory` through the static setters below. Each provider is
 * resolved anew on every `injectMembers` call, so the activity gets whatever each provider returns
 * at that moment.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifier is recorded for any of the injected fields.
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
public final class PostAviseWebviewActivity_MembersInjector implements MembersInjector<PostAviseWebviewActivity> {
  // The first eight providers feed fields declared on `BaseActivity`. Their names follow those
  // fields, so the tracker provider is named after `injectedTrackerHelper`.
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // The last two providers feed the two `@Inject` fields declared on `PostAviseWebviewActivity`
  // itself.
  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider;

  // Only stores the providers. None of them is resolved until `injectMembers` runs.
  public PostAviseWebviewActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider) {
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static entry point that builds an injector. The providers must be passed in the same order as
  // the constructor takes them, since several share the `Provider` type shape and the order is the
  // only thing that pairs each one with its field.
  public static MembersInjector<PostAviseWebviewActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider) {
    return new PostAviseWebviewActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, mailAppMonProxyProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostAviseWebviewActivity instance) {
    // The inherited fields are set first through the base class's setters, so the base class part
    // is filled before the screen's own fields.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, injectedUserInventoryDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // `featureManager` is the last inherited field, and the screen's own fields follow it.
    BaseActivity_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    // The screen's own fields are set last, each from a fresh provider lookup.
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the field that this setter fills.
  @InjectedFieldSignature("com.meltarix.portal.ui.post.PostAviseWebviewActivity.mailAppMonProxy")
  public static void injectMailAppMonProxy(PostAviseWebviewActivity instance,
      MailAppMonProxy mailAppMonProxy) {
    // The assignment reaches the field directly because a Kotlin `lateinit var` exposes its
    // backing field with the setter's visibility, which is public here.
    instance.mailAppMonProxy = mailAppMonProxy;
  }

  // Public and static, so the field can be set without an injector instance, for example by code
  // that holds only the value.
  @InjectedFieldSignature("com.meltarix.portal.ui.post.PostAviseWebviewActivity.viewModelFactory")
  public static void injectViewModelFactory(PostAviseWebviewActivity instance,
      PostAviseWebviewViewModelFactory viewModelFactory) {
    // After this line both of the screen's own `lateinit` fields are set, so reading them no
    // longer throws.
    instance.viewModelFactory = viewModelFactory;
  }
}
