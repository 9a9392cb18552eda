/*
 * The user's level as sent with events: free or paymail.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class UserLevel(val value: String) {
    FREE("free"),
    PAYMAIL("paymail")
}
