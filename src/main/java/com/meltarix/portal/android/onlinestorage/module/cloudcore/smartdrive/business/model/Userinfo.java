package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * The account's user info from RestFS: its quotas by name (see Contract.QUOTA_TYPES) and the id of its online
 * storage service, which push registration names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Userinfo {

    private Map<String, QuotaDefinition> quotas = new HashMap<>();
    private String osServiceId;

    public Map<String, QuotaDefinition> getQuotas() {
        return quotas;
    }

    public void setQuotas(Map<String, QuotaDefinition> quotas) {
        this.quotas = quotas == null ? new HashMap<>() : quotas;
    }

    public String getOsServiceId() {
        return osServiceId;
    }

    public void setOsServiceId(String osServiceId) {
        this.osServiceId = osServiceId;
    }
}
