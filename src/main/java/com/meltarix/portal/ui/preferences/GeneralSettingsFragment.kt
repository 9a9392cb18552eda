/*
 * Builds the general settings list in code: a list for the look, an entry that opens
 * PinPreferenceFragment, and four switches bound to injected preference stores. The injected
 * helpers must be in place before the list is built, which is why onCreate injects before calling
 * super. The look list persists its own value under THEME_KEY. Each switch is made by switch(),
 * stores nothing itself and passes every change to a setter on its store.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences
import com.meltarix.portal.ui.utils.DayAndNightModeHelper
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The app-wide settings: the look (as the system, light or dark, applied at once) and which
 * confirmations and previews the mail screens show. Each switch writes the store its screen reads.
 */
class GeneralSettingsFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    @Inject
    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    @Inject
    lateinit var attachmentsPreviewMailListPreference: AttachmentsPreviewMailListPreferences

    @Inject
    lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences

    @Inject
    lateinit var notUndoableSwipesPreferences: DeleteNotUndoableSwipesPreferences

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    /**
     * Injection has to come first: super.onCreate is where PreferenceFragmentCompat calls
     * onCreatePreferences. That method reads the lateinit fields, which would throw if they were
     * still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)

        screen.addPreference(ListPreference(context).apply {
            // The value is stored in the preference manager's shared preferences. Entries and
            // entryValues pair by index, so the second label, light, stores
            // PREFERENCE_VALUE_THEME_FORCE_DAY.
            key = THEME_KEY
            setTitle(R.string.pref_title_appearance)
            setDialogTitle(R.string.pref_title_appearance)
            entries = arrayOf(
                getString(R.string.pref_text_appearance_system_settings),
                getString(R.string.pref_text_appearance_light_theme),
                getString(R.string.pref_text_appearance_dark_theme)
            )
            entryValues = arrayOf(
                DayAndNightModeHelper.PREFERENCE_VALUE_THEME_SYSTEM,
                DayAndNightModeHelper.PREFERENCE_VALUE_THEME_FORCE_DAY,
                DayAndNightModeHelper.PREFERENCE_VALUE_THEME_FORCE_NIGHT
            )
            setDefaultValue(DayAndNightModeHelper.PREFERENCE_VALUE_THEME_SYSTEM)
            summaryProvider = dayAndNightModeHelper
            // Returning false leaves the click unhandled, so the library still opens the choice
            // dialog; this listener only records that the dialog was opened.
            setOnPreferenceClickListener {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_DIALOG_VIEW)
                false
            }
            setOnPreferenceChangeListener { _, newValue -> onThemeChosen(newValue as String) }
        })

        // The screen lock settings open in place of this list (the preference library's default).
        screen.addPreference(Preference(context).apply {
            setTitle(R.string.pin_preference_enabled_title)
            fragment = PinPreferenceFragment::class.java.name
        })

        // Each switch shows the store's value as read while the list is built; a change made
        // elsewhere while the list is open is not picked up.
        screen.addPreference(switch(R.string.pref_title_confirm_delete, confirmDeletePreferences.showDeleteConfirmation) {
            confirmDeletePreferences.showDeleteConfirmation = it
        })
        screen.addPreference(
            switch(R.string.pref_title_attachments_in_mail_list, attachmentsPreviewMailListPreference.showAttachmentsInMailList) {
                attachmentsPreviewMailListPreference.showAttachmentsInMailList = it
            }
        )
        screen.addPreference(switch(R.string.pref_title_confirm_delete_draft, deleteDraftDialogPreferences.showDeleteDraftDialog) {
            deleteDraftDialogPreferences.showDeleteDraftDialog = it
        })
        // The switch reads "ask before"; the store keeps the opposite, "delete directly".
        screen.addPreference(
            switch(R.string.pref_title_confirm_not_undoable_swipes, !notUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes) {
                notUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes = !it
            }
        )
        preferenceScreen = screen
    }

    /** The new look applies at once; the list stores the value after this returns. */
    private fun onThemeChosen(newMode: String): Boolean {
        // Any value other than the two forced ones, the system value included, is tracked as
        // follow-system. Tracking happens before the look changes.
        trackerHelper.callAccountIndependentTracker(
            when (newMode) {
                DayAndNightModeHelper.PREFERENCE_VALUE_THEME_FORCE_DAY -> MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_FORCE_DAY_SELECTED
                DayAndNightModeHelper.PREFERENCE_VALUE_THEME_FORCE_NIGHT -> MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_FORCE_NIGHT_SELECTED
                else -> MailTrackerSections.SETTINGS_THEME_DAY_NIGHT_FOLLOW_SYSTEM_SELECTED
            }
        )
        dayAndNightModeHelper.applyTheme(newMode)
        // True lets the list keep the choice; false would leave the new look applied while the old
        // value stays stored.
        return true
    }

    /**
     * With isPersistent false and no key, the switch never writes to shared preferences. onChange
     * runs before the switch flips, and returning true is what lets it flip.
     */
    private fun switch(title: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
        SwitchPreferenceCompat(preferenceManager.context).apply {
            setTitle(title)
            isPersistent = false
            isChecked = checked
            setOnPreferenceChangeListener { _, newValue ->
                onChange(newValue as Boolean)
                true
            }
        }

    private companion object {
        /** The key DayAndNightModeHelper reads from the default shared preferences. */
        const val THEME_KEY = "theme"
    }
}
