package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import timber.log.Timber;

/**
 * Brings the stored upselling choice (web shop or in-app purchase) to a new module version: a choice made under
 * another version is not carried over; the next remote configuration sets it again.
 */
public class UpsellingConfigMigrator {

    private final UpsellingConfig upsellingConfig;

    public UpsellingConfigMigrator(UpsellingConfig upsellingConfig) {
        this.upsellingConfig = upsellingConfig;
    }

    /**
     * Runs after the module was updated to {@code moduleVersionName}; a second run for the same version does
     * nothing.
     */
    public void migrate(String moduleVersionName) {
        if (upsellingConfig.migrateTo(moduleVersionName)) {
            Timber.i("Upselling choice reset for version %s", moduleVersionName);
        }
    }
}
