/*
 * Supplies GoogleInboxAdLoader instances to Dagger, wiring eight dependencies:
 * GoogleInboxAdLoaderHelper, MailListModuleAdapter, TimeRetriever, InboxAdRoomDatabase, Tracker,
 * CoroutineDispatcher, AdManagerBuilderExtensionInterface and FeatureManagerModuleAdapter.
 * Providers are only stored by the constructor or create; get resolves all eight and forwards them
 * through newInstance to the loader's constructor. Unlike CriteoInboxAdLoader_Factory, the tracker
 * comes after the database here, the helper comes first and the feature manager adapter last.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleInboxAdLoader_Factory implements Factory<GoogleInboxAdLoader> {
  // Resolved first on every get, since it is the first argument passed to newInstance.
  private final Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Typed by the AdManagerBuilderExtensionInterface interface, so the concrete extension is
  // whatever the binding behind this provider returns.
  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  // Resolved last on every get and passed as the loader's final constructor argument.
  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public GoogleInboxAdLoader_Factory(Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.adLoaderHelperProvider = adLoaderHelperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public GoogleInboxAdLoader get() {
    // Resolves all eight providers on every call, left to right, and returns a new
    // GoogleInboxAdLoader each time; two calls yield two loaders, which may or may not share
    // dependencies depending on each provider's scope.
    return newInstance(adLoaderHelperProvider.get(), moduleAdapterProvider.get(), timeRetrieverProvider.get(), inboxAdRoomDatabaseProvider.get(), trackerProvider.get(), dispatcherProvider.get(), adManagerBuilderExtensionProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  // Static factory method with the same parameter order as the constructor; it stores providers
  // and creates no loader.
  public static GoogleInboxAdLoader_Factory create(
      Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    return new GoogleInboxAdLoader_Factory(adLoaderHelperProvider, moduleAdapterProvider, timeRetrieverProvider, inboxAdRoomDatabaseProvider, trackerProvider, dispatcherProvider, adManagerBuilderExtensionProvider, featureManagerModuleAdapterProvider);
  }

  // Direct construction path that skips providers; keeping its parameter order aligned with both
  // the GoogleInboxAdLoader constructor and the argument list in get is what keeps each dependency
  // in its right slot.
  public static GoogleInboxAdLoader newInstance(GoogleInboxAdLoaderHelper adLoaderHelper,
      MailListModuleAdapter moduleAdapter, TimeRetriever timeRetriever,
      InboxAdRoomDatabase inboxAdRoomDatabase, Tracker tracker, CoroutineDispatcher dispatcher,
      AdManagerBuilderExtensionInterface adManagerBuilderExtension,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    return new GoogleInboxAdLoader(adLoaderHelper, moduleAdapter, timeRetriever, inboxAdRoomDatabase, tracker, dispatcher, adManagerBuilderExtension, featureManagerModuleAdapter);
  }
}
