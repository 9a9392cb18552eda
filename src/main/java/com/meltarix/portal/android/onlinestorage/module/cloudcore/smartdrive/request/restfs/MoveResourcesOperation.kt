/*
 * Sends a POST that moves a set of resources under a target parent, with a conflict-resolution
 * mode in the query string. It then removes the moved children from their old folders in the local
 * resource_container table. The requested keys are stored with a prefix in a ResourceListBuilder.
 * That builder supplies the request body and travels through the Parcel with the operation. When
 * the response arrives, syncLocalDB turns either the request list or the per-key multipart
 * response into delete operations and runs them together in one execute call.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.net.HttpURLConnection
import java.util.LinkedList

open class MoveResourcesOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {

    /**
     * Holds the superclass resourceId, which the second constructor sets to the target parent;
     * each child's local parent is compared against it to decide whether the child's container row
     * is deleted.
     */
    val targetResourceId: String
    private val builder: ResourceListBuilder

    /**
     * Reads the superclass state first and the builder second, the same order writeToParcel uses;
     * changing only one side breaks restoring from a Parcel.
     */
    constructor(input: Parcel) : super(input) {
        targetResourceId = this.resourceId
        builder = input.readParcelable(ResourceListBuilder::class.java.classLoader)!!
    }

    /**
     * The conflictResolution text is appended as-is after the query key, so it must already be a
     * valid query value.
     */
    constructor(fromResourceKeys: Array<String>, targetParentResource: String?, accountId: AccountId?, conflictResolution: String)
            : super(PATH_WITH_CONFLICT_RESOLUTION + conflictResolution, AbstractRestFSOperation.Method.POST, accountId, targetParentResource) {
        targetResourceId = resourceId
        builder = createBuilder(fromResourceKeys)
    }

    /**
     * Without a response, or with no multipart errors reported, every requested key counts as
     * moved; otherwise only parts that answered 301 count. Example: keys a and b are moved to T
     * with no errors, a already has local parent T and b has local parent P, so only one delete is
     * returned, for child_id b.
     */
    private fun syncMovesResources(resourceHelper: ResourceHelper, response: Map<String, ResponsePartialInfoCompact>?): MutableList<ContentProviderOperationWrapper> {
        val result = LinkedList<ContentProviderOperationWrapper>()
        if (response == null || countMultipartErrors(response) == 0) {
            for (resource in builder.resources) {
                // The key as requested, without the prefix that createBuilder put before it.
                val childResourceId = resource!!.removePrefix(RESOURCE_KEY_PREFIX)
                if (isTargetDifferentCurrentFolder(resourceHelper, childResourceId)) {
                    result.add(buildRemoveFromParent(childResourceId))
                }
            }
        } else {
            for ((key, value) in response) {
                val part = value as ResponsePartialInfoCompact //we inject it from the TYPE.
                val childResourceId = convertToResourceId(key)

                if (part.statusCode == HttpURLConnection.HTTP_MOVED_PERM) {
                    // The `!!` throws if the response key can't be converted to a resource id.
                    if (isTargetDifferentCurrentFolder(resourceHelper, childResourceId!!)) {
                        result.add(buildRemoveFromParent(childResourceId))
                    }
                }
            }
        }
        return result
    }

    /**
     * Example: keys x and y are stored as ../../../x and ../../../y, which syncMovesResources
     * later strips back off.
     */
    private fun createBuilder(fromResourceKeys: Array<String>): ResourceListBuilder {
        val builder = ResourceListBuilder()
        val prefixed = Array((fromResourceKeys.size)) { index ->
            RESOURCE_KEY_PREFIX + fromResourceKeys[index]
        }
        builder.addResources(*prefixed)
        return builder
    }

    //================================================================================
    // Overrides
    //================================================================================
    override fun getResponseType(factory: TypeFactory): JavaType {
        // Each response key maps to its own part, which lets syncMovesResources read a statusCode
        // for each resource.
        return factory.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java)
    }

    override fun builder(): ResourceListBuilder {
        return builder
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responsePojo: Map<String, ResponsePartialInfoCompact>?, headers: Map<String, String>) {
        execute(context.contentResolver, syncMovesResources(ResourceHelper(context), responsePojo))
    }

    /**
     * True when the child is not stored locally or its stored parent differs from the target, so a
     * child already recorded under the target keeps its container row.
     */
    private fun isTargetDifferentCurrentFolder(resourceHelper: ResourceHelper, childResourceId: String): Boolean {
        val localChild: Resource? = resourceHelper.getResourceById(childResourceId, accountId)
        return localChild == null || targetResourceId != localChild.parentResourceId
    }

    /**
     * Deletes every resource_container row whose child_id is this resource, whatever its parent,
     * in this account's container table.
     */
    private fun buildRemoveFromParent(childResourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "DELETE resource $childResourceId from resource_container",
                ContentProviderOperation.newDelete(Contract.getBaseResourceContainerUri(accountId))
                        .withSelection("child_id = ? ", arrayOf(childResourceId)).build(),
                0, 1)
    }

    /**
     * The builder is written after the superclass fields; the Parcel constructor reads them back
     * in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(builder, 0)
    }

    companion object {

        private const val PATH = "__RESID__/children/move"
        private const val PATH_WITH_CONFLICT_RESOLUTION = "$PATH?conflictResolution="
        private const val RESOURCE_KEY_PREFIX = "../../../"

        @JvmField
        val CREATOR: Parcelable.Creator<MoveResourcesOperation> =
                object : Parcelable.Creator<MoveResourcesOperation> {
                    override fun createFromParcel(source: Parcel): MoveResourcesOperation {
                        return MoveResourcesOperation(source)
                    }

                    override fun newArray(size: Int): Array<MoveResourcesOperation?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
