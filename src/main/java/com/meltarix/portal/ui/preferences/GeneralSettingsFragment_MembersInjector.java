/*
 * Fills the six injected fields of a GeneralSettingsFragment from Dagger providers. The
 * constructor and the static create take the providers in the same order and only store them.
 * injectMembers then calls get() on each provider once and passes the value to the matching static
 * setter, which assigns the field directly. Kotlin exposes each lateinit property's backing field
 * with the setter's visibility, which is what lets this Java class assign them.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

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
public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  // Providers are held instead of values, so every injectMembers call fetches afresh. Whether it
  // gets the same object as before depends on how each type is bound.
  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  // A null provider is stored as is and only fails, with a NullPointerException, when
  // injectMembers calls get() on it.
  public GeneralSettingsFragment_MembersInjector(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider,
      Provider<MailModuleTracker> trackerHelperProvider) {
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.attachmentsPreviewMailListPreferenceProvider = attachmentsPreviewMailListPreferenceProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.notUndoableSwipesPreferencesProvider = notUndoableSwipesPreferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  // The argument order matches the constructor's. All six types differ, so swapping two arguments
  // would not compile.
  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider,
      Provider<MailModuleTracker> trackerHelperProvider) {
    return new GeneralSettingsFragment_MembersInjector(dayAndNightModeHelperProvider, confirmDeletePreferencesProvider, attachmentsPreviewMailListPreferenceProvider, deleteDraftDialogPreferencesProvider, notUndoableSwipesPreferencesProvider, trackerHelperProvider);
  }

  // The fragment reads all six fields in onCreatePreferences. If a provider throws part way, the
  // later fields stay unset, and reading one of them then raises
  // UninitializedPropertyAccessException.
  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectAttachmentsPreviewMailListPreference(instance, attachmentsPreviewMailListPreferenceProvider.get());
    injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferencesProvider.get());
    injectNotUndoableSwipesPreferences(instance, notUndoableSwipesPreferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  // The value is assigned without a null check, and a null here would only surface later, when the
  // fragment reads the property.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsFragment.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(GeneralSettingsFragment instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsFragment.confirmDeletePreferences")
  public static void injectConfirmDeletePreferences(GeneralSettingsFragment instance,
      ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  // The field name is singular while its type is plural; the signature string matches the field as
  // declared.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsFragment.attachmentsPreviewMailListPreference")
  public static void injectAttachmentsPreviewMailListPreference(GeneralSettingsFragment instance,
      AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreference) {
    instance.attachmentsPreviewMailListPreference = attachmentsPreviewMailListPreference;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsFragment.deleteDraftDialogPreferences")
  public static void injectDeleteDraftDialogPreferences(GeneralSettingsFragment instance,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences) {
    instance.deleteDraftDialogPreferences = deleteDraftDialogPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsFragment.notUndoableSwipesPreferences")
  public static void injectNotUndoableSwipesPreferences(GeneralSettingsFragment instance,
      DeleteNotUndoableSwipesPreferences notUndoableSwipesPreferences) {
    instance.notUndoableSwipesPreferences = notUndoableSwipesPreferences;
  }

  // The field is typed MailModuleTracker, not the Tracker used by the activity and PIN fragment
  // injectors, so it is fed by a binding of a different type.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.GeneralSettingsFragment.trackerHelper")
  public static void injectTrackerHelper(GeneralSettingsFragment instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
