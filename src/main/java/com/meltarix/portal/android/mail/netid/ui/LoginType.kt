package com.meltarix.portal.android.mail.netid.ui

/**
 * How the partner sign-in goes: with a soft login the user only picks one of the accounts already
 * logged in to the app.
 */
enum class LoginType {
    SOFT_LOGIN,
}
