package com.meltarix.portal.android.mail.commons.tracking

/**
 * What kind of step a breadcrumb records.
 */
enum class Type {
    DEFAULT,
    NAVIGATION,
    USER,
    HTTP
}
