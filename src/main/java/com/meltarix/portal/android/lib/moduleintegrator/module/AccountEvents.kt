package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/**
 * What the host tells a module about its accounts (ModulesManager forwards each change to every module).
 */
interface AccountEvents {

    fun onAccountAdded(hostAccount: HostAccount)

    /**
     * The host refreshed the account's token; its data (login name, capabilities) may have changed.
     */
    fun onTokenRefreshed(hostAccount: HostAccount)

    fun onAccountDeleted(hostAccount: HostAccount)

    /**
     * The account the user picked in the host, or null with none.
     */
    fun onAccountSelected(hostAccount: HostAccount?)
}
