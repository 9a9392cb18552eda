package com.meltarix.portal.model

/**
 * The kind of an item in the mail table (column mailType): a real mail or one of the inbox ad
 * formats placed between mails.
 */
enum class MessageType(@JvmField val text: String) {
    EMAIL("email"),
    EMAIL_AD("email_ad"),
    EMAIL_NEWS("email_news"),
    CRITEO("criteo"),
    GOOGLE("google"),
    LEADGEN("leadgen"),
    CHROMETAB("chrometab");

    companion object {
        /**
         * The type stored under this text; anything unknown, or null, is a mail.
         */
        @JvmStatic
        fun fromString(text: String?): MessageType =
            entries.firstOrNull { it.text.equals(text, ignoreCase = true) } ?: EMAIL

        /**
         * The type of an inbox ad by the subtype the ad service sends: "google" and "criteo" name
         * their formats, "news" a news teaser, "leadgen" a lead form, "external" an ad opened in a
         * browser tab; anything else is a plain mail-like ad.
         */
        @JvmStatic
        fun fromInboxAdResponse(subtype: String?): MessageType = when (subtype?.lowercase()) {
            "google" -> GOOGLE
            "criteo" -> CRITEO
            "news" -> EMAIL_NEWS
            "leadgen" -> LEADGEN
            "external" -> CHROMETAB
            else -> EMAIL_AD
        }

        @JvmStatic
        fun isGoogleAd(text: String?): Boolean = fromString(text) == GOOGLE

        @JvmStatic
        fun isCriteoAd(text: String?): Boolean = fromString(text) == CRITEO

        @JvmStatic
        fun isNews(text: String?): Boolean = fromString(text) == EMAIL_NEWS

        /**
         * A real mail; like fromString, an unknown text counts as one.
         */
        @JvmStatic
        fun isEmail(text: String?): Boolean = fromString(text) == EMAIL

        /**
         * Any ad placed in the inbox; news teasers count separately (isNews).
         */
        @JvmStatic
        fun isInboxAd(text: String?): Boolean = fromString(text).let { it == EMAIL_AD || it == LEADGEN || it == CHROMETAB }
    }
}
