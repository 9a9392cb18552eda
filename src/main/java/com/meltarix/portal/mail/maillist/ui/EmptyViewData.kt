/*
 * Picks the animation and text resources shown when a mail list has nothing to display, based on
 * the folder type, a search query, a folder filter, folder management, hidden orders or a category
 * that can't be shown. Callers use one of the companion factories, which map each case to a fixed
 * set of raw and string resource ids. Some factories delegate to fromFolderType. No state is
 * shared, and every call builds a new immutable value.
 */
package com.meltarix.portal.mail.maillist.ui

import android.text.TextUtils
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import kotlin.jvm.JvmStatic

/**
 * emptyStateAnimRes holds a raw resource id, and the two text fields hold string resource ids.
 * Among these factories, only forSearch with a non-empty query sets searchQuery, which otherwise
 * stays as the empty default. Only forCategoryRejection sets localizedCategoryNameId, so -1 means
 * no category name is attached.
 */
data class EmptyViewData(
    val emptyStateAnimRes: Int,
    val emptyStateTitleTextId: Int,
    val emptyStateContentTextId: Int,
    val searchQuery: String = "",
    val localizedCategoryNameId: Int = -1
) {

    companion object {
        @JvmStatic
        fun fromFolderType(
            folderType: FolderType,
            isOneInboxEnabledAndActive: Boolean
        ): EmptyViewData {
            // The when lists specific subtypes from several FolderType groups, and anything not
            // named falls through to the else fallback resources. For example,
            // FolderType.SmartFolder.Contracts has no branch here, so it gets the default
            // animation with the fallback title and text.
            return when (folderType) {
                // The unified inbox and the IMAP inbox share the same inbox animation and texts.
                FolderType.Special.UnifiedInbox, FolderType.ImapFolder.Inbox -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_inbox,
                    emptyStateTitleTextId = R.string.empty_list_inbox_title,
                    emptyStateContentTextId = R.string.empty_list_inbox_text
                )
                FolderType.ImapFolder.Drafts -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_drafts,
                    emptyStateTitleTextId = R.string.empty_list_drafts_title,
                    emptyStateContentTextId = R.string.empty_list_drafts_text
                )
                FolderType.ImapFolder.Sent -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_sent,
                    emptyStateTitleTextId = R.string.empty_list_sent_title,
                    emptyStateContentTextId = R.string.empty_list_sent_text
                )
                FolderType.ImapFolder.Trash -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_trash,
                    emptyStateTitleTextId = R.string.empty_list_trash_title,
                    emptyStateContentTextId = R.string.empty_list_trash_text
                )
                FolderType.ImapFolder.Outbox -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_outbox,
                    emptyStateTitleTextId = R.string.empty_list_outbox_title,
                    emptyStateContentTextId = R.string.empty_list_outbox_text
                )
                FolderType.ImapFolder.Spam -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_spam,
                    emptyStateTitleTextId = R.string.empty_list_spam_title,
                    emptyStateContentTextId = R.string.empty_list_spam_text
                )
                // Unknown and Default both reuse the default animation but keep separate title and
                // text strings.
                FolderType.ImapFolder.Unknown -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_default,
                    emptyStateTitleTextId = R.string.empty_list_unknown_title,
                    emptyStateContentTextId = R.string.empty_list_unknown_text
                )
                FolderType.ImapFolder.Default -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_default,
                    emptyStateTitleTextId = R.string.empty_list_folder_title,
                    emptyStateContentTextId = R.string.empty_list_folder_text
                )
                FolderType.ImapFolder.Archive -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_archive,
                    emptyStateTitleTextId = R.string.empty_list_archive_title,
                    emptyStateContentTextId = R.string.empty_list_archive_text
                )
                FolderType.Filter.Favorites -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_favourite,
                    emptyStateTitleTextId = R.string.empty_list_favourites_title,
                    emptyStateContentTextId = R.string.empty_list_favourites_text
                )
                FolderType.SmartFolder.Newsletter -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_newsletter,
                    emptyStateTitleTextId = R.string.empty_list_newsletter_title,
                    emptyStateContentTextId = R.string.empty_list_newsletter_text
                )
                FolderType.SmartFolder.Orders -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_orders,
                    emptyStateTitleTextId = R.string.empty_list_orders_title,
                    emptyStateContentTextId = R.string.empty_list_orders_text
                )
                // General is the only branch that reads isOneInboxEnabledAndActive. With the flag
                // true it shows the inbox resources, so General looks exactly like the inbox. With
                // the flag false it gets its own general resources.
                FolderType.SmartFolder.General ->
                    if (isOneInboxEnabledAndActive) {
                        EmptyViewData(
                            emptyStateAnimRes = R.raw.empty_state_folder_inbox,
                            emptyStateTitleTextId = R.string.empty_list_inbox_title,
                            emptyStateContentTextId = R.string.empty_list_inbox_text
                        )
                    } else {
                        EmptyViewData(
                            emptyStateAnimRes = R.raw.empty_state_folder_general,
                            emptyStateTitleTextId = R.string.empty_list_general_title,
                            emptyStateContentTextId = R.string.empty_list_general_text
                        )
                    }
                FolderType.SmartFolder.Social -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_social_media,
                    emptyStateTitleTextId = R.string.empty_list_social_media_title,
                    emptyStateContentTextId = R.string.empty_list_social_media_text
                )
                else -> EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_default,
                    emptyStateTitleTextId = R.string.empty_list_fallback_title,
                    emptyStateContentTextId = R.string.empty_list_fallback_text
                )
            }
        }

        /**
         * This returns the same filter resources every time and does not depend on which folder is
         * being filtered.
         */
        @JvmStatic
        fun forFolderFilter(): EmptyViewData = EmptyViewData(
            emptyStateAnimRes = R.raw.empty_state_folder_filter,
            emptyStateTitleTextId = R.string.empty_list_filter_title,
            emptyStateContentTextId = R.string.empty_list_filter_text
        )

        /**
         * Folder management reuses the default folder animation with its own title and text.
         */
        fun forFolderManagement() = EmptyViewData(
            emptyStateAnimRes = R.raw.empty_state_folder_default,
            emptyStateTitleTextId = R.string.empty_list_folder_management_title,
            emptyStateContentTextId = R.string.empty_list_folder_management_text
        )

        /**
         * A hidden orders list gets dedicated headline and text strings while keeping the orders
         * animation. Otherwise it produces the same value as fromFolderType for Orders.
         */
        @JvmStatic
        fun forOrders(isHidden: Boolean, isOneInboxEnabledAndActive: Boolean): EmptyViewData {
            return if (isHidden) {
                EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_orders,
                    emptyStateTitleTextId = R.string.my_orders_empty_view_headline_hidden,
                    emptyStateContentTextId = R.string.my_orders_empty_view_text_hidden
                )
            } else {
                // The Orders branch in fromFolderType ignores isOneInboxEnabledAndActive, so the
                // flag passed here does not change the result.
                fromFolderType(FolderType.SmartFolder.Orders, isOneInboxEnabledAndActive)
            }
        }

        /**
         * This builds the screen shown in place of a category list that can't be displayed. It
         * combines a per-category animation and category name with a shared headline and text
         * chosen by the permission flag.
         */
        @JvmStatic
        fun forCategoryRejection(smartFolderType: FolderType.SmartFolder, isSmartInboxPermissionGranted: Boolean): EmptyViewData {
            // The first value of the pair is the raw animation id, and the second is the string id
            // of the category's display name. Because the when is used as an expression over
            // SmartFolder, every subtype must be listed. Adding a new SmartFolder subtype
            // therefore needs a branch here.
            val pair = when (smartFolderType) {
                FolderType.SmartFolder.Orders ->
                    Pair(
                        R.raw.category_rejection_orders,
                        R.string.shopping_category_text
                    )
                FolderType.SmartFolder.Contracts ->
                    Pair(
                        R.raw.category_rejection_contracts,
                        R.string.contracts_category_maillist_text
                    )
                FolderType.SmartFolder.Newsletter ->
                    Pair(
                        R.raw.category_rejection_permission_newsletter,
                        R.string.newsletter_category_text
                    )
                FolderType.SmartFolder.Social ->
                    Pair(
                        R.raw.category_rejection_social_media,
                        R.string.social_media_category_text
                    )
                // These categories can't be rejected
                FolderType.SmartFolder.General, FolderType.SmartFolder.UndefinedSmartFolder -> throw IllegalStateException()
            }

            // When the permission has been granted, the headline and text point to one-inbox
            // activation instead. For example, Social with isSmartInboxPermissionGranted false
            // gives the social media animation, the smartinbox permission headline and content,
            // and social_media_category_text as localizedCategoryNameId.
            return EmptyViewData(
                emptyStateAnimRes = pair.first,
                emptyStateTitleTextId =
                    if (isSmartInboxPermissionGranted) R.string.categories_need_oneinbox_activation_headline
                    else R.string.categories_need_smartinbox_permission_headline,
                emptyStateContentTextId =
                    if (isSmartInboxPermissionGranted) R.string.categories_need_oneinbox_activation_content
                    else R.string.categories_need_smartinbox_permission_content,
                localizedCategoryNameId = pair.second
            )
        }

        @JvmStatic
        fun forSearch(searchQuery: String): EmptyViewData {
            // TextUtils.isEmpty only checks length, so a query of only spaces counts as non-empty
            // and produces the no-results state. Just the empty string gives the initial search
            // prompt, which carries no query.
            return if (TextUtils.isEmpty(searchQuery))
                EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_search,
                    emptyStateTitleTextId = R.string.empty_list_search_title,
                    emptyStateContentTextId = R.string.empty_list_search_text
                )
            else
                EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_folder_search_no_results,
                    emptyStateTitleTextId = R.string.empty_list_search_nothing_found_title,
                    emptyStateContentTextId = R.string.empty_list_search_nothing_found_text,
                    searchQuery = searchQuery
                )
        }

        /**
         * This one is for a single order's mails and uses the orders animation with its own
         * specific title and text strings.
         */
        @JvmStatic
        fun forOrderMails() = EmptyViewData(
            emptyStateAnimRes = R.raw.empty_state_folder_orders,
            emptyStateTitleTextId = R.string.empty_list_specific_order_mails_title,
            emptyStateContentTextId = R.string.empty_list_specific_order_mails_text
        )
    }
}
