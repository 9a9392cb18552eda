package com.meltarix.portal.android.onlinestorage.tracking

/**
 * The screen a file was opened from, as the opening is tracked.
 */
enum class FileOpenScreen {
    EXTERNAL_SHARES,
    TIMELINE
}
