package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.network.SessionController

/**
 * Builds the public address of a share from its id; the address's start is the
 * `cloud_share_link_base_url` setting.
 */
class ShareUrlConstructor(
    @Suppress("unused") private val sessionController: SessionController,
    @Suppress("unused") private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    fun getShareUrl(shareId: String?): String? {
        if (shareId.isNullOrEmpty()) {
            return null
        }
        val base = ComponentProvider.getApplicationComponent().context.getString(R.string.cloud_share_link_base_url)
        return base.trimEnd('/') + "/" + shareId
    }
}
