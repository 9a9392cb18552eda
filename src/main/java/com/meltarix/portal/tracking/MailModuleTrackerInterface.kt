/*
 * Declares the contract for mail-module tracking. Suspend calls update the account and folder on
 * list lifecycle events. Plain calls report mail actions, list exposure, and PGA or trusted-mail
 * events. lastKnownFolder exposes folder state next to those calls.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

interface MailModuleTrackerInterface {
    /**
     * Nullable, so readers must handle the case where no folder is known.
     */
    val lastKnownFolder: Folder?

    suspend fun afterMailtabJumpToOrders()

    suspend fun onPullToRefresh()

    suspend fun onResumeMaillist(isFirstStartSinceConfigChange: Boolean)

    suspend fun onTabSelectedMaillist(folder: Folder?, accountId: Long)

    suspend fun setAccountAndFolder(accountId: Long, folder: Folder?)

    suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder?, usecase: String?)

    /**
     * A call with exactly these four arguments resolves to this overload, because Kotlin prefers a
     * candidate that needs no default values over the longer one below.
     */
    fun trackMailAction(
        trackerSection: HostTrackerSection?,
        folderType: FolderType?,
        mailIds: Set<Long>?,
        accountId: Long,
    )

    /**
     * Reached when extra labels or tracking2 info are passed. tracking2Info defaults to an empty
     * list rather than null, though callers may still pass null explicitly.
     */
    fun trackMailAction(
        trackerSection: HostTrackerSection?,
        folderType: FolderType?,
        mailIds: Set<Long>?,
        accountId: Long,
        additionalLabels: String? = "",
        tracking2Info: List<AdditionalTracking2Info>? = emptyList(),
    )

    fun trackMailListExpose(accountId: Long, tracking2Info: List<MailListInfo>)

    fun trackingPGAMail(mailId: Long, section: TrackerSection)

    fun trackingPGAMail(pgaMailData: TrackingData.PGAMailData, section: TrackerSection)

    /**
     * Takes the mail id as a nullable String, unlike the Long ids that the other methods here use.
     */
    fun trackingPGAMailLinkClick(
        trustedLogoId: String?,
        trustedSenderCheckId: String?,
        mailId: String?,
        accountId: Long,
    )

    fun trackingTrustedMail(
        trustedLogoId: String?,
        trustedSenderCheckId: String?,
        section: HostTrackerSection,
        folderType: FolderType?,
        accountId: Long,
    )
}
