package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType

/**
 * A photo or video of the timeline.
 */
data class ResourceLight(
    override val resourceId: String,
    override val parentResourceId: String?,
    override val name: String,
    override val mimeType: String?,
    override val size: Long,
    override val creationMillis: Long,
    override val modificationMillis: Long
) : ResourceBasic

/**
 * The full resource for screens that take one; timeline items are always files and carry no share.
 */
fun ResourceBasic.toResource(): Resource =
    Resource(
        resourceId = resourceId,
        parentResourceId = parentResourceId,
        name = name,
        resourceType = ResourceType.FILE.value,
        mimeType = mimeType,
        size = size,
        creationMillis = creationMillis,
        modificationMillis = modificationMillis,
        isShared = false,
        shareHash = null,
        shareExpirationDateMillis = 0L,
        sharePin = false
    )
