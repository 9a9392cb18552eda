/*
 * Screen orientation of an event, sent as portrait or landscape.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class ScreenOrientation(val value: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape")
}
