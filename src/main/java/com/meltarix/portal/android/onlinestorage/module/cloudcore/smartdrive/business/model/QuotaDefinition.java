package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One quota of the account's user info (for example the storage size): its limit and how much of it is used.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuotaDefinition {

    private long max;
    private long used;

    public QuotaDefinition() {
    }

    public QuotaDefinition(long max, long used) {
        this.max = max;
        this.used = used;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getUsed() {
        return used;
    }

    public void setUsed(long used) {
        this.used = used;
    }

    /**
     * What is left of the quota; never below 0, also when the account is over its limit.
     */
    public long getRemaining() {
        return Math.max(0, max - used);
    }

    /**
     * The used part in whole percent, 0 to 100; 0 for a quota without a limit.
     */
    public int getRoundedPercentage() {
        if (max <= 0) {
            return 0;
        }
        return (int) Math.min(100, Math.max(0, Math.round(used * 100.0 / max)));
    }
}
