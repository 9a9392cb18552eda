/*
 * Turns repository flows into a stream of adapter updates for one mail list. invoke picks the row
 * source by folder type: drafts and the outbox rebuild their whole list on each change signal, and
 * every other list combines the visible entities with the stored inbox ads. That row flow is then
 * combined with the category rows of the general inbox. toItems splits the entities into mails and
 * ads, enriches the mails through toMailItems and keeps the repository order. Every emission of
 * any input re-runs this mapping, so the suspend lookups repeat on each change.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.DiscountOfferData
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart


/**
 * Drops signature parts from each mail's attachments: a content type of
 * application/pkcs7-signature in any letter case, or a file name ending in ".p7s"
 * (case-sensitive). Keys stay even when a list becomes empty. For example, [a.pdf, smime.p7s]
 * becomes [a.pdf].
 */
internal fun Map<Long, List<MailListAttachmentView.DataItem>>.filterEncrypted() = mapValues { (_, items) ->
    items.filterNot { item ->
        item.contentType.equals("application/pkcs7-signature", ignoreCase = true) ||
                item.fileName.endsWith(".p7s")
    }
}

/**
 * Builds the rows of a mail list as they change: the mails of a folder, search or order list
 * (drafts and outbox from their own repositories), with attachments, trusted images and discount
 * offers, the stored inbox ads at their positions, and the category rows of the general inbox.
 */
