package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * The quotas of the account's user info by name (see Contract.QUOTA_TYPES); a quota the server did not name reads
 * as one without limit and use.
 */
public class Quotas {

    private final Map<String, QuotaDefinition> quotas = new HashMap<>();

    public QuotaDefinition get(String name) {
        QuotaDefinition quota = quotas.get(name);
        return quota != null ? quota : new QuotaDefinition();
    }

    @JsonAnySetter
    public void set(String name, QuotaDefinition quota) {
        quotas.put(name, quota);
    }

    @JsonAnyGetter
    public Map<String, QuotaDefinition> asMap() {
        return quotas;
    }
}
