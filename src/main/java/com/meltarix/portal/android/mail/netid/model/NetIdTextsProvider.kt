package com.meltarix.portal.android.mail.netid.model

import android.content.Context
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.R

/**
 * The texts of the netID sign-in screens, from the app's resources and the host adapter.
 */
class NetIdTextsProvider(
    private val moduleAdapter: NetIdModuleAdapter,
    private val appContext: Context,
) {
    /**
     * The sign-in screens' title: names the partner when its name is known.
     */
    fun title(partnerName: String?): String =
        if (partnerName.isNullOrBlank()) {
            appContext.getString(R.string.netid_title)
        } else {
            appContext.getString(R.string.netid_title_partner, partnerName)
        }
}
