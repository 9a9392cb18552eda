package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timings of the login confirmation prompt (security verification) from the config service,
 * kept in the config handler's preferences in seconds. Until a configuration arrives a request
 * waits 30 s, a prompt notification lasts 5 minutes and retries come after 5, 15 and 30 s.
 */
class ClientConfirmationPromptConfigBlock(private val preferences: SharedPreferences) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val prompt = configDocument.clientConfirmationPrompt ?: return
        preferences.edit().apply {
            prompt.requestTimeoutSeconds?.let { putLong(KEY_REQUEST_TIMEOUT, it) }
            prompt.notificationExpirationSeconds?.let { putLong(KEY_NOTIFICATION_EXPIRATION, it) }
            prompt.retryIntervalsSeconds?.let { putString(KEY_RETRY, it.joinToString(",")) }
        }.apply()
    }

    val clientConfirmationPromptRequestTimeout: Duration
        get() = preferences.getLong(KEY_REQUEST_TIMEOUT, DEFAULT_REQUEST_TIMEOUT).seconds

    val clientConfirmationPromptNotificationExpiration: Duration
        get() = preferences.getLong(KEY_NOTIFICATION_EXPIRATION, DEFAULT_NOTIFICATION_EXPIRATION).seconds

    val clientConfirmationPromptRetry: List<Duration>
        get() = (preferences.getString(KEY_RETRY, null) ?: DEFAULT_RETRY)
            .split(",")
            .mapNotNull { it.trim().toLongOrNull()?.seconds }

    companion object {
        const val KEY_REQUEST_TIMEOUT = "clientConfirmationPrompt.requestTimeout"
        const val KEY_NOTIFICATION_EXPIRATION = "clientConfirmationPrompt.notificationExpiration"
        const val KEY_RETRY = "clientConfirmationPrompt.retry"
        private const val DEFAULT_REQUEST_TIMEOUT = 30L
        private const val DEFAULT_NOTIFICATION_EXPIRATION = 300L
        private const val DEFAULT_RETRY = "5,15,30"
    }
}
