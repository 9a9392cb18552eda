/*
 * Models each state a shared-link content screen can be in: loading, loaded resources, asking for
 * a PIN or rejecting one, and a closed set of error kinds grouped under ERROR.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class ShareContentState {
    data class LOADING(val initial: Boolean = false) : ShareContentState()
    data class LOADED(val resources: List<Resource>) : ShareContentState()
    object WRONG_PIN : ShareContentState()
    object REQUIRE_PIN : ShareContentState()
    sealed class ERROR : ShareContentState() {
        object EXPIRED_SHARE: ERROR()
        object CONNECTION_PROBLEM: ERROR()
        object NOT_FOUND_CONNECTED: ERROR()
        object NOT_FOUND: ERROR()
        object UNKNOWN: ERROR()
    }
}
