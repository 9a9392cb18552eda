/*
 * Names the states an attachment can reach: ADDED or one of seven problems.
 */
package com.meltarix.portal.android.mail.compose.data

enum class AttachmentState {
    ADDED,
    DOWNLOAD_ERROR,
    DELETE_ERROR,
    ALREADY_EXIST,
    NOT_ENOUGH_SPACE,
    FILE_NOT_FOUND,
    SURREPTITIOUS_FILE,
    COPYING_ERROR
}
