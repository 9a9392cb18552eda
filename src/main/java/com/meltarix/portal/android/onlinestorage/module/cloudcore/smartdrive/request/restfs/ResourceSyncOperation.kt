/*
 * Reads one resource and writes it locally as up to three provider operations, run together by
 * execute: the resource row, a meta row with its thumbnail, and a link to its parent. The option
 * given to the constructor is appended to the path. For example, null gives
 * "resource/__RESID__?option=meta" and "children" gives "resource/__RESID__?option=children".
 * convertURLsToInternalIds turns the answer's resource uri into an id in place, and that id is
 * what the meta and link rows refer to.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Reads one resource (with the answer part [option], "meta" by default) and stores it locally, linked to
 * [parentResourceId] when one is given.
 */
class ResourceSyncOperation(accountId: AccountId, parentResourceId: String?, resourceId: String, option: String?) :
    AbstractRestFSOperation<ResponseInfo>(PATH + (option ?: DEFAULT_OPTION), Method.GET, parentResourceId, accountId, resourceId) {

    private val resourceInsertHelper = ResourceInsertHelper()

    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(ResponseInfo::class.java)

    override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseInfo?) {
        responseWithRelativePaths?.info?.let { it.resourceUri = convertToResourceId(it.resourceUri) }
    }

    override fun syncLocalDB(context: Context, response: ResponseInfo?, headers: Map<String, String>) {
        // A null answer writes nothing.
        response ?: return
        val operations = mutableListOf(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, response))
        // The meta row is added only for a non-empty thumbnail uri; a null or empty one leaves any
        // stored meta untouched.
        response.meta?.thumbnailURI?.takeIf { it.isNotEmpty() }?.let {
            operations.add(
                ContentProviderOperationWrapper(
                    "INSERT meta for $resourceId",
                    ContentProviderOperation.newInsert(Contract.getResourceMetaUpsertUri(accountId))
                        .withValue("thumbnailURI", it).withValue("resource_id", response.info.resourceUri).build()
                )
            )
        }
        // Without a parent, the resource row is written but no link is made. With a parent, the
        // link's child id is the answer's converted uri, not the id the operation was built with.
        if (parentResourceId != null) {
            val upsertUri = Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build()
            operations.add(
                ContentProviderOperationWrapper(
                    "INSERT CHILD $resourceId into parent: $parentResourceId",
                    ContentProviderOperation.newInsert(upsertUri)
                        .withValue("parent_id", parentResourceId).withValue("child_id", response.info.resourceUri).build()
                )
            )
        }
        execute(context.contentResolver, operations)
    }

    private companion object {
        const val PATH = "resource/__RESID__?option="
        const val DEFAULT_OPTION = "meta"
    }
}
