package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The server's answer to creating or changing a share.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseShare {
    var share: Share? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Share {
        var resourcePermission: ResponseSharePermission = ResponseSharePermission()
        var hasPin: Boolean = false
        var expirationMillis: Long? = null
    }
}
