/*
 * Checks whether a folder's oldest stored ad has expired and, if so, loads new ads for that folder
 * and refreshes the stored ones. The work runs in the background from execute: it checks the
 * folder type, looks up the account, finds the expired ad through
 * checkIfFolderHasAtLeastOneExpiredAd, and then calls the loader and the DB inserter in that
 * order. Folder types that cannot show ads end in UnSupportedFolderTypeException, which the
 * scope's handler logs.
 */
package com.meltarix.portal.ads.inboxad

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.repository.InboxAdsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

@StabilityInferred(parameters = 0)
class RenewAdsIfAtLeastOneExpiredForFolderUseCase(
    private val timeRetriever: TimeRetriever,
    private val inboxAdsRepository: InboxAdsRepository,
    private val uimInboxAdLoader: UimInboxAdLoader,
    private val preferences: Preferences,
    private val isSmartCategoryCapableToShowAdsUseCase: IsSmartCategoryCapableToShowAdsUseCase,
    private val inboxAdDbInserter: InboxAdDbInserter,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Logs only the exception message, so a failure inside execute, such as
     * UnSupportedFolderTypeException from the name lookup, ends that run without reaching the
     * caller.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception.message)
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later execute calls
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler + backgroundDispatcher)

    /**
     * Returns at once, and every step runs in a new coroutine, so callers get no result and cannot
     * tell whether ads were renewed.
     */
    fun execute(accountId: Long, folderType: FolderType) {
        scope.launch {
            if (!FolderHelper.isInboxAdAllowed(folderType)) {
                return@launch
            }
            val account = preferences.getAccount(accountId)
            if (account == null) {
                Timber.d("Account for id: $accountId returns null")
                return@launch
            }
            val accountUuid = account.uuid
            val isFolderHasAtLeastOneExpiredAd =
                checkIfFolderHasAtLeastOneExpiredAd(accountUuid, folderType)
            if (!isFolderHasAtLeastOneExpiredAd) {
                Timber.d("No expired ads for ${folderType.javaClass.simpleName}")
                return@launch
            }
            // Skips the renewal when the folder is the IMAP inbox and the account has one inbox
            // both active and chosen, unless the account isWEBDE with the THREE_WAY spam mode.
            val isInboxFolder = folderType is FolderType.ImapFolder.Inbox
            val isActiveInboxChosen = account.isOneInboxActive && account.isOneInboxChosen
            val isWebDeAndThreeWaySpamSetting = account.isWEBDE
                    && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY
            if (isInboxFolder && isActiveInboxChosen && !isWebDeAndThreeWaySpamSetting) {
                return@launch
            }
            uimInboxAdLoader.retrieveInboxAdsForFolderType(
                account = account,
                folderType = folderType,
            )
            // Runs only after the loader call returns, so the refresh works on the newly loaded
            // ads.
            inboxAdDbInserter.refreshInboxAds(account)
            Timber.d("retrieveInboxAdsForFolderType for ${folderType.javaClass.simpleName}")
        }
    }

    @VisibleForTesting
    suspend fun checkIfFolderHasAtLeastOneExpiredAd(
        accountUuid: String,
        folderType: FolderType
    ): Boolean {
        val folderTypeName = getFolderTypeName(accountUuid, folderType)
        // When no ad is stored for this folder the result is false, so nothing is loaded.
        val inboxAdEntity = inboxAdsRepository.getTheOldestSavedAdForFolder(
            accountUuid = accountUuid,
            folderTypeName = folderTypeName
        ) ?: return false
        // The comparison is strict: with expiresAt 1000 and a current time of 1000 the ad still
        // counts as valid, while a current time of 1001 makes it expired.
        return inboxAdEntity.expiresAt < timeRetriever.currentTimeMillis
    }

    private fun getFolderTypeName(accountUuid: String, folderType: FolderType): String {
        // Unknown IMAP folders share the "inbox" key with Inbox. Other IMAP types throw, and
        // virtual folders use their own name only if they can show ads.
        return when (folderType) {
            is FolderType.ImapFolder.Inbox, is FolderType.ImapFolder.Unknown -> "inbox"
            is FolderType.VirtualFolder -> getVirtualFolderNameIfCapableToShowAds(
                accountUuid = accountUuid,
                folderType = folderType
            )

            else -> throw UnSupportedFolderTypeException(folderType)
        }
    }

    @Throws(UnSupportedFolderTypeException::class)
    private fun getVirtualFolderNameIfCapableToShowAds(
        accountUuid: String,
        folderType: FolderType.VirtualFolder
    ): String {
        // The check uses the virtual folder's name both as the input and as the value it returns.
        return if (isSmartCategoryCapableToShowAdsUseCase(accountUuid, folderType.name)) {
            folderType.name
        } else {
            throw UnSupportedFolderTypeException(folderType)
        }
    }

    /**
     * A null folder type makes the message read "null".
     */
    @StabilityInferred(parameters = 1)
    class UnSupportedFolderTypeException(folderType: FolderType?) : Exception(
        "Unsupported Folder type \"${folderType?.javaClass?.simpleName}\"" +
            " to renew Ads when expired"
    )
}
