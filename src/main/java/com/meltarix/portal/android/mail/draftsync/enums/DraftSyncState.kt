package com.meltarix.portal.android.mail.draftsync.enums

/**
 * Where a draft stands with the server. A draft too big for the mail size limit or for the free
 * mailbox space is kept locally and not uploaded.
 */
enum class DraftSyncState {
    PENDING,
    SYNCED,
    ERROR,
    DRAFT_TOO_BIG,
    MAILBOX_QUOTA_EXCEEDED
}
