/*
 * Fills the six injected fields of GeneralPreferenceFragment from providers stored at
 * construction. injectMembers asks each provider for a value in field order and writes it straight
 * into the fragment. Each static inject method does the same for a single field. Direct assignment
 * from Java works because a Kotlin lateinit property exposes its backing field with the visibility
 * of its setter, which is public here.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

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
public final class GeneralPreferenceFragment_MembersInjector implements MembersInjector<GeneralPreferenceFragment> {
  // There is one provider per injected field of the fragment. The constructor and create take the
  // same six providers in the same order.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public GeneralPreferenceFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  // Does the same as the constructor. The providers are only stored here; none is asked for a
  // value until injectMembers runs.
  public static MembersInjector<GeneralPreferenceFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralPreferenceFragment_MembersInjector(preferencesProvider, onlineStorageAccountManagerProvider, hostApiProvider, trackerProvider, resourceHelperProvider, dayAndNightModeHelperProvider);
  }

  // Calls get() afresh on every injection, so injecting two fragments asks each provider twice.
  // Whether both fragments receive the same objects is decided by the providers' bindings.
  @Override
  public void injectMembers(GeneralPreferenceFragment instance) {
    // The fields are written in declaration order, from preferences to dayAndNightModeHelper.
    // After the last call, every lateinit field of the fragment is set.
    injectPreferences(instance, preferencesProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  // The annotation records which Kotlin property this method writes, so the field can be injected
  // alone without asking the other five providers.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.preferences")
  public static void injectPreferences(GeneralPreferenceFragment instance,
      SharedPreferences preferences) {
    // A plain field write with no setter in between.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(GeneralPreferenceFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.hostApi")
  public static void injectHostApi(GeneralPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.tracker")
  public static void injectTracker(GeneralPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.resourceHelper")
  public static void injectResourceHelper(GeneralPreferenceFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(GeneralPreferenceFragment instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
