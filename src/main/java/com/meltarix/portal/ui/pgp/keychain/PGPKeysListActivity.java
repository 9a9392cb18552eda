package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * The list of public keys on this device. Only the component names it so far; it holds the
 * members the component gives it.
 */
public class PGPKeysListActivity extends BaseActivity {

    @Inject
    ExecutorService executorService;

    @Inject
    Lazy<Context> lazyContext;

    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    Preferences preferences;

    @Inject
    Tracker trackerHelper;

    @NonNull
    @Override
    public String getScreenName() {
        return "pgp_keys_list";
    }
}
