package com.meltarix.portal.ui.permissionPlayOut

/** What the logic fragment needs to open the consent layer dialog for one account. */
data class PPPDialogInfoWrapper(
    val pppSettings: PPPSettings,
    val accountUuid: String,
    val accountId: Long,
    val usecase: Usecase,
)
