package com.meltarix.portal.android.mail.account.data

enum class AuthenticationMethod {
    OAUTH2,
    LEGACY_TOKEN
}
