/*
 * Builds the content-provider insert that stores one share row for a resource in the account's
 * share upsert table. Three public overloads accept the different share models: a share detail
 * response, a ShareDetail and a ResponseShare.Share. Each pulls out the same fields and passes
 * them to one private builder. That builder fills ContentValues and wraps the insert with a
 * readable label.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

object SharesHelper {


    @JvmStatic
    fun buildInsertShareOperation(accountId: AccountId,
                                  resourceId: String,
                                  responseEntity: ResponseShareDetail): ContentProviderOperationWrapper {
        // shareURI is nullable here and ends up in the shareUri column only when it is not null.
        val shareId = responseEntity.shareURI
        val writable = responseEntity.permission.writable
        val notificationsEnabled = responseEntity.permission.notificationsEnabled
        val hasPin = responseEntity.hasPin()
        val expirationMillis = responseEntity.expirationMillis
        return buildInsertShareOperation(accountId, resourceId, shareId, writable, notificationsEnabled, hasPin, expirationMillis)
    }

    @JvmStatic
    fun buildInsertShareOperation(accountId: AccountId,
                                  resourceId: String,
                                  shareDetail: ShareDetail): ContentProviderOperationWrapper {
        // ShareDetail's expirationDate is passed as the expirationMillis value, so it must already
        // be in the same unit.
        return SharesHelper.buildInsertShareOperation(accountId, resourceId, shareDetail.shareId, shareDetail.writable,
                shareDetail.notificationsEnabled, shareDetail.hasPin, shareDetail.expirationDate)
    }

    @JvmStatic
    fun buildInsertShareOperation(accountId: AccountId,
                                  resourceId: String,
                                  share: ResponseShare.Share): ContentProviderOperationWrapper {
        val writable = share.resourcePermission.writable
        val notificationsEnabled = share.resourcePermission.notificationsEnabled
        val hasPin = share.hasPin
        val expirationMillis = share.expirationMillis
        // This model carries no share id, so null is passed and the insert gets no shareUri column
        // at all.
        return SharesHelper.buildInsertShareOperation(accountId, resourceId, null, writable, notificationsEnabled, hasPin, expirationMillis)
    }

    /**
     * shareUri and expirationMillis are only put when non-null, so a missing value adds no column
     * to the insert rather than an explicit null; resource_id, writable, notificationsEnabled and
     * hasPin are always written.
     */
    @JvmStatic
    private fun buildInsertShareOperation(accountId: AccountId,
                                          resourceId: String,
                                          shareId: String?, writable: Boolean,
                                          notificationsEnabled: Boolean,
                                          hasPin: Boolean,
                                          expirationMillis: Long?): ContentProviderOperationWrapper {
        val cv = ContentValues()
        cv.put("resource_id", resourceId)
        if (shareId != null) {
            cv.put("shareUri", shareId)
        }
        cv.put("writable", writable)
        cv.put("notificationsEnabled", notificationsEnabled)
        cv.put("hasPin", hasPin)
        if (expirationMillis != null) {
            cv.put("expirationMillis", expirationMillis)
        }

        // The label is built with a string template, so a null shareId shows up as the text null.
        return ContentProviderOperationWrapper(
                "INSERT SHARE for resourceId: $resourceId, with shareId: $shareId",
                ContentProviderOperation.newInsert(Contract.getResourceShareUpsertUri(accountId)).withValues(cv).build())
    }
}
