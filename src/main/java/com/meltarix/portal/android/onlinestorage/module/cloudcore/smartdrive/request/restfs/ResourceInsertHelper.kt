/*
 * Turns one resource from a server answer into a single insert for the resource table; the folder
 * and resource sync operations both use it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Builds the insert of one resource row from the server's resource info.
 */
class ResourceInsertHelper {

    // orm: the operation's mapper, kept in the signature for callers that map the info first
    @Suppress("UNUSED_PARAMETER")
    fun buildInsertResourceOperation(orm: ObjectMapper, accountId: AccountId, responseInfo: ResponseInfo): ContentProviderOperationWrapper {
        val info = responseInfo.info
        // The insert goes to the account's try-insert uri. Name, type, size and both timestamps
        // are copied from the info as they are.
        val builder = ContentProviderOperation.newInsert(Contract.getResourceTryInsertUri(accountId))
            .withValue("resourceURI", info.resourceUri)
            .withValue("name", info.name)
            .withValue("resourceType", info.resourceType)
            .withValue("size", info.size)
            .withValue("creationMillis", info.creationMillis)
            .withValue("modificationMillis", info.modificationMillis)
        // The mime type column is set only when the answer has meta with a mime type; otherwise it
        // is left out of the insert.
        responseInfo.meta?.mimeType?.let { builder.withValue("mimeType", it) }
        return ContentProviderOperationWrapper("INSERT resource ${info.resourceUri}", builder.build())
    }

}
