/*
 * Holds one mail's display data as a value type implementing ShippableRepresentation; four
 * defaulted var fields can be filled in after construction.
 */
package com.meltarix.portal.trackandtrace

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration

/**
 * Generated equals and hashCode cover every constructor field, including the vars
 * previewDownloaded, contactUri, contactColor and trustedConfiguration, so changing one after
 * storing an instance in a hash-based set or map changes its hash.
 */
data class MailRepresentation(
    val mailId: Long?,
    val mailUid: String,
    val folderId: Long,
    val subject: String?,
    val sender: String?,
    val internalDate: Long,
    val priority: Int,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val trustedLogoId: String?,
    val sealUri: String?,
    val pgpType: String?,
    var previewDownloaded: Int = 0,
    var contactUri: Optional<Uri> = Optional.empty(),
    var contactColor: Int = 0,
    var trustedConfiguration: TrustedConfiguration = TrustedConfiguration(),
    val attachments: List<AttachmentRepresentation>,
    val brandAvatarUri: String?
) : ShippableRepresentation
