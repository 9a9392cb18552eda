package com.meltarix.portal.android.lib.moduleintegrator.module.model

/**
 * A module's wish to draw the user's eye to its tab (a badge) until [expirationDate] (epoch
 * milliseconds); [id] is the module's own key of the message.
 */
data class AttentionMessage(
    val priority: Int,
    val type: Type,
    val id: String,
    val expirationDate: Long
) {
    enum class Type {
        MAIL,
        CLOUD,
        NEWS
    }
}
