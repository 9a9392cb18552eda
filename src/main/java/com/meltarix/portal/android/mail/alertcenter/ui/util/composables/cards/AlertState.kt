/*
 * Read states of an alert card; previews show UNREAD and READ.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

enum class AlertState {
    READ,
    UNREAD,
    ARCHIVED,
}
