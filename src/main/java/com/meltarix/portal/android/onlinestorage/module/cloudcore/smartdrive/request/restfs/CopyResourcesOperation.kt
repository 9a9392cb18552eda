package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder

/**
 * Copies the resources given by key into the target parent with one POST to
 * "__RESID__/children/copy?conflictResolution=…", the sibling of [MoveResourcesOperation]. The copies
 * appear in the target's list with its next load; nothing stored changes.
 */
class CopyResourcesOperation(fromResourceKeys: Array<String>, targetParentResource: String, accountId: AccountId, conflictResolution: String) :
    AbstractChildrenOperation<ResponsePartialInfoCompact>(PATH + conflictResolution, Method.POST, accountId, targetParentResource) {

    private val builder = ResourceListBuilder().apply {
        addResources(*Array(fromResourceKeys.size) { index -> "../../../" + fromResourceKeys[index] })
    }

    /** The number of resources the server could not copy. */
    fun countErrors(response: Map<String, ResponsePartialInfoCompact>?): Int =
        if (response == null) 0 else countMultipartErrors(response)

    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java)

    override fun builder(): ResourceListBuilder = builder

    override fun syncLocalDB(context: Context, response: Map<String, ResponsePartialInfoCompact>?, headers: Map<String, String>) = Unit

    private companion object {
        const val PATH = "__RESID__/children/copy?conflictResolution="
    }
}
