package com.meltarix.portal.android.mail.commons.tracking

/**
 * How important a breadcrumb is.
 */
enum class Level {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
