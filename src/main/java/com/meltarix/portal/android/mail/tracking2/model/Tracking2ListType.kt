package com.meltarix.portal.android.mail.tracking2.model

/** The kind of mail list an event happened in, as Tracking2 reports it. */
enum class Tracking2ListType(val value: String) {
    PHYSICAL_FOLDER("physical_folder"),
    VIRTUAL_FOLDER("virtual_folder"),
    SEARCH("search"),
    CENTRAL_INBOX("central_inbox")
}
