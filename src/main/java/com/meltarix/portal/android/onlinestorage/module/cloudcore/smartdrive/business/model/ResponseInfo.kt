/*
 * Jackson targets for a RestFS resource answer; unknown fields are skipped, and parents and
 * children nest further ResponseInfo objects, so one answer can carry a tree.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper

/**
 * A resource as RestFS answers it: its info and, when asked for, its meta (download and
 * thumbnail uris).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseInfo {
    /**
     * Set by Jackson; reading it, or calling hasParent, before the answer had an info throws
     * UninitializedPropertyAccessException.
     */
    lateinit var info: ResponseResourceInfo
    var meta: ResponseMetaInfo? = null
    var share: ResponseShare? = null

    @JsonIgnore
    fun hasParent(): Boolean = info.parents.isNotEmpty()
}

@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseResourceInfo {
    lateinit var resourceUri: String
    var name: String? = null
    var resourceType: String? = null
    /**
     * Size and times stay 0 when the answer leaves them out.
     */
    var size: Long = 0
    var creationMillis: Long = 0
    var modificationMillis: Long = 0
    var children: List<ResponseInfo> = emptyList()
    var parents: List<ResponseInfo> = emptyList()

    /**
     * Kept out of JSON, so it is neither written nor expected in answers.
     */
    @get:JsonIgnore
    val isContainer: Boolean
        get() = ContainerHelper.isContainer(resourceType) || ContainerHelper.isAliasContainer(resourceType)
}

@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseMetaInfo {
    var downloadURI: String? = null
    var thumbnailURI: String? = null
    var mimeType: String? = null
}
