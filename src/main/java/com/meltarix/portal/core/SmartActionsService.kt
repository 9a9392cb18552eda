/*
 * Loads smart actions for one mail from the network and keeps each non-null response in an
 * in-memory map. The map key combines account uuid, remote mail id and language. It also decides
 * whether smart actions apply, which needs the SMART_ACTIONS toggle, one of three header types and
 * a valid smart-inbox permission all at once. Nothing in this class removes cache entries, so a
 * cached answer lasts as long as the instance.
 */
package com.meltarix.portal.core

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import timber.log.Timber

class SmartActionsService(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val featureManager: FeatureManager,
    private val preferences: Preferences
) {

    /**
     * Only getSmartActions reads or writes this map, and it runs under the instance lock, so the
     * plain mutable map is never touched by two threads at once.
     */
    private val cache = mutableMapOf<String, SmartActionsResponse>()

    /**
     * A cache hit returns without any network call. An unknown account uuid or a RequestException
     * is logged and yields null. A null body is not cached, so the next call tries the network
     * again. Other exceptions reach the caller. Because the lock is held during the request,
     * concurrent calls wait for each other.
     */
    @Synchronized
    fun getSmartActions(
        accountUuid: String,
        remoteMailId: String,
        language: String = "de"
    ): SmartActionsResponse? {
        var result: SmartActionsResponse? = getCachedResponse(accountUuid, remoteMailId, language)

        if (result == null) {
            try {
                val accountId: AccountId = preferences.getAccount(accountUuid)?.toAccountId()
                    ?: throw AccountUnavailableException()
                result = mailCommunicatorProvider
                    .getSmartActionServiceNetworkCommunicator(accountId)
                    .getSmartActions(remoteMailId, language)
                    .body()
                if (result != null) {
                    addToCache(accountUuid, remoteMailId, language, result)
                }
            } catch (e: AccountUnavailableException) {
                Timber.e(e, "Account is unavailable while requesting SmartActions")
            } catch (e: RequestException) {
                Timber.w(e, "Network error when requesting SmartActions")
            }
        }

        return result
    }

    /**
     * Returns true only when all three conditions hold. For example, a NEWSLETTER header with the
     * toggle on and a VALID permission gives true, while a header of any other type gives false. A
     * null account always ends as false through the permission check.
     */
    fun isSmartActionsAvailableFor(account: Account?, smartHeaderType: SmartHeaderType): Boolean {

        val isActualSmartActionsActivated =
            featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_ACTIONS)
        val isSmartActionsToBeActivatedForEmail =
            setOf(
                SmartHeaderType.CONTRACT,
                SmartHeaderType.SOCIAL_MEDIA,
                SmartHeaderType.NEWSLETTER
            ).contains(smartHeaderType)

        return isActualSmartActionsActivated && isSmartActionsToBeActivatedForEmail && isSmartFolderFeatureActivatedForAccount(
            account
        )
    }

    private fun isSmartFolderFeatureActivatedForAccount(currentAccount: Account?): Boolean {
        if (currentAccount == null) {
            return false
        }
        smartInboxPermissionStore.readPermission(currentAccount.uuid, PermissionType.SI_SMART_INBOX)
            ?.let {
                // The stored permission's type is checked again, and only the VALID state counts.
                // A missing permission falls through to false.
                if (it.type == PermissionType.SI_SMART_INBOX && it.state == PermissionStatus.VALID) {
                    return true
                }
            }
        return false
    }

    private fun addToCache(accountUuid: String, remoteMailId: String, language: String, smartActionsResponse: SmartActionsResponse) {
        cache[getCacheKey(accountUuid, remoteMailId, language)] = smartActionsResponse
    }

    private fun getCachedResponse(accountUuid: String, remoteMailId: String, language: String): SmartActionsResponse? {
        return cache[getCacheKey(accountUuid, remoteMailId, language)]
    }

    private fun getCacheKey(
        accountUuid: String,
        remoteMailId: String,
        language: String
    ): String {
        // Joins the three parts into one string, so the same mail in another account or language
        // gets its own entry.
        return "${accountUuid}_${remoteMailId}_{$language}"
    }
}
