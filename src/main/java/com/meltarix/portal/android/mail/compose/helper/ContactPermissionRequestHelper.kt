/*
 * Maps compose-screen view IDs to integer request codes and classifies incoming codes, so one
 * result handler can tell contact-picker results apart from the contacts-permission request made
 * for the recipient fields.
 */
package com.meltarix.portal.android.mail.compose.helper

import androidx.annotation.IdRes

import com.meltarix.portal.android.mail.compose.R

object ContactPermissionRequestHelper {

    // Request codes: 1 = To, 2 = Cc, 3 = Bcc (contact picker), 4 = contact permissions for the recipient fields
    internal fun getContactRequestCodeByViewId(@IdRes viewId: Int): Int {
        // Any view ID not listed here yields -1, which both predicates below reject.
        return when (viewId) {
            R.id.composeEditTextViewTo, R.id.composeRecipientEditTextViewCc,
            R.id.composeRecipientEditTextViewBcc -> 4
            R.id.composeAddImageButtonTo -> 1
            R.id.composeAddImageButtonCc -> 2
            R.id.composeAddImageButtonBcc -> 3
            else -> -1
        }
    }

    internal fun isContactRequestCode(requestCode: Int): Boolean {
        // True for 1 through 4 only; for example 0 or -1 is not a contact request.
        return isContactPickerRequestCode(requestCode) || requestCode == 4
    }

    internal fun isContactPickerRequestCode(requestCode: Int): Boolean {
        return 1 == requestCode ||
            2 == requestCode ||
            3 == requestCode
    }
}
