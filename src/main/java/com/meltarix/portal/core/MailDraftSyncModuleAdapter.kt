/*
 * Supplies the draft sync module with per-account values from the app: free mailbox space from the
 * quota kept in Preferences, and the maximum mail size from resources. It also gives a draft
 * service on the account's authenticated session and a way to leave crash breadcrumbs. Each method
 * answers on its own, and none keeps state between calls.
 */
package com.meltarix.portal.core

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.rest.DraftCommunicator
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Lazy
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The app's side of the draft sync module: the account's mailbox quota and size limit, its mail
 * service for drafts and crash breadcrumbs.
 */
class MailDraftSyncModuleAdapter @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val crashManager: CrashManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val outboxRepo: Lazy<OutboxRepo>,
    private val outboxToDraftRepresentationConverter: OutboxToDraftRepresentationConverter
) : DraftSyncModuleAdapter {

    /** Unknown quota (never fetched) does not block a draft: the server decides then. */
    override fun getFreeSpaceForAccount(accountId: Long): Long {
        val quota = preferences.getAccount(accountId)?.mailaccountQuota ?: return Long.MAX_VALUE
        // A maxSize of zero or below counts as no limit. Example: maxSize 1000 and currentSize
        // 1200 give minus 200, which is clamped to 0 so no negative free space reaches the module.
        return if (quota.maxSize > 0) (quota.maxSize - quota.currentSize).coerceAtLeast(0) else Long.MAX_VALUE
    }

    /**
     * getInteger gives an Int in megabytes, and multiplying by 1024L widens it to Long before the
     * product can overflow; a value of 30 gives 31,457,280 bytes.
     */
    override fun getMaxMailSize(accountId: Long): Long =
        context.resources.getInteger(R.integer.core_max_mail_size_mb) * 1024L * 1024L

    override fun getDraftCommunicator(accountId: Long) = DraftCommunicator(
        mailCommunicatorProvider.getAuthenticatedMailService(accountId, DraftCommunicator.DraftService::class.java)
    )

    override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message, category, data))
    }
}
