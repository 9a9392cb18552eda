/*
 * Fetches every share of an account with a GET on the share path plus a thumbnails option, then
 * rebuilds the local share data from the returned array. convertURLsToInternalIds rewrites the
 * share and resource URIs, and the whole nested resource info tree, into internal ids. syncLocalDB
 * then builds one list of content-provider operations and hands it to execute in one call. The
 * list starts by deleting all stored shares. For each share it then adds the resource, its first
 * parent and the parent-child link when a parent exists, the thumbnail meta for files, and finally
 * the share row.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import java.util.LinkedList

class SharesOperation : AbstractRestFSOperation<Array<ResponseShareDetail>> {

    /**
     * One helper per operation instance, reused for every resource insert in syncLocalDB.
     */
    private val resourceInsertHelper = ResourceInsertHelper()

    /**
     * Constructor with parcel
     */
    constructor(parcel: Parcel) : super(parcel)

    constructor(accountId: AccountId) : super(PATH, AbstractRestFSOperation.Method.GET, null, accountId, "")

    //================================================================================
    // Overrides
    //================================================================================
    override fun getSubstitutedPath(): String {
        // Example: if the base path is share, the request goes to share?option=thumbnails.
        return super.getSubstitutedPath() + SHARES_OPERATION_QUERY_PARAMS
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructArrayType(ResponseShareDetail::class.java)
    }

    /**
     * Rewrites the response objects in place; a null array is left untouched.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: Array<ResponseShareDetail>?) {
        if (responseWithRelativePaths != null) {
            for (responseShare in responseWithRelativePaths) {
                responseShare.shareURI = convertToResourceId(responseShare.shareURI)
                responseShare.resourceURI = convertToResourceId(responseShare.resourceURI)

                val shareResourceInfo = responseShare.responseInfo.info
                convertResourceUriToResourceIdInResourceInfo(shareResourceInfo)
            }
        }
    }

    /**
     * Recurses into both children and parents, so every info reachable from the share's resource
     * is converted; the walk ends only where the nested lists run out.
     */
    private fun convertResourceUriToResourceIdInResourceInfo(responseInfo: ResponseResourceInfo) {
        responseInfo.resourceUri = convertToResourceId(responseInfo.resourceUri)

        //process children
        for (responseResourceInfo in responseInfo.children) {
            convertResourceUriToResourceIdInResourceInfo(responseResourceInfo.info)
        }
        //process parents
        for (responseResourceInfo in responseInfo.parents) {
            convertResourceUriToResourceIdInResourceInfo(responseResourceInfo.info)
        }
    }

    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responseShares: Array<ResponseShareDetail>?, headers: Map<String, String>) {
        // With a null response the list stays empty, so no shares are deleted and nothing is
        // inserted.
        val operationList = LinkedList<ContentProviderOperationWrapper>()
        if (responseShares != null) {
            // Put at the head of the list so the old share rows are removed before this response's
            // share rows are added by the same list.
            operationList.add(buildDeleteAllSharesOperation())
            for (responseShare in responseShares) {
                operationList.add(buildInsertResourceOperation(responseShare))
                // Both parent operations read parents[0], so they are only added when hasParent
                // reports a parent.
                if (responseShare.responseInfo.hasParent()) {
                    operationList.add(buildInsertParentResourceOperation(responseShare))
                    operationList.add(buildUpsertContainerOperation(responseShare))
                }

                val resourceType = ResourceType.getEnum(responseShare.responseInfo.info.resourceType)
                // Only files get a meta row, and only when the response carries meta with a
                // non-empty thumbnail URI.
                if (ResourceType.FILE == resourceType) {
                    //maybe contains meta inside the resource info
                    val metaInfo = responseShare.responseInfo.meta
                    if (metaInfo != null && !StringUtils.isEmpty(metaInfo.thumbnailURI)) {
                        operationList.add(buildInsertResourceMetaOperation(responseShare))
                    }
                }
                val resourceURI = responseShare.resourceURI
                // The share row is added last for each share and is keyed by the share's
                // resourceURI field.
                operationList.add(SharesHelper.buildInsertShareOperation(accountId, resourceURI, responseShare))
            }
        }
        execute(context.contentResolver, operationList)
    }

    private fun buildDeleteAllSharesOperation(): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "DELETE ALL SHARES ",
                ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId)).build(),
                0, Int.MAX_VALUE)
    }

    private fun buildInsertResourceOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        // orm comes from the superclass; the helper turns the share's resource info into an insert
        // for the shared resource itself.
        return resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseShare.responseInfo)
    }

    /**
     * Only the first parent is used; it is inserted through the try-insert URI, as ALIASCONTAINER
     * when ContainerHelper flags its URI as an alias container and as CONTAINER otherwise.
     */
    private fun buildInsertParentResourceOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        //insert the parent
        val parentInsertBuilder = ContentProviderOperation.newInsert(Contract.getResourceTryInsertUri(accountId))
        val parentResourceURI = responseShare.responseInfo.info.parents[0].info.resourceUri
        parentInsertBuilder.withValue("resourceURI", parentResourceURI)
        if (ContainerHelper.isAliasContainer(parentResourceURI)) {
            parentInsertBuilder.withValue("resourceType", ResourceType.ALIASCONTAINER.value)
        } else {
            parentInsertBuilder.withValue("resourceType", ResourceType.CONTAINER.value)
        }
        return ContentProviderOperationWrapper("INSERT parent resource $parentResourceURI", parentInsertBuilder.build())
    }

    /**
     * Links the shared resource as child_id under its first parent through the container table's
     * upsert path, made by appending upsert to the base container URI.
     */
    private fun buildUpsertContainerOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        val resourceURI = responseShare.resourceURI

        val parentResourceURI = responseShare.responseInfo.info.parents[0].info.resourceUri
        val upsertUri = Contract.getBaseResourceContainerUri(accountId)
            .buildUpon()
            .appendEncodedPath("upsert")
            .build()
        return ContentProviderOperationWrapper(
                "INSERT CHILD $resourceURI into parent: $parentResourceURI",
                ContentProviderOperation.newInsert(upsertUri)
                        .withValue("parent_id", parentResourceURI)
                        .withValue("child_id", resourceURI)
                        .build())
    }

    private fun buildInsertResourceMetaOperation(responseShare: ResponseShareDetail): ContentProviderOperationWrapper {
        val contentValues = ContentValues()
        // The `!!` holds because syncLocalDB only calls this after checking that meta is non-null.
        val metaResponse = responseShare.responseInfo.meta!!
        contentValues.put("thumbnailURI", metaResponse.thumbnailURI)
        contentValues.put("resource_id", responseShare.resourceURI)
        return ContentProviderOperationWrapper(
                "INSERT meta for " + responseShare.resourceURI,
                ContentProviderOperation.newInsert(Contract.getResourceMetaUpsertUri(accountId)).withValues(contentValues).build())
    }

    companion object {

        /**
         * Appended after the substituted path by getSubstitutedPath, so the base path must not
         * carry its own query.
         */
        private const val SHARES_OPERATION_QUERY_PARAMS = "?option=thumbnails"
        const val PATH = "share"

        @JvmField
        val CREATOR: Parcelable.Creator<SharesOperation> =
                object : Parcelable.Creator<SharesOperation> {
                    override fun createFromParcel(parcel: Parcel): SharesOperation {
                        return SharesOperation(parcel)
                    }

                    override fun newArray(size: Int): Array<SharesOperation?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
