package com.meltarix.portal.android.mail.outboxsync.enums

internal enum class OutboxSyncState {
    PENDING, SENDING, ERROR;

    companion object {
        /**
         * Maps by ordinal, so reordering entries changes results. Out-of-range values throw.
         */
        fun fromInt(type: Int): OutboxSyncState = values()[type]
    }

}
