/*
 * Fills the hostApi field of a NewsPreferenceManager. The injector keeps a HostApi provider from
 * construction, and each injectMembers call asks it for a value and writes it through
 * injectHostApi, which can also be called on its own when a HostApi is already at hand.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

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
public final class NewsPreferenceManager_MembersInjector implements MembersInjector<NewsPreferenceManager> {
  private final Provider<HostApi> hostApiProvider;

  public NewsPreferenceManager_MembersInjector(Provider<HostApi> hostApiProvider) {
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<NewsPreferenceManager> create(Provider<HostApi> hostApiProvider) {
    return new NewsPreferenceManager_MembersInjector(hostApiProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceManager instance) {
    // The provider is asked on every call, so injecting the same manager twice replaces hostApi
    // with whatever the provider gives at that moment.
    injectHostApi(instance, hostApiProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceManager.hostApi")
  public static void injectHostApi(NewsPreferenceManager instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
