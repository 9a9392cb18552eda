package com.meltarix.portal.android.onlinestorage.utils

/**
 * What a downloaded file is for once the download has finished.
 */
enum class FileMode {
    /** Hand the file to the app the user picked to share it with. */
    MODE_SHARE
}
