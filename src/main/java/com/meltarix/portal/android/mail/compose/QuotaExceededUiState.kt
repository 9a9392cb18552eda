package com.meltarix.portal.android.mail.compose

/**
 * Whether the compose screen shows the attachment-quota dialog, and with or without the upgrade
 * offer.
 */
enum class QuotaExceededUiState {
    HIDE,
    SHOW,
    SHOW_WITH_UPSELL
}
