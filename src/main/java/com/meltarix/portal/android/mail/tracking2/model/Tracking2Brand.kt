package com.meltarix.portal.android.mail.tracking2.model

/**
 * The brand sent with every event; value is the name the tracking backend expects.
 */
enum class Tracking2Brand(val value: String) {
    GMX("gmx"),
    WEBDE("webde"),
    MAILCOM("mailcom"),
    EUE("eue")
}
