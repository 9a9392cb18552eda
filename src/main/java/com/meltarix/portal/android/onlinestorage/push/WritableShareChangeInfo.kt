package com.meltarix.portal.android.onlinestorage.push

/**
 * What a share notification tells: which share of which account got how many new files.
 */
data class WritableShareChangeInfo(
    val accountId: String,
    val resourceId: String,
    val resourceName: String,
    val changedChildren: List<WritableShareChangedChild>
) {
    fun changedFilesCount(): Int = changedChildren.size
}
