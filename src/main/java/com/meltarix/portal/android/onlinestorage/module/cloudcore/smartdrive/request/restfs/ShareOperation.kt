/*
 * One class serves three share calls, chosen by the HTTP method given to the constructor; the path
 * is the resource's share path in every case. convertURLsToInternalIds rewrites both the share uri
 * and the resource uri of the answer into ids in place. syncLocalDB then issues exactly one local
 * operation. For DELETE that is a delete of the resource's share row; for any other method it is
 * the insert built by SharesHelper. toShareDetail maps an answer to the model the screens use.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * The share of one resource: read it (GET), create it (POST) or stop it (DELETE). The local share row
 * follows the answer: written for a read or a creation, removed when the share is stopped.
 */
class ShareOperation(accountId: AccountId, resourceId: String, method: Method) :
    AbstractRestFSOperation<ResponseShareDetail>(PATH, method, null, accountId, resourceId) {

    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(ResponseShareDetail::class.java)

    override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseShareDetail?) {
        responseWithRelativePaths?.let {
            // The share id that toShareDetail hands out is this converted value.
            it.shareURI = convertToResourceId(it.shareURI)
            it.resourceURI = convertToResourceId(it.resourceURI)
        }
    }

    override fun syncLocalDB(context: Context, response: ResponseShareDetail?, headers: Map<String, String>) {
        // The delete does not need the answer and allows 0 or 1 rows, so stopping a share that has
        // no local row still counts as valid.
        val operation = if (method == Method.DELETE) {
            ContentProviderOperationWrapper(
                "DELETE SHARE of $resourceId",
                ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId))
                    .withSelection("resource_id = ?", arrayOf(resourceId)).build(),
                0, 1
            )
        } else {
            // For a read or a creation that has no answer, nothing is written.
            response ?: return
            SharesHelper.buildInsertShareOperation(accountId, resourceId, response)
        }
        execute(context.contentResolver, listOf(operation))
    }

    companion object {
        private const val PATH = "resource/__RESID__/share"

        /**
         * The share as the screens use it; the share's id is its uri already turned into an id.
         */
        @JvmStatic
        fun toShareDetail(response: ResponseShareDetail) = ShareDetail(
            shareId = response.shareURI,
            writable = response.permission.writable,
            notificationsEnabled = response.permission.notificationsEnabled,
            hasPin = response.hasPin(),
            expirationDate = response.expirationMillis
        )
    }
}
