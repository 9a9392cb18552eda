package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The shares of a resource as the server lists them with the resource.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseShare {
    var share: List<Share> = emptyList()

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Share {
        var resourcePermission: ResponseSharePermission = ResponseSharePermission()
        var hasPin: Boolean = false
        var expirationMillis: Long? = null
    }
}
