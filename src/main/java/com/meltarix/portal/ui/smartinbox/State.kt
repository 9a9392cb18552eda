package com.meltarix.portal.ui.smartinbox

/**
 * What a [SmartInboxSettingsView] shows: the progress bar while a setting is being changed, and
 * the checkbox (shown, usable, checked) otherwise. Visibilities are View.VISIBLE, INVISIBLE or GONE.
 */
data class State(
    val progressBarVisibility: Int,
    val checkBoxVisibility: Int,
    val checkBoxEnabled: Boolean,
    val checkBoxChecked: Boolean,
)
