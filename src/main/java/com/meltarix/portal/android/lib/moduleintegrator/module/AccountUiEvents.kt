package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/**
 * Told when the user picks an account in the host (drawer or account list); null with none.
 */
fun interface AccountUiEvents {
    fun onAccountSelected(account: HostAccount?)
}
