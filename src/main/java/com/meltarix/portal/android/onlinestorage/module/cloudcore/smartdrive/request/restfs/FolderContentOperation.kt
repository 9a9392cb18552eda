/*
 * Loads a folder with its children and replaces the folder's stored child links with the ones in
 * the answer. convertURLsToInternalIds rewrites the answer's resource uris into ids in place, and
 * syncLocalDB reads the child ids from those same fields. syncLocalDB builds one list of provider
 * operations and hands it to execute. The list begins with a delete of every link whose parent is
 * this folder. For each child in the answer it then adds an insert of the child's resource row and
 * an insert of its link. A folder that has become empty therefore ends with no links.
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
import java.util.LinkedList

/**
 * Fetches a folder with its children (and their meta) with a GET, and stores the children as the
 * folder's content: links to children missing from the answer are removed.
 */
class FolderContentOperation(accountId: AccountId, folderId: String) :
    AbstractRestFSOperation<ResponseInfo>(PATH, Method.GET, null, accountId, folderId) {

    private val resourceInsertHelper = ResourceInsertHelper()

    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(ResponseInfo::class.java)

    override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseInfo?) {
        // A missing answer is left unchanged.
        responseWithRelativePaths ?: return
        responseWithRelativePaths.info.resourceUri = convertToResourceId(responseWithRelativePaths.info.resourceUri)
        for (child in responseWithRelativePaths.info.children) {
            child.info.resourceUri = convertToResourceId(child.info.resourceUri)
        }
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, response: ResponseInfo?, headers: Map<String, String>) {
        // Without an answer nothing is written, so the links stored before stay as they are.
        response ?: return
        val operations = LinkedList<ContentProviderOperationWrapper>()
        // The delete comes first and accepts any row count from 0 up, since a folder may have no
        // stored links yet. Without it, the inserts below would be added to the old links instead
        // of replacing them.
        operations.add(
            ContentProviderOperationWrapper(
                "DELETE children of $resourceId",
                ContentProviderOperation.newDelete(Contract.getBaseResourceContainerUri(accountId))
                    .withSelection("parent_id = ?", arrayOf(resourceId))
                    .build(),
                0, Int.MAX_VALUE
            )
        )
        val upsertUri = Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build()
        for (child in response.info.children) {
            // Each child's resource row is added before its link, and both expect the wrapper's
            // default of exactly one affected row.
            operations.add(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, child))
            operations.add(
                ContentProviderOperationWrapper(
                    "INSERT CHILD ${child.info.resourceUri} into parent: $resourceId",
                    ContentProviderOperation.newInsert(upsertUri)
                        .withValue("parent_id", resourceId)
                        .withValue("child_id", child.info.resourceUri)
                        .build()
                )
            )
        }
        execute(context.contentResolver, operations)
    }

    private companion object {
        const val PATH = "resource/__RESID__?option=children,meta,share"
    }
}
