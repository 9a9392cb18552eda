package com.meltarix.portal.android.mail.tracking

/**
 * What happened to an inbox ad that is tracked: it was seen, clicked or deleted.
 */
enum class TrackerType {
    VIEW,
    CLICK,
    DELETE,
}
