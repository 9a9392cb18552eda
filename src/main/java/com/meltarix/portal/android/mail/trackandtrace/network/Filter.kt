package com.meltarix.portal.android.mail.trackandtrace.network

/**
 * A filter of the orders list; [queryValue] is what the orders service takes for it.
 */
interface Filter {
    val queryValue: String
}

enum class AttachmentsFilter(override val queryValue: String) : Filter {
    ATTACHMENT("attachment"),
    ALL("all"),
}

enum class UnreadFilter(override val queryValue: String) : Filter {
    UNREAD("unread"),
    ALL("all"),
}
