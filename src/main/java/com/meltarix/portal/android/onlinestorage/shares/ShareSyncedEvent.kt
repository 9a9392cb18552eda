package com.meltarix.portal.android.onlinestorage.shares

import kotlin.jvm.JvmStatic

internal class ShareSyncedEvent {

    companion object {
        /**
         * @return an instance of the Event class.
         */
        @JvmStatic
        fun next(): ShareSyncedEvent {
            return ShareSyncedEvent()
        }

    }
}
