package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UserAccountInfoManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import javax.inject.Inject

/**
 * Reads and writes the stored user information (quota and the like) of the cloud accounts through [context]'s
 * content resolver.
 */
class UserInfoDbAccessor @Inject constructor(private val context: Context) {

    /** The storage the account uses of its limit, as last loaded; null when not known. */
    fun getContentQuota(accountId: AccountId): QuotaDefinition? =
        UserAccountInfoManager(context, accountId).getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)
}
