package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker

/**
 * How long a post-advice user state stays valid, from the config service, kept in the timeout
 * block's own preferences (milliseconds; a day until a configuration says otherwise). A changed
 * value reschedules the state update.
 */
class TimeoutConfigBlock(
    private val preferences: SharedPreferences,
    private val postAviseUserStateUpdateEnqueuer: PostAviseUserStateUpdateWorker.Enqueuer,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val timeout = configDocument.timeout?.postAviseUserStateTimeout ?: return
        if (timeout <= 0 || timeout == postAviseUserStateTimeout) return
        preferences.edit().putLong(KEY_POST_AVISE_USER_STATE_TIMEOUT, timeout).apply()
        postAviseUserStateUpdateEnqueuer.enqueue(true)
    }

    val postAviseUserStateTimeout: Long
        get() = preferences.getLong(KEY_POST_AVISE_USER_STATE_TIMEOUT, DEFAULT_TIMEOUT)

    companion object {
        const val KEY_POST_AVISE_USER_STATE_TIMEOUT = "timeout.postAviseUserState"
        private const val DEFAULT_TIMEOUT = 24 * 60 * 60 * 1000L
    }
}
