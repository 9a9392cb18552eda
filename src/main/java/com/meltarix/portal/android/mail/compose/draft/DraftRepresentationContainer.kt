package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState

/** A container for the representations of a single draft */
data class DraftRepresentationContainer(
    val composeMailRepresentation: ComposeMailRepresentation,
    val composeAttachments: List<ComposeAttachmentRepresentation>,
    val localQuoteUri: String?,
    val draftSyncState: DraftSyncState,
)
