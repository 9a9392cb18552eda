package com.meltarix.portal.ui.smartinbox

/**
 * What a smart inbox settings screen offers the warning dialog shown before all smart inbox
 * permissions are withdrawn: the dialog was dismissed, or the user confirmed the reset.
 */
interface SmartInboxSettingsOverviewActivityCallback {

    fun discardDialog()

    fun resetPermissions()
}
