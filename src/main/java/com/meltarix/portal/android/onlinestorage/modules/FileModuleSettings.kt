package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity

/**
 * The cloud module's settings as the host and the drawer open them.
 */
class FileModuleSettings : Settings {

    fun getIntentToSettingsActivity(context: Context): Intent = Intent(context, GeneralPreferencesActivity::class.java)
}
