/*
 * Sets NewsModule's three injected fields. Each injectMembers call takes one value from every
 * provider and writes it straight into the matching lateinit field. The static inject methods let
 * a component set a single field without an injector object. Direct assignment works because a
 * public Kotlin lateinit property exposes its backing field as public.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;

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
public final class NewsModule_MembersInjector implements MembersInjector<NewsModule> {
  // Providers rather than values: each injectMembers call asks them again, so whether modules
  // share one instance depends on each provider's scope.
  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountEventHandler> accountEventHandlerProvider;

  public NewsModule_MembersInjector(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<AccountEventHandler> accountEventHandlerProvider) {
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.accountEventHandlerProvider = accountEventHandlerProvider;
  }

  public static MembersInjector<NewsModule> create(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<AccountEventHandler> accountEventHandlerProvider) {
    return new NewsModule_MembersInjector(attentionMessageSharedPreferencesProvider, trackerProvider, accountEventHandlerProvider);
  }

  // Fields are set in order: preferences, then tracker, then account handler. If a provider
  // throws, the earlier fields stay set and the later ones stay uninitialized, and reading those
  // throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(NewsModule instance) {
    injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAccountEventHandler(instance, accountEventHandlerProvider.get());
  }

  // The signature names the Kotlin property that this method writes.
  @InjectedFieldSignature("com.meltarix.portal.news.NewsModule.attentionMessageSharedPreferences")
  public static void injectAttentionMessageSharedPreferences(NewsModule instance,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    instance.attentionMessageSharedPreferences = attentionMessageSharedPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsModule.tracker")
  public static void injectTracker(NewsModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsModule.accountEventHandler")
  public static void injectAccountEventHandler(NewsModule instance,
      AccountEventHandler accountEventHandler) {
    instance.accountEventHandler = accountEventHandler;
  }
}
