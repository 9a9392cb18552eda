package com.meltarix.portal.ui.attachment.preview

import android.net.Uri
import com.meltarix.portal.ui.attachment.Attachment

/**
 * A PGP public key sent as an attachment, downloaded to [uri] and ready to be imported.
 */
data class PublicKeyAttachmentEvent(val uri: Uri, val attachment: Attachment)
