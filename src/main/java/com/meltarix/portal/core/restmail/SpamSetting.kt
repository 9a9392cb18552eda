package com.meltarix.portal.core.restmail

/**
 * The account's spam handling as the mail service reports it: with THREE_WAY, mails judged
 * unsure go to a folder of their own besides inbox and spam.
 */
data class SpamSetting(val mode: SpamMode = SpamMode.TWO_WAY) {

    enum class SpamMode {
        TWO_WAY,
        THREE_WAY
    }
}
