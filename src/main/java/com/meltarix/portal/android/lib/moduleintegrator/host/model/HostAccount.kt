package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * An account of the host app as the modules see it.
 */
interface HostAccount {
    val uuid: String
    val loginName: String?
    val email: String?

    /**
     * The numeric brand id (0 and 5 GMX, 1 WEB.DE, 2 mail.com, 3 1&1, 6 GMX international).
     */
    val brand: Int
    val capabilities: Set<Capability>
    val androidAccount: android.accounts.Account
}
