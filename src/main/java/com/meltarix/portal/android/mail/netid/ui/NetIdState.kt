package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

/**
 * What the netID sign-in screen shows: the account picker, or a page loading at [LoadingScreenState.url].
 */
sealed class NetIdState {

    data class AccountPickerScreen(
        val brand: NetIdBrand,
        val loginType: LoginType,
        val title: String,
        val accounts: List<NetIdAccount>,
    ) : NetIdState() {
        val brandLogo: BrandLogo get() = BrandLogo(brand.logoRes)
    }

    data class LoadingScreenState(
        val title: String,
        val url: String,
    ) : NetIdState()
}
