/*
 * Derives notification group, channel and tag strings from an account uuid. Instances come only
 * from init or initOrNull, both of which reject a null or blank uuid.
 */
package com.meltarix.portal.android.mail.account.data

/**
 *  A decorator for an account which offers notification specific properties of this account.
 */
class NotificationSettings private constructor(val uuid: String) {

    /**
     * For uuid "abc" this gives groupId "G-abc" and channelId "C-abc".
     */
    val groupId: String = "G-$uuid"
    val channelId: String = "C-$uuid"

    fun getChannelIdForScope(scope: String): String {
        if (scope.isBlank()) {
            throw IllegalArgumentException("Scope can't be empty or blank")
        }
        // Scope "sync" with uuid "abc" yields "sync-C-abc".
        return "$scope-$channelId"
    }

    fun getTag(tag: String): String {
        if (tag.isBlank()) {
            throw IllegalArgumentException("Tag can't be empty or blank")
        }
        // Uses the raw uuid rather than channelId, so tag "msg" with uuid "abc" gives "msg-abc".
        return "$tag-$uuid"
    }

    companion object {
        @JvmStatic
        fun init(uuid: String?): NotificationSettings {
            if (uuid == null || uuid.isBlank()) {
                throw IllegalArgumentException("uuid can't be null/empty/blank")
            }
            return NotificationSettings(uuid)
        }

        @JvmStatic
        fun initOrNull(uuid: String?): NotificationSettings? {
            // Only IllegalArgumentException is caught, which turns an invalid uuid into null.
            return try {
                init(uuid)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
