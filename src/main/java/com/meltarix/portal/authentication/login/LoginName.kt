package com.meltarix.portal.authentication.login

/**
 * A login name as typed by the user, an e-mail address. [domain] is the part after the last '@'
 * (empty when there is none); provider detection looks it up.
 */
data class LoginName(val value: String) {
    val domain: String get() = value.substringAfterLast('@', "")
}
