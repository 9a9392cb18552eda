package com.meltarix.portal.android.securityverification

/**
 * The user's answer to a login verification, as sent to the server.
 */
enum class UserAnswer(val value: String) {
    CONFIRM("confirm"),
    BLOCK("block"),
}
