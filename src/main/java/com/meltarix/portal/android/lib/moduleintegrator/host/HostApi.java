package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * What the host app offers the feature modules (cloud, news ...).
 */
public interface HostApi {

    /**
     * Whether the host runs several modules in one app (mail with cloud and others).
     */
    boolean isAllInOne();

    /**
     * The account selected in the host, or null with none (or the unified view).
     */
    HostAccount getCurrentSelectedAccount();

    HostLockScreen getLockScreen();

    /**
     * Starts the host app at its launcher screen.
     */
    Intent getLauncherActivityIntent();

    /**
     * Starts the host's login.
     */
    Intent getLoginActivityIntent();

    ModuleAccountEvents getModuleAccountEvents();

    /**
     * Whether modules may offer to add or delete accounts themselves.
     */
    boolean isModuleAllowedToManageAccounts();
}
