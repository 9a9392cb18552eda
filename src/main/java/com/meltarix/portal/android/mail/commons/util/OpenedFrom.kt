/*
 * Lists the origins a screen can be opened from, each with a fixed integer code that
 * getOpenedFromByValue turns back into its entry.
 */
package com.meltarix.portal.android.mail.commons.util

import kotlin.jvm.JvmStatic

enum class OpenedFrom(val value: Int) {
    MAIL_LIST(1),
    SHOPPING(11),
    SEARCH(1023),
    WIDGET(1024),
    NOTIFICATION(1025),
    UNKNOWN(-1);

    companion object {

        /**
         * Maps an Int value back to its OpenedFrom entry, falling back to UNKNOWN.
         */
        @JvmStatic
        fun getOpenedFromByValue(value: Int): OpenedFrom {
            // A code with no matching entry, such as 2, falls to UNKNOWN, and so does -1; 1024
            // gives WIDGET.
            return when (value) {
                MAIL_LIST.value -> MAIL_LIST
                SHOPPING.value -> SHOPPING
                SEARCH.value -> SEARCH
                WIDGET.value -> WIDGET
                NOTIFICATION.value -> NOTIFICATION
                else -> UNKNOWN
            }
        }
    }
}
