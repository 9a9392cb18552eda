/*
 * Per-mail extra data for a pixel; every field may be null, and tdCheckerId and tdSenderId default
 * to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class MailMessageInfo(
    val mailId: String?,
    val isUnread: Boolean?,
    val isFavorite: Boolean?,
    val hasAttachments: Boolean?,
    val tdCheckerId: String? = null,
    val tdSenderId: String? = null
) : AdditionalTracking2Info
