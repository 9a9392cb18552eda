package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The module's settings that come with the remote app configuration, kept in the app settings preference file.
 */
class AppSettingsPreferences @Inject constructor(
    context: Context,
    private val preferencesToRxJavaConverter: PreferencesToRxJavaConverter,
    private val bucketProvider: BucketProvider,
) {
    private val preferences = context.getSharedPreferences(
        ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName,
        Context.MODE_PRIVATE,
    )

    /**
     * The installation's bucket (0 to 99.999) by which the configuration service assigns rollouts: drawn on the
     * first read and kept, so the installation stays in its bucket.
     */
    val cocosBucket: Float
        @Synchronized get() = if (preferences.contains(KEY_COCOS_BUCKET)) {
            preferences.getFloat(KEY_COCOS_BUCKET, 0f)
        } else {
            bucketProvider.getRandomBucket().also { preferences.edit().putFloat(KEY_COCOS_BUCKET, it).apply() }
        }

    /** Whether OTT (web) upselling is used instead of in-app purchase, as the last configuration said. */
    var isUsingOttUpselling: Boolean
        get() = preferences.getBoolean(KEY_OTT_UPSELLING, false)
        set(value) = preferences.edit().putBoolean(KEY_OTT_UPSELLING, value).apply()

    fun observeOttUpselling(): Observable<Boolean> =
        preferencesToRxJavaConverter.observe(preferences, KEY_OTT_UPSELLING) { it.getBoolean(KEY_OTT_UPSELLING, false) }

    /** When the remote app settings were last applied (epoch milliseconds), 0 before the first time. */
    var lastConfigurationUpdate: Long
        get() = preferences.getLong(KEY_LAST_UPDATE, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_UPDATE, value).apply()

    /** The installation's random id for monitoring: made on the first read and kept. */
    val installationId: String
        @Synchronized get() = preferences.getString(KEY_INSTALLATION_ID, null)
            ?: java.util.UUID.randomUUID().toString().also { preferences.edit().putString(KEY_INSTALLATION_ID, it).apply() }

    /** The module version the upselling choice was last migrated to, null before the first migration. */
    var upsellingConfigVersion: String?
        get() = preferences.getString(KEY_UPSELLING_VERSION, null)
        set(value) = preferences.edit().putString(KEY_UPSELLING_VERSION, value).apply()

    private companion object {
        const val KEY_UPSELLING_VERSION = "upselling_config_version"
        const val KEY_INSTALLATION_ID = "installation_id"
        const val KEY_LAST_UPDATE = "last_configuration_update"
        const val KEY_COCOS_BUCKET = "cocos_bucket"
        const val KEY_OTT_UPSELLING = "ott_upselling"
    }
}
