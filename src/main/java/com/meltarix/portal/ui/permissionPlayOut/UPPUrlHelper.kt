package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/**
 * The permission page of a lead-generation ad, per portal; the address is a setting
 * (R.string.upp_url, the portal filled in). Null when the setting is empty.
 */
object UPPUrlHelper {

    fun getUPPUrl(portal: String): String? =
        ComponentProvider.getApplicationComponent().applicationContext.getString(R.string.upp_url)
            .takeIf { it.isNotEmpty() }
            ?.let { String.format(it, portal) }
}

/** The account's brand name as the consent page expects it; empty when the account has none. */
internal fun getAccountBrand(account: Account): String = account.euebrand.orEmpty()
