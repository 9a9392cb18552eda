/*
 * Copies the permission play-out section of a config document into shared preferences in one
 * batched edit and serves each value back, with a fallback when its key is absent. A duration that
 * arrives as null is removed rather than kept, so the getter's fallback applies again after such a
 * configuration. Nothing in this class writes the two debug keys; it only reads them.
 */
package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * The consent layer's (permission play-out) timings and mode from the config service, kept in
 * the config handler's preferences in milliseconds. Until a configuration arrives: checks daily,
 * shown at most weekly, tokens treated as valid for 15 minutes. The debug overrides count only
 * in debuggable builds.
 */
class PermissionPlayOutConfigBlock(
    private val preferences: SharedPreferences,
    private val context: Context,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        // Without the section the previous values stay. A present section rewrites every key
        // below, the mode and back-button flag included.
        val ppp = configDocument.permissionPlayOut ?: return
        // The eight writes are collected in one editor, and apply commits them together without
        // waiting for the disk.
        preferences.edit().apply {
            putString(KEY_MODE, ppp.mode)
            putBoolean(KEY_BACK_BUTTON_ALLOWED, ppp.backButtonAllowed)
            putOrRemove(KEY_CHECK_INTERVAL, ppp.checkInterval)
            putOrRemove(KEY_SHOW_INTERVAL, ppp.showInterval)
            putOrRemove(KEY_TOKEN_EXPIRY_THRESHOLD, ppp.tokenExpiryThreshold)
            putOrRemove(KEY_CLOSE_ACTION_TIMER, ppp.closeActionTimer)
            putOrRemove(KEY_MAX_TIME_ACCESS_TOKEN, ppp.maxTimeForAccessTokenCreation)
            putOrRemove(KEY_MAX_TIME_SHOW_CALLBACK, ppp.maxTimeForPPPShowCallback)
        }.apply()
    }

    /**
     * An absent mode reads as an empty string, which matches neither PermissionPlayOutMode value.
     */
    fun getMode(): String = preferences.getString(KEY_MODE, null).orEmpty()

    /**
     * Values are milliseconds. The fallback DAY is 24 × 60 × 60,000 = 86,400,000.
     */
    fun getCheckInterval(): Long = preferences.getLong(KEY_CHECK_INTERVAL, DAY)

    /**
     * The fallback is 7 × 86,400,000 = 604,800,000 ms.
     */
    fun getShowInterval(): Long = preferences.getLong(KEY_SHOW_INTERVAL, 7 * DAY)

    /**
     * The fallback is 15 × 60,000 = 900,000 ms.
     */
    fun getTokenExpiryThreshold(): Long = preferences.getLong(KEY_TOKEN_EXPIRY_THRESHOLD, 15 * MINUTE)

    fun getCloseActionTimer(): Long = preferences.getLong(KEY_CLOSE_ACTION_TIMER, 0L)

    fun getMaxTimeForAccessTokenCreation(): Long = preferences.getLong(KEY_MAX_TIME_ACCESS_TOKEN, 5_000L)

    fun getMaxTimeForPPPShowCallback(): Long = preferences.getLong(KEY_MAX_TIME_SHOW_CALLBACK, 10_000L)

    fun isBackButtonAllowed(): Boolean = preferences.getBoolean(KEY_BACK_BUTTON_ALLOWED, false)

    /** A developer's switch to show the layer regardless of the intervals. */
    fun isDebugTimeoutBypassActive(): Boolean = isDebuggable && preferences.getBoolean(KEY_DEBUG_TIMEOUT_BYPASS, false)

    /** A developer's choice of layer, used instead of asking the server. */
    fun getOverriddenForcedLayer(): String =
        if (isDebuggable) preferences.getString(KEY_DEBUG_FORCED_LAYER, null).orEmpty() else ""

    /**
     * Read from the application info on every call, not cached. The debuggable bit is masked out
     * of the flags word.
     */
    private val isDebuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Removing on null keeps a stale value from outliving a configuration that dropped the field.
     */
    private fun SharedPreferences.Editor.putOrRemove(key: String, value: Long?) {
        if (value == null) remove(key) else putLong(key, value)
    }

    companion object {
        const val KEY_MODE = "ppp.mode"
        const val KEY_CHECK_INTERVAL = "ppp.checkInterval"
        const val KEY_SHOW_INTERVAL = "ppp.showInterval"
        const val KEY_TOKEN_EXPIRY_THRESHOLD = "ppp.tokenExpiryThreshold"
        const val KEY_CLOSE_ACTION_TIMER = "ppp.closeActionTimer"
        const val KEY_MAX_TIME_ACCESS_TOKEN = "ppp.maxTimeForAccessTokenCreation"
        const val KEY_MAX_TIME_SHOW_CALLBACK = "ppp.maxTimeForPPPShowCallback"
        const val KEY_BACK_BUTTON_ALLOWED = "ppp.backButtonAllowed"
        const val KEY_DEBUG_TIMEOUT_BYPASS = "ppp.debug.timeoutBypass"
        const val KEY_DEBUG_FORCED_LAYER = "ppp.debug.forcedLayer"
        private const val MINUTE = 60_000L
        private const val DAY = 24 * 60 * MINUTE
    }
}
