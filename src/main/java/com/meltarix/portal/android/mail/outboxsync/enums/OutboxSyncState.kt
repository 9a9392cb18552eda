/*
 * fromInt decodes by declaration order, so reordering entries changes how stored numbers are read.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxSyncState {
    PENDING, SENDING, ERROR, SUCCESS, FAIL_NOT_RECOVERABLE;

    companion object {
        fun fromInt(type: Int): OutboxSyncState = values()[type]
    }

}
