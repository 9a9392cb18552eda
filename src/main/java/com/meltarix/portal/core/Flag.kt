package com.meltarix.portal.core

/**
 * The mail flags the app sets on the server.
 */
enum class Flag {
    SEEN,
    FLAGGED,
    ANSWERED,
    FORWARDED
}
