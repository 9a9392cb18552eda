package com.meltarix.portal.ui.pgp.setup;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.BaseActivity;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Host of the encryption setup on this device. Only the component names it so far; it holds the
 * members the component gives it.
 */
public class PGPSetupActivity extends BaseActivity {

    @Inject
    ExecutorService executorService;

    @Inject
    Preferences preferences;

    @NonNull
    @Override
    public String getScreenName() {
        return "pgp_setup";
    }
}
