/*
 * MembersInjector for NewsFragment's five @Inject fields. The constructor stores one Provider per
 * field. injectMembers takes an instance from each Provider and writes it straight into its field
 * through a static inject method. create is a static factory for the same injector, and each
 * inject method can also be called on its own.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.news.model.NewsViewModelFactory;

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
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  // One Provider per injected field, in the order the fields appear in NewsFragment.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<NewsIntentResolver> newsIntentResolverProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<NewsViewModelFactory> newsViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public NewsFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.newsIntentResolverProvider = newsIntentResolverProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.newsViewModelFactoryProvider = newsViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  // Passes its five Providers to the constructor in the same order, so a change to one signature
  // must be matched in the other.
  public static MembersInjector<NewsFragment> create(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NewsFragment_MembersInjector(trackerHelperProvider, newsIntentResolverProvider, connectivityManagerWrapperProvider, newsViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Each line calls get() once, so each injection receives whatever the Provider's binding
    // returns. The fields are set one after another, starting with trackerHelper.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectNewsViewModelFactory(instance, newsViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.trackerHelper")
  public static void injectTrackerHelper(NewsFragment instance, Tracker trackerHelper) {
    // lateinit exposes the property's field with the setter's visibility, which lets Java assign
    // it directly here.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.newsIntentResolver")
  public static void injectNewsIntentResolver(NewsFragment instance, Object newsIntentResolver) {
    // The resolver arrives as Object and is cast here; a value of another type fails with
    // ClassCastException before the field is written.
    instance.newsIntentResolver = (NewsIntentResolver) newsIntentResolver;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(NewsFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.newsViewModelFactory")
  public static void injectNewsViewModelFactory(NewsFragment instance,
      NewsViewModelFactory newsViewModelFactory) {
    instance.newsViewModelFactory = newsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(NewsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
