/*
 * Forwards mailto detection and parsing unchanged to MailToHelper, giving callers an instance they
 * can hold or replace.
 */
package com.meltarix.portal.android.mail.compose.draft.wrapper

import com.meltarix.portal.android.mail.compose.helper.MailToHelper

class MailToWrapper {

    fun isMailTo(uriString: String): Boolean = MailToHelper.isMailTo(uriString)

    fun parse(uriString: String): MailToHelper {
        return MailToHelper.parse(uriString)
    }
}
