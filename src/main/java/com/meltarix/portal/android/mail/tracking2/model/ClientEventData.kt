/*
 * Bundles the client-side data sent with one tracking event and exposes it as a
 * TrackingDataSource. Only the mail message list and the mail list info are vars, so they can be
 * replaced after construction.
 */
package com.meltarix.portal.android.mail.tracking2.model

/**
 * Consent string, hashed account id and mail list info may be null, and agofCategory is "97"
 * unless given.
 */
data class ClientEventData(
    val userHttpRequest: UserHttpRequest,
    val clientTimestamp: Long,
    val softwareName: String,
    val softwareVersion: String,
    val appEnvironment: String,
    val brand: Tracking2Brand,
    val euConsentV2: String?,
    val hashedAccountId: String?,
    val uaId: String,
    val clientInfo: ClientInfoData,
    val clientSideMasterData: ClientSideMasterData,
    var mailMessagesInfoList: List<MailMessageInfo>,
    var mailListInfo: MailListInfo?,
    val agofCategory: String = "97"
) : TrackingDataSource
