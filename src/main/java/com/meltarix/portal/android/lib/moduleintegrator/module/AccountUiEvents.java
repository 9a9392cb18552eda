package com.meltarix.portal.android.lib.moduleintegrator.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Told when the user picks an account on screen (the drawer's account picker); the account is
 * null when none is known for the pick (the unified account).
 */
public interface AccountUiEvents {

    void onAccountSelected(HostAccount hostAccount);
}
