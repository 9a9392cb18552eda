package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The account's user info from RestFS: its quotas by name (see Contract.QUOTA_TYPES) and the id of its online
 * storage service, which push registration names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Userinfo {

    private Quotas quotas = new Quotas();
    private String osServiceId;

    public Quotas getQuotas() {
        return quotas;
    }

    public void setQuotas(Quotas quotas) {
        this.quotas = quotas == null ? new Quotas() : quotas;
    }

    public String getOsServiceId() {
        return osServiceId;
    }

    public void setOsServiceId(String osServiceId) {
        this.osServiceId = osServiceId;
    }
}
