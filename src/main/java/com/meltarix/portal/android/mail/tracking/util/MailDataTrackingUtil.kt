package com.meltarix.portal.android.mail.tracking.util

import java.security.MessageDigest

/**
 * Mail data as pixels may carry it: never the mail's own id, only a hash of it.
 */
object MailDataTrackingUtil {

    /** The SHA-256 of the mail's uid, as lower-case hex. */
    fun createMailId(mailUid: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(mailUid.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
