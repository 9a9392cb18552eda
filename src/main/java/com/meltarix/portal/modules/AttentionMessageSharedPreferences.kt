package com.meltarix.portal.modules

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * Keeps the one attention message whose badge is shown (its module type, id and expiration), and
 * the debug switch that puts a badge on the news tab.
 */
class AttentionMessageSharedPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private var listener: AttentionMessageSharedPreferencesListener? = null

    val currentAttentionMessageType: AttentionMessage.Type?
        get() = preferences.getString(KEY_TYPE, null)
            ?.let { name -> AttentionMessage.Type.entries.firstOrNull { it.name == name } }

    /** Epoch milliseconds; 0 when nothing is stored. */
    val currentAttentionMessageExpiration: Long
        get() = preferences.getLong(KEY_EXPIRATION, 0L)

    val debugNewsBadgeMode: Boolean
        get() = preferences.getBoolean(KEY_DEBUG_NEWS_BADGE, false)

    fun setListener(listener: AttentionMessageSharedPreferencesListener?) {
        this.listener = listener
    }

    fun saveAttentionMessage(attentionMessage: AttentionMessage) {
        preferences.edit {
            putString(KEY_TYPE, attentionMessage.type.name)
            putString(KEY_ID, attentionMessage.id)
            putInt(KEY_PRIORITY, attentionMessage.priority)
            putLong(KEY_EXPIRATION, attentionMessage.expirationDate)
        }
    }

    fun clearAttentionMessage() {
        preferences.edit {
            remove(KEY_TYPE)
            remove(KEY_ID)
            remove(KEY_PRIORITY)
            remove(KEY_EXPIRATION)
        }
    }

    /**
     * On: a news attention message is stored, so the news tab shows a badge. Off: a stored news
     * message is dropped and the listener asked to remove its badge.
     */
    fun activateDebugNewsBadgeMode(active: Boolean) {
        preferences.edit { putBoolean(KEY_DEBUG_NEWS_BADGE, active) }
        if (active) {
            saveAttentionMessage(
                AttentionMessage(0, AttentionMessage.Type.NEWS, DEBUG_MESSAGE_ID, Long.MAX_VALUE)
            )
        } else if (currentAttentionMessageType == AttentionMessage.Type.NEWS) {
            listener?.onAttentionMessageDismissRequired() ?: clearAttentionMessage()
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "attention_message"
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_PRIORITY = "priority"
        const val KEY_EXPIRATION = "expiration"
        const val KEY_DEBUG_NEWS_BADGE = "debug_news_badge"
        const val DEBUG_MESSAGE_ID = "debug_news_badge"
    }
}
