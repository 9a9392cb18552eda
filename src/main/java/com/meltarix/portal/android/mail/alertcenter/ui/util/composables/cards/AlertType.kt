/*
 * Enumerates four alert kinds: warning, emergency, info and check.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

enum class AlertType {
    WARNING,
    EMERGENCY,
    INFO,
    CHECK
}
