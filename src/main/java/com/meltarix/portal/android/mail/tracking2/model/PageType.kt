/*
 * Page type of an event; its only value is sent as application.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class PageType(val value: String) {
    APPLICATION("application")
}
