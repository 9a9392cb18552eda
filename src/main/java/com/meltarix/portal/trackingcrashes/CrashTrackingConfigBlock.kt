package com.meltarix.portal.trackingcrashes

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.MailApplication
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import de.web.mobile.android.mail.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where crash reports go, as the remote configuration says. Until it says anything, reports go to the crash
 * service when the build names one (R.string.sentry_dsn); a user who turned crash reports off gets none.
 */
@Singleton
class CrashTrackingConfigBlock @Inject constructor(
    private val context: Context,
    private val mailApplication: MailApplication,
    private val optInPreferences: CrashTrackingOptOutPreferences,
) : ConfigBlock<ConfigDocument> {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getCrashTrackingType(): CrashTrackingType {
        if (!optInPreferences.isCrashTrackingAllowed) {
            return CrashTrackingType.DISABLED
        }
        val configured = preferences.getString(KEY_CRASH_TRACKING_TYPE, null)
            ?.let { name -> CrashTrackingType.values().firstOrNull { it.name == name } }
        return configured ?: if (context.getString(R.string.sentry_dsn).isNotBlank()) {
            CrashTrackingType.SENTRY
        } else {
            CrashTrackingType.DISABLED
        }
    }

    /**
     * Stores what the remote configuration chose; it applies from the next start of the app. A type the app
     * does not know sends no reports.
     */
    override fun update(configDocument: ConfigDocument) {
        val configured = configDocument.crashTracking?.crashTrackingType ?: return
        val type = CrashTrackingType.values().firstOrNull { it.name.equals(configured, ignoreCase = true) }
            ?: CrashTrackingType.DISABLED
        preferences.edit { putString(KEY_CRASH_TRACKING_TYPE, type.name) }
    }

    private companion object {
        const val PREFERENCES_NAME = "crash_tracking_config"
        const val KEY_CRASH_TRACKING_TYPE = "crashTracking.type"
    }
}
