package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import kotlinx.coroutines.withContext

/**
 * Changes the resources of the selected account on the server (move to trash, rename, create a folder, delete
 * from the trash, empty the trash) and then in the module's local resource tables, off the main thread. A failed request
 * throws its [SmartDriveException]; without a selected account nothing is sent and the call fails as well.
 */
class ResourceRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val context: Context,
    private val resourceHelper: ResourceHelper
) {

    /**
     * Moves [resources] into the trash; a name already there is renamed by the server. Some of them left
     * where they were is a [ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR].
     */
    @Throws(SmartDriveException::class)
    suspend fun moveToTrash(resources: List<Resource>) = withContext(CDispatchers.IO) {
        if (resources.isEmpty()) return@withContext
        val account = selectedAccount()
        val operation = MoveResourcesOperation(
            resources.map { it.resourceId }.toTypedArray(),
            SmartDriveCommunicator.getAliases().trash,
            account.accountId,
            CONFLICT_RESOLUTION_RENAME
        )
        val response = account.smartDriveCommunicator.execute(operation)
        operation.syncLocalDB(context, response, emptyMap())
        failOnPartialErrors(response)
    }

    /** Gives [resource] the name [newName], on the server and in the local tables. */
    @Throws(SmartDriveException::class)
    suspend fun rename(resource: Resource, newName: String) = withContext(CDispatchers.IO) {
        val account = selectedAccount()
        val body = ObjectMapper().writeValueAsString(mapOf("name" to newName))
        account.smartDriveCommunicator.execute(
            ResourceOperation(PATH_RESOURCE, AbstractRestFSOperation.Method.PATCH, resource.resourceId, body)
        )
        val values = ContentValues().apply { put(COLUMN_NAME, newName) }
        context.contentResolver.update(
            Contract.getBaseResourceUri(account.accountId), values, "$COLUMN_RESOURCE_URI = ?", arrayOf(resource.resourceId)
        )
    }

    /**
     * Creates the folder [name] in the folder [parentResourceId]; the folder's list shows it after its next
     * load.
     */
    @Throws(SmartDriveException::class)
    suspend fun createFolder(parentResourceId: String, name: String) = withContext(CDispatchers.IO) {
        val account = selectedAccount()
        val body = ObjectMapper().writeValueAsString(mapOf("name" to name, "resourceType" to RESOURCE_TYPE_CONTAINER))
        account.smartDriveCommunicator.execute(
            ResourceOperation(PATH_CHILDREN, AbstractRestFSOperation.Method.POST, parentResourceId, body)
        )
        Unit
    }

    /** The resource [resourceId] of the account as stored on the device, or null. */
    fun getResource(accountId: AccountId, resourceId: String): Resource? = resourceHelper.getResourceById(resourceId, accountId)

    /**
     * Deletes everything in the trash for good.
     * @return false when the trash had nothing to delete
     */
    @Throws(SmartDriveException::class)
    suspend fun emptyTrash(): Boolean = withContext(CDispatchers.IO) {
        val account = selectedAccount()
        val trash = SmartDriveCommunicator.getAliases().trash
        val children = resourceHelper.getChildren(account.accountId, trash, null)
        account.smartDriveCommunicator.execute(
            ResourceOperation(PATH_CHILDREN, AbstractRestFSOperation.Method.DELETE, trash, null)
        )
        removeLocally(account, children)
        children.isNotEmpty()
    }

    /** Deletes [resources], which lie in the trash, for good. */
    @Throws(SmartDriveException::class)
    suspend fun deleteFromTrash(resources: Set<Resource>) = withContext(CDispatchers.IO) {
        val account = selectedAccount()
        val failed = resources.filterNot { resource ->
            try {
                account.smartDriveCommunicator.execute(
                    ResourceOperation(PATH_RESOURCE, AbstractRestFSOperation.Method.DELETE, resource.resourceId, null)
                )
                true
            } catch (e: SmartDriveException) {
                if (e.type.isNetworkException) throw e
                false
            }
        }
        removeLocally(account, resources - failed.toSet())
        if (failed.isNotEmpty()) {
            throw SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR)
        }
    }

    private fun selectedAccount(): OnlineStorageAccount =
        onlineStorageAccountManager.selectedAccount ?: throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT)

    private fun removeLocally(account: OnlineStorageAccount, resources: Collection<Resource>) {
        val resolver = context.contentResolver
        resources.forEach {
            resolver.delete(Contract.getBaseResourceContainerUri(account.accountId), "child_id = ?", arrayOf(it.resourceId))
            resolver.delete(Contract.getBaseResourceUri(account.accountId), "$COLUMN_RESOURCE_URI = ?", arrayOf(it.resourceId))
        }
    }

    private fun failOnPartialErrors(response: Map<String, ResponsePartialInfoCompact>?) {
        if (response != null && response.values.any { it.statusCode >= 400 }) {
            throw SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR)
        }
    }

    /**
     * A request on one resource whose answer is not read: [path] with the resource id in place of its
     * placeholder, and an optional JSON [body].
     */
    private class ResourceOperation(path: String, method: AbstractRestFSOperation.Method, resourceId: String, private val body: String?) :
        AbstractRestFSOperation<Any>(path, method, null, null, resourceId) {

        override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(Any::class.java)

        override fun builder(): AbstractBodyBuilder = if (body == null) EmptyBodyBuilder() else JsonBodyBuilder(body)

        override fun syncLocalDB(context: Context, response: Any?, headers: Map<String, String>) = Unit
    }

    private class JsonBodyBuilder(private val body: String) : AbstractBodyBuilder() {

        override fun buildBody(): String = body

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(body)

        override fun describeContents() = 0
    }

    private companion object {
        const val CONFLICT_RESOLUTION_RENAME = "RENAME"
        const val PATH_RESOURCE = "resource/__RESID__"
        const val PATH_CHILDREN = "resource/__RESID__/children"
        const val COLUMN_RESOURCE_URI = "resourceURI"
        const val COLUMN_NAME = "name"
        const val RESOURCE_TYPE_CONTAINER = "Container"
    }
}
