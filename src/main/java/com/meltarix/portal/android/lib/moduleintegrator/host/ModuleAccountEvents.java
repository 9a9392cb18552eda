package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * What a module reports to the host about accounts.
 */
public interface ModuleAccountEvents {

    /**
     * The user deleted the account with this uuid in the module.
     */
    void deleteAccount(String accountUuid);

    /**
     * The module's token of the account expired or was refused; the host asks the user to log in
     * again. errorCode is the module's error, as its ordinal.
     */
    void onTokenExpired(Activity activity, HostAccount account, int errorCode);
}