class CollectMailListUseCase(
    private val mailListRepo: MailListRepository,
    private val draftRepo: DraftRepo,
    private val outboxRepo: OutboxRepo,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val draftItemConverter: DraftItemConverter,
    private val outboxItemConverter: OutboxItemConverter,
    private val inboxAdsRepository: InboxAdsRepository,
    private val trustedImageVisibilityDefiner: TrustedImageVisibilityDefiner,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val contactBadgeHelper: ContactBadgeHelper,
) {

    operator fun invoke(
        accountId: Long,
        accountUuid: String,
        list: MailList,
        currentMailList: MailListRepresentation?,
        filterFlags: Set<MailFilter>,
        folderType: FolderType,
    ): Flow<MailListAdapterUpdate> {
        // The current representation's id wins, then the folderId of a Folder list, else -1L.
        val folderId = (currentMailList as? FolderRepresentation)?.id ?: (list as? Folder)?.folderId ?: -1L
        val folderUpdate = MailListAdapterFolderUpdate(folderId, folderType, 0)
        val mails: Flow<List<MailListItem>> = when {
            // draftChanges only triggers a reload. The drafts are filtered here with matches
            // because they do not pass through the repository's filtered queries.
            folderType is FolderType.ImapFolder.Drafts -> draftRepo.draftChanges.map {
                draftItemConverter.convert(draftRepo.getDrafts(accountId)).filter { matches(it, filterFlags) }
            }
            // The initial empty emission makes the outbox list build once right away instead of
            // waiting for the first outbox update.
            folderType is FolderType.ImapFolder.Outbox -> outboxRepo.getOutboxUpdates().onStart { emit(emptyList()) }.map {
                outboxItemConverter.convert(outboxRepo.getMails(accountId)).filter { matches(it, filterFlags) }
            }
            else -> combine(
                entitiesFor(accountId, list, folderType, filterFlags),
                inboxAdsRepository.getAllInboxAdFlow(accountUuid, (folderType as? FolderType.VirtualFolder)?.name ?: INBOX_AD_FOLDER),
            ) { entities, ads -> toItems(entities, ads.associateBy { it.inboxAdData.uuid }, folderType) }
        }
        // Only the general smart folder has category rows. Other lists get a single empty list so
        // that the combine below can still emit.
        val categories: Flow<List<MailListVirtualFolderItem>> =
            if (folderType is FolderType.SmartFolder.General) {
                mailListModuleAdapter.getSmartInboxMailListFolders(accountId)
            } else {
                flowOf(emptyList())
            }
        // Emits once both flows have emitted, then again on every later emission of either.
        // containsAds is true when any row is a content item other than a mail row, such as an ad
        // row.
        return combine(mails, categories) { items, oneInboxFolders ->
            MailListAdapterUpdate(
                accountId = accountId,
                mailList = list,
                newListItems = items,
                folderUpdate = folderUpdate,
                containsAds = items.any { it is MailListContentItem && it !is MailListMailItem },
                oneInboxFolders = oneInboxFolders,
            )
        }
    }

    /**
     * The search query is run for the query's own account, while the order query takes no filter
     * flags. Any other MailList type yields an empty list.
     */
    private fun entitiesFor(
        accountId: Long,
        list: MailList,
        folderType: FolderType,
        filterFlags: Set<MailFilter>,
    ): Flow<List<MailListEntity>> = when (list) {
        is SearchQuery -> mailListRepo.getVisibleMailsFlowForSearchQuery(list.accountId, list.query)
        is Order -> mailListRepo.getVisibleMailsFlowByRemoteMailUids(list.remoteMailUids)
        is Folder.ImapFolder -> mailListRepo.getVisibleMailsFlowByFolder(list, filterFlags)
        is Folder.VirtualFolder -> when {
            // This check comes first, so the unified inbox uses its own query even when folderType
            // is General.
            list == Folder.UnifiedInbox -> mailListRepo.getVisibleUnifiedInboxMailsFlow(filterFlags)
            folderType is FolderType.SmartFolder.General ->
                mailListRepo.getVisibleMailsFlowForGeneral(accountId, list, filterFlags)
            folderType is FolderType.Filter.Favorites ->
                mailListRepo.getVisibleMailsFlowForFavoritesFolder(accountId, filterFlags)
            else -> mailListRepo.getVisibleMailsFlowForSmartFolder(accountId, list, filterFlags)
        }
        else -> flowOf(emptyList())
    }

    /**
     * Mails become mail rows; the inbox ads stored between them become ad rows of their network,
     * and an ad whose data is gone is left out.
     */
    private suspend fun toItems(
        entities: List<MailListEntity>,
        ads: Map<String, InboxAdWithImages>,
        folderType: FolderType,
    ): List<MailListItem> {
        // Only entities whose type parses to EMAIL become mail rows; every other type is treated
        // as an ad candidate.
        val (mailEntities, adEntities) = entities.partition { MessageType.fromString(it.mailType) == MessageType.EMAIL }
        val mailItems = toMailItems(mailEntities, folderType).associateBy { it.id }
        // An ad-free customer sees no inbox ads, even ones stored before the purchase.
        val adItems = if (featureManagerModuleAdapter.isAdFreeCustomer()) {
            emptyMap()
        } else {
            // An ad entity's remoteMailUid is matched against the ad uuids, and toAdItem returns
            // null when nothing matches.
            adEntities.mapNotNull { entity -> toAdItem(entity, ads[entity.remoteMailUid]) }.associateBy { it.id }
        }
        // Walking the original entities keeps the repository order, with ads at their stored
        // positions; an entity with no built row is skipped. For example, [mail1, ad2, mail3] with
        // no data for ad2 gives [mail1, mail3].
        return entities.mapNotNull { mailItems[it.id] ?: adItems[it.id] }
    }

    /**
     * Position, ids and type come from the entity, and content comes from the ad data. Google and
     * Criteo rows get the banner id, or an empty one when it is null, and Criteo rows also get the
     * shared loader. All other types become image ad rows with a sender color.
     */
    private fun toAdItem(entity: MailListEntity, ad: InboxAdWithImages?): MailListItem? {
        val data = ad?.inboxAdData ?: return null
        return when (MessageType.fromString(entity.mailType)) {
            MessageType.GOOGLE -> MailListGoogleInboxAdItem(
                entity.id, entity.accountId, entity.folderId, data.uuid, entity.mailType, data.bannerId.orEmpty(), data.showVisuals,
            )
            MessageType.CRITEO -> MailListCriteoInboxAdItem(
                entity.id, entity.accountId, entity.folderId, data.uuid, entity.mailType, data.bannerId.orEmpty(), data.showVisuals,
                programmaticInboxAdLoaderWrapper.criteoInboxAdLoader,
            )
            else -> MailListInboxAdItem(
                id = entity.id,
                accountId = entity.accountId,
                folderId = entity.folderId,
                uuid = data.uuid,
                mailType = entity.mailType,
                sender = data.sender,
                optOutUri = data.optoutUrl.orEmpty(),
                images = ad.images,
                isFallback = data.isFallback,
                contactColor = contactBadgeHelper.generateContactColor(data.sender),
            )
        }
    }

    private suspend fun toMailItems(entities: List<MailListEntity>, folderType: FolderType): List<MailListMailItem> {
        // The early return also guards first() below, which would throw on an empty list.
        if (entities.isEmpty()) return emptyList()
        val ids = entities.map { it.id }
        // Attachments are fetched only for mails flagged with non-inline attachments; every other
        // mail gets an empty list through orEmpty.
        val attachments = mailListRepo.getNonInlineAttachmentsForMails(entities.filter { it.hasNonInlineAttachments }.map { it.id })
            .filterEncrypted()
        // The folder name is resolved with the first entity's account and is used for the whole
        // batch.
        val folderName = mailListModuleAdapter.getFolderEnglishName(folderType, entities.first().accountId)
        val trustedImages = trustedImageVisibilityDefiner.visibleTrustedImages(folderName, entities.map { it.id to it.internalDate })
        // Discount offers are loaded only for folders where the adapter allows them.
        val discountOffers = if (mailListModuleAdapter.shouldShowTrustedDiscountOffersInFolder(folderName)) {
            mailListRepo.getTrustedDialogDiscountOffers(ids)
        } else {
            emptyMap()
        }
        return entities.map { entity ->
            val images = trustedImages[entity.id].orEmpty()
            // A trusted seal is shown only for a trusted mail with a non-empty seal URI, and the
            // avatar URL is kept only for trusted mails. Expired offers are dropped, and a null
            // previewDownloaded or priority becomes 0.
            MailListMailItem(
                id = entity.id,
                accountId = entity.accountId,
                folderId = entity.folderId,
                uuid = entity.remoteMailUid,
                mailType = entity.mailType,
                from = entity.from,
                to = entity.to,
                cc = entity.cc,
                bcc = entity.bcc,
                sender = entity.sender,
                subject = entity.subject,
                preview = entity.preview,
                previewDownloaded = entity.previewDownloaded ?: 0,
                internalDate = entity.internalDate,
                isUnread = entity.isUnread,
                isStarred = entity.isStarred,
                isAnswered = entity.isAnswered,
                isForwarded = entity.isForwarded,
                hasAttachments = entity.hasAttachments,
                attachments = attachments[entity.id].orEmpty(),
                pgpType = entity.pgpType,
                priority = entity.priority ?: 0,
                syncStatus = entity.syncStatus,
                trustedConfiguration = TrustedConfiguration(
                    shouldShowTrustedSeal = entity.isTrusted && !entity.sealUri.isNullOrEmpty(),
                    trustedSealUrl = entity.sealUri,
                    trustedAvatarUrl = if (entity.isTrusted) entity.brandAvatarUri else null,
                ),
                trustedLogoId = entity.trustedLogoId,
                showTrustedImage = images.isNotEmpty(),
                trustedImages = images,
                discountOffers = discountOffers[entity.id].orEmpty()
                    .map { DiscountOfferData(it.description, it.discountCode, it.validUntil) }
                    .filter { !it.isExpired() },
                mailFolderName = entity.folderName,
                mailFolderType = entity.folderType,
                contactColor = contactBadgeHelper.generateContactColor(entity.sender),
            )
        }
    }

    /**
     * Every flag in the set must hold, and an empty set accepts all items. For example, {UNREAD,
     * FAVORITE} keeps only mails that are both unread and starred.
     */
    private fun matches(item: MailListMailItem, filterFlags: Set<MailFilter>): Boolean =
        (MailFilter.UNREAD !in filterFlags || item.isUnread) &&
            (MailFilter.ATTACHMENTS !in filterFlags || item.hasAttachments) &&
            (MailFilter.FAVORITE !in filterFlags || item.isStarred)

    private companion object {
        /** The folder name the ad service stores inbox ads of an account's inbox under. */
        const val INBOX_AD_FOLDER = "inbox"
    }
}
