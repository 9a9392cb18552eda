package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.smadi2.InboxAd
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.model.MessageType
import java.util.UUID

/**
 * Turns the ad service's answers (SmAdi and SmAdi 2) into the inbox ad rows to store: ads that
 * cannot be shown are dropped, each kept ad gets a new uuid, its list position (the service's or
 * its place in the answer) and an expiry (the service's, or now plus the configured inbox ad
 * timeout).
 */
class InboxAdResponseConverter(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val timeRetriever: TimeRetriever,
) {

    /** An ad row with the images to store for it. */
    data class InboxAdDataWithImages(
        val adData: InboxAdData,
        val images: List<Image> = emptyList(),
    )

    /** An image of an ad as the service sends it. */
    data class Image(
        val imageUrl: String?,
        val clickUrl: String?,
        val trackingUrls: List<String>,
        val width: Int,
        val height: Int,
    )

    fun convertInboxAdResponses(
        inboxAds: List<InboxAdResponse>?,
        accountUuid: String,
        category: String,
    ): List<InboxAdDataWithImages> {
        val now = timeRetriever.currentTimeMillis
        return inboxAds.orEmpty().withIndex().filter { (_, ad) -> ad.isShowable() }.map { (index, ad) ->
            InboxAdDataWithImages(
                InboxAdData(
                    uuid = UUID.randomUUID().toString(),
                    accountUuid = accountUuid,
                    folderType = category,
                    position = ad.position ?: (index + 1),
                    type = MessageType.fromInboxAdResponse(ad.type),
                    sender = ad.sender,
                    subject = ad.subject,
                    preview = ad.preview ?: ad.promotext,
                    contentUrl = ad.contentUrl,
                    iconUrl = null,
                    avatarIconUri = null,
                    optoutUrl = ad.optoutUrl,
                    campaignId = ad.campaignId,
                    bannerId = ad.bannerId,
                    ppid = ad.ppid,
                    targetingParameters = ad.targeting.orEmpty(),
                    showVisuals = ad.showVisuals ?: false,
                    timestamp = now,
                    expiresAt = ad.expiresAt?.time ?: expiryFrom(now),
                ),
            )
        }
    }

    fun convertInboxAds(
        ads: List<InboxAd>?,
        accountUuid: String,
        category: String,
    ): List<InboxAdDataWithImages> {
        val now = timeRetriever.currentTimeMillis
        return ads.orEmpty().withIndex()
            .filter { (_, ad) -> ad.isValidInboxAd() || ad.isValidGoogleIBA() || ad.isValidCriteoIBA() }
            .map { (index, ad) ->
                InboxAdDataWithImages(
                    InboxAdData(
                        uuid = UUID.randomUUID().toString(),
                        accountUuid = accountUuid,
                        folderType = category,
                        position = index + 1,
                        type = MessageType.fromInboxAdResponse(ad.subtype),
                        sender = ad.details.sender,
                        subject = ad.details.subject,
                        preview = null,
                        contentUrl = ad.details.contentUrl,
                        iconUrl = null,
                        avatarIconUri = null,
                        optoutUrl = null,
                        campaignId = null,
                        bannerId = null,
                        ppid = null,
                        timestamp = now,
                        expiresAt = expiryFrom(now),
                    ),
                )
            }
    }

    private fun expiryFrom(now: Long) = now + advertisementConfigBlock.inboxAdTimeout

    /** Google and Criteo ads need only their content; the others also a sender and a subject. */
    private fun InboxAdResponse.isShowable(): Boolean {
        val adType = MessageType.fromInboxAdResponse(type)
        return !contentUrl.isNullOrEmpty() &&
            (adType == MessageType.GOOGLE || adType == MessageType.CRITEO || (!sender.isNullOrEmpty() && !subject.isNullOrEmpty()))
    }
}
