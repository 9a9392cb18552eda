package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One entry of the account's share list: the share, the shared resource and its permissions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseShareDetail {
    lateinit var shareURI: String
    lateinit var resourceURI: String
    lateinit var responseInfo: ResponseInfo
    var permission: ResponseSharePermission = ResponseSharePermission()
    var pin: String? = null
    var expirationMillis: Long? = null

    fun hasPin(): Boolean = !pin.isNullOrEmpty()
}

@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseSharePermission {
    var writable: Boolean = false
    var notificationsEnabled: Boolean = false
}
