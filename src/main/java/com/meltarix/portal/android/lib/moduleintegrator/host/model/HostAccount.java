package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import java.util.Set;

/**
 * An account of the host app as the modules see it.
 */
public interface HostAccount {

    String getUuid();

    String getLoginName();

    String getEmail();

    /**
     * The numeric brand id (0 and 5 GMX, 1 WEB.DE, 2 mail.com, 3 1&1, 6 GMX international).
     */
    int getBrand();

    Set<Capability> getCapabilities();

    android.accounts.Account getAndroidAccount();

    /**
     * The account's id in hashed form, as the config service and tracking know it; null while the host has none.
     */
    String getHashedAccountId();
}
