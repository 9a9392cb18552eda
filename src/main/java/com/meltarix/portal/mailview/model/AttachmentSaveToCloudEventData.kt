/*
 * Groups an account with an attachment's name, id and URI; as a data class, equality and hashCode
 * compare all four fields.
 */
package com.meltarix.portal.mailview.model

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

data class AttachmentSaveToCloudEventData(
    val account: AccountInterfaceJava,
    val attachmentName: String,
    val attachmentId: Long,
    val attachmentUri: String
)
