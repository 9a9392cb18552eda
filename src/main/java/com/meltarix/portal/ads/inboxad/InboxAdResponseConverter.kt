/*
 * Extension checks that decide whether an InboxAd may be used; each one first needs a non-empty
 * content URL.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.smadi2.InboxAd
import com.meltarix.portal.model.MessageType

/**
 * True only when the subtype resolves to MessageType.GOOGLE; the Criteo check below differs only
 * in the expected type.
 */
fun InboxAd.isValidGoogleIBA(): Boolean {
    return !details.contentUrl.isNullOrEmpty() && MessageType.GOOGLE == MessageType.fromInboxAdResponse(subtype)
}

fun InboxAd.isValidCriteoIBA(): Boolean {
    return !details.contentUrl.isNullOrEmpty() && MessageType.CRITEO == MessageType.fromInboxAdResponse(subtype)
}

fun InboxAd.isValidInboxAd(): Boolean {
    // A null subtype counts as valid; a present one must be an inbox ad, news or email type.
    val validInboxAdType = with(MessageType) {subtype?.let {
        (isInboxAd(it) || isNews(it) || isEmail(it)) // It needs to be a valid message type.
    } ?: true } // The message type may not be available.

    // Unlike the IBA checks, sender and subject must also be non-empty.
    val validDetails = !details.contentUrl.isNullOrEmpty() &&
            !details.sender.isNullOrEmpty() &&
            !details.subject.isNullOrEmpty()

    return validInboxAdType && validDetails
}
