/*
 * Bundles an Android Uri with its MailViewAttachment as one value-compared data object.
 */
package com.meltarix.portal.mailview.model

import android.net.Uri

data class MailViewPublicKeyAttachmentEvent(
    val uri: Uri,
    val attachment: MailViewAttachment,
)
