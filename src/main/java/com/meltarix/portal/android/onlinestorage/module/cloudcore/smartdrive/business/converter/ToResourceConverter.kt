/*
 * Maps RestFS answers to Resource values one at a time. The resource's own info gives the id,
 * name, type, size and times; the first parent gives the parent id; meta gives the mime type; and
 * the first listed share gives the share fields. The list form converts first and filters
 * afterwards, so folders are recognised by the converted Resource's isContainer.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo

/**
 * Turns RestFS answers into the module's resources.
 */
object ToResourceConverter {

    /**
     * The resources of [infos]; folders are left out unless [includeContainers].
     */
    @JvmStatic
    fun convert(infos: List<ResponseInfo>, includeContainers: Boolean): List<Resource> =
        infos.map { convert(it) }.filter { includeContainers || !it.isContainer }

    @JvmStatic
    fun convert(responseInfo: ResponseInfo): Resource {
        val info = responseInfo.info
        // Only the first share is read; with none, isShared is false, the expiration is 0 (never)
        // and the pin flag is false.
        val share = responseInfo.share?.share?.firstOrNull()
        return Resource(
            resourceId = info.resourceUri,
            parentResourceId = info.parents.firstOrNull()?.info?.resourceUri,
            name = info.name.orEmpty(),
            resourceType = info.resourceType.orEmpty(),
            mimeType = responseInfo.meta?.mimeType,
            size = info.size,
            creationMillis = info.creationMillis,
            modificationMillis = info.modificationMillis,
            isShared = share != null,
            shareHash = null,
            shareExpirationDateMillis = share?.expirationMillis ?: 0L,
            sharePin = share?.hasPin ?: false
        )
    }
}
