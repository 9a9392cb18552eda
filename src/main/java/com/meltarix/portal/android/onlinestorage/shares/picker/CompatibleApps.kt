package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * The apps the sharing picker offers, the recently used ones first.
 */
class CompatibleApps(
    private val exportedActivitiesRetriever: ExportedActivitiesRetriever,
    private val sharingPickerStore: SharingPickerStore
) {

    /** The apps that take a link (plain text). */
    fun getAppsForLink(): List<PickerItem> = ordered(exportedActivitiesRetriever.getActivitiesForSend("text/plain"))

    /** The apps that take a file of [mimeType] (any file when unknown). */
    fun getAppsForFile(mimeType: String?): List<PickerItem> =
        ordered(exportedActivitiesRetriever.getActivitiesForSend(mimeType?.takeIf { it.isNotBlank() } ?: "*/*"))

    fun onAppUsed(item: PickerItem.AppItem) = sharingPickerStore.addRecentApp(item)

    private fun ordered(apps: List<PickerItem.AppItem>): List<PickerItem> {
        val recent = sharingPickerStore.getRecentApps()
        return apps.sortedWith(
            compareBy<PickerItem.AppItem> { recent.indexOf(SharingPickerStore.key(it)).let { index -> if (index < 0) Int.MAX_VALUE else index } }
                .thenBy { it.label.toString().lowercase() }
        )
    }
}
