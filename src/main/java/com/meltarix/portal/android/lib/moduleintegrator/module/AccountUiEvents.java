package com.meltarix.portal.android.lib.moduleintegrator.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Told when the user picks an account in the host's drawer or account list (null with none).
 */
public interface AccountUiEvents {

    void onAccountSelected(HostAccount account);
}
