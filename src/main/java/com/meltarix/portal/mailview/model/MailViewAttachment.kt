/*
 * Holds one mail attachment's ids, location, size, type and state; because the var fields feed
 * equals and hashCode, changing one alters both for an instance already used as a hash key.
 */
package com.meltarix.portal.mailview.model

import android.net.Uri

data class MailViewAttachment(
    val id: Long,
    val name: String,
    val attachmentUri: String?,
    var temporaryUriFactoryUri: String?,
    var attachmentLocalPathUri: Uri?,
    val size: Long,
    val attachmentId: Long,
    var accountId: Long,
    var status: Int,
    var action: Int,
    var androidStoreData: String?,
    val mailId: Long,
    val contentType: String,
    val cid: String?,
    val inline: Boolean
)
