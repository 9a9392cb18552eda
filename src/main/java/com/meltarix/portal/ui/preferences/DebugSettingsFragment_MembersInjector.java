/*
 * Fills DebugSettingsFragment's three injectable fields. The constructor, or create, stores one
 * provider per field. injectMembers then calls get() on each provider once and writes the result
 * through a public static setter.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;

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
public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  // Providers are held instead of objects, so each injectMembers call fetches the app settings
  // module, the feedback builder and the One Inbox preferences afresh from their bindings.
  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  private final Provider<FeedbackBuilder> mailFeedbackBuilderProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  public DebugSettingsFragment_MembersInjector(
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<FeedbackBuilder> mailFeedbackBuilderProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider) {
    this.appSettingsModuleProvider = appSettingsModuleProvider;
    this.mailFeedbackBuilderProvider = mailFeedbackBuilderProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
  }

  // Static factory that forwards its three providers to the constructor unchanged and in the same
  // order.
  public static MembersInjector<DebugSettingsFragment> create(
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<FeedbackBuilder> mailFeedbackBuilderProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider) {
    return new DebugSettingsFragment_MembersInjector(appSettingsModuleProvider, mailFeedbackBuilderProvider, oneInboxPreferencesProvider);
  }

  // The three writes do not depend on one another. If one provider's get() throws, the fields
  // after it stay unassigned, and a fragment left in that state would fail on the lateinit read in
  // onCreateView.
  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
    injectMailFeedbackBuilder(instance, mailFeedbackBuilderProvider.get());
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.appSettingsModule")
  public static void injectAppSettingsModule(DebugSettingsFragment instance,
      AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }

  // The field is named mailFeedbackBuilder while its type is FeedbackBuilder. The setter name and
  // the annotation string follow the field name.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.mailFeedbackBuilder")
  public static void injectMailFeedbackBuilder(DebugSettingsFragment instance,
      FeedbackBuilder mailFeedbackBuilder) {
    instance.mailFeedbackBuilder = mailFeedbackBuilder;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.DebugSettingsFragment.oneInboxPreferences")
  public static void injectOneInboxPreferences(DebugSettingsFragment instance,
      OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }
}
