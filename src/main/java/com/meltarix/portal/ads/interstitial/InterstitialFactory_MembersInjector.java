/*
 * Fills InterstitialFactory's three injected fields (context, tracker and config handler) from
 * stored providers. injectMembers fetches a value from each provider and passes it to the static
 * setter for that field. The setters assign directly, so each can also be used alone.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.ConfigHandler;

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
public final class InterstitialFactory_MembersInjector implements MembersInjector<InterstitialFactory> {
  // Providers are held as given, and each is asked for a value once per injectMembers call.
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  public InterstitialFactory_MembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider, Provider<ConfigHandler> configHandlerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.configHandlerProvider = configHandlerProvider;
  }

  public static MembersInjector<InterstitialFactory> create(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider, Provider<ConfigHandler> configHandlerProvider) {
    return new InterstitialFactory_MembersInjector(contextProvider, trackerHelperProvider, configHandlerProvider);
  }

  @Override
  public void injectMembers(InterstitialFactory instance) {
    // Same order as the fields are declared; a throwing provider leaves the fields after it unset.
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfigHandler(instance, configHandlerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.InterstitialFactory.context")
  public static void injectContext(InterstitialFactory instance, Context context) {
    // Assigns the field behind the lateinit property with no null check.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.InterstitialFactory.trackerHelper")
  public static void injectTrackerHelper(InterstitialFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.InterstitialFactory.configHandler")
  public static void injectConfigHandler(InterstitialFactory instance,
      ConfigHandler configHandler) {
    // isInterstitialAllowed and getInterstitial both read configHandler, so it must be set before
    // either is called.
    instance.configHandler = configHandler;
  }
}
