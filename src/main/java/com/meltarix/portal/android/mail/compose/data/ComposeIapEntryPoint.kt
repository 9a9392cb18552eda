package com.meltarix.portal.android.mail.compose.data

/**
 * The places on the compose screen that lead to the purchase screen.
 */
enum class ComposeIapEntryPoint {
    ATTACHMENT_SIZE
}
