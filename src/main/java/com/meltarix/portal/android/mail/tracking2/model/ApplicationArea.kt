/*
 * Enumerates the application areas, each carrying a lowercase string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class ApplicationArea(val value: String) {
    MAIL("mail"),
    CLOUD("cloud"),
    EDITORIAL("editorial")
}
