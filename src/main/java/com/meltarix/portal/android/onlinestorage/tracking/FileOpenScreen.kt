package com.meltarix.portal.android.onlinestorage.tracking

/**
 * The screen a file was opened from, for the open-file tracking.
 */
enum class FileOpenScreen {
    SHARES,
    EXTERNAL_SHARES,
    TIMELINE,
    RESOURCES
}
