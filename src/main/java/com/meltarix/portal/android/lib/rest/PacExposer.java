/*
 * Holds a read-only copy of the mobile context's string map and reads named entries from it;
 * MobileContextProvider builds one from the "context" section of the answer. Every getter is a
 * lookup under a fixed key, so an entry the service did not send reads as null instead of failing.
 */
package com.meltarix.portal.android.lib.rest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An account's mobile context ("PAC"): the base URLs of its services and the scope hints of
 * their OAuth2 scopes, as the mobile context service or the legacy session delivered them.
 * Each getter reads the value stored under its name without "get" (e.g. "netIdAtHint").
 */
public class PacExposer {

    /**
     * An unmodifiable view over a private copy; nothing writes to it after construction.
     */
    private final Map<String, String> values;

    public PacExposer(Map<String, String> values) {
        // Copying first means later changes to the caller's map do not show here. A null map
        // throws NullPointerException in the HashMap constructor.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /**
     * The value stored under key, or null.
     */
    public String getValue(String key) {
        // Returns null both for an absent key and for a key stored with a null value.
        return values.get(key);
    }

    public String getInAppProductsFacadeUri() {
        return getValue("inAppProductsFacadeUri");
    }

    public String getInAppProductsFacadeAtHint() {
        return getValue("inAppProductsFacadeAtHint");
    }

    public String getNetIdAtHint() {
        return getValue("netIdAtHint");
    }

    public String getNetIdFollowUri() {
        return getValue("netIdFollowUri");
    }

    public String getNetIdSharedLoginUri() {
        return getValue("netIdSharedLoginUri");
    }

    public String getNetIdClientInfoUri() {
        return getValue("netIdClientInfoUri");
    }

    public String getMailServicesBaseUrl() {
        return getValue("mailServicesBaseUrl");
    }

    public String getMailOAuthScopeHint() {
        return getValue("mailOAuthScopeHint");
    }

    public String getAccountServicesBaseUrl() {
        return getValue("accountServicesBaseUrl");
    }

    public String getAccountServicesOAuthScopeHint() {
        return getValue("accountServicesOAuthScopeHint");
    }

    public String getMailAdapterBaseUrl() {
        return getValue("mailAdapterBaseUrl");
    }

    public String getMailAdapterOAuthScopeHint() {
        return getValue("mailAdapterOAuthScopeHint");
    }

    public String getNewsServicesBaseUrl() {
        return getValue("newsServicesBaseUrl");
    }

    public String getNewsServicesOAuthScopeHint() {
        return getValue("newsServicesOAuthScopeHint");
    }

    /**
     * The key ends in upper-case URL, unlike the other base URLs; map lookups are case-sensitive,
     * so the answer must spell it exactly so.
     */
    public String getMagazineServicesBaseURL() {
        return getValue("magazineServicesBaseURL");
    }

    /**
     * Only a scope hint is read for this adapter; no base URL getter goes with it.
     */
    public String getMailAttributesAdapterOAuthScopeHint() {
        return getValue("mailAttributesAdapterOAuthScopeHint");
    }

    public String getTrinityPostalProxyBaseUrl() {
        return getValue("trinityPostalProxyBaseUrl");
    }

    public String getTrinityPostalProxyScopeHint() {
        return getValue("trinityPostalProxyScopeHint");
    }

    public String getUserIdObfuscationServicesBaseUrl() {
        return getValue("userIdObfuscationServicesBaseUrl");
    }

    public String getUserIdObfuscationServicesOAuthScopeHint() {
        return getValue("userIdObfuscationServicesOAuthScopeHint");
    }

    /**
     * The key is "smadiBaseUrl" with a lower-case a, while the scope hint below is under
     * "smAdiOAuthScopeHint"; each must match the answer's spelling.
     */
    public String getSmadiBaseUrl() {
        return getValue("smadiBaseUrl");
    }

    public String getSmAdiOAuthScopeHint() {
        return getValue("smAdiOAuthScopeHint");
    }

    public String getCopernicusBaseUrl() {
        return getValue("copernicusBaseUrl");
    }

    public String getCopernicusOAuthScopeHint() {
        return getValue("copernicusOAuthScopeHint");
    }

    public String getMailServicesPreviewBaseUrl() {
        return getValue("mailServicesPreviewBaseUrl");
    }

    /**
     * Read under "preViewOAuthHint", ending in OAuthHint rather than OAuthScopeHint and with a
     * capital V.
     */
    public String getPreViewOAuthHint() {
        return getValue("preViewOAuthHint");
    }

    public String getPermissionPlayOutAtHint() {
        return getValue("permissionPlayOutAtHint");
    }

    public String getPermissionPlayOutUri() {
        return getValue("permissionPlayOutUri");
    }

    public String getAccountInfoAtHint() {
        return getValue("accountInfoAtHint");
    }

    public String getAccountInfoBaseUri() {
        return getValue("accountInfoBaseUri");
    }

    public String getAccountInfoServiceUri() {
        return getValue("accountInfoServiceUri");
    }

    public String getAddressBookUri() {
        return getValue("addressBookUri");
    }

    public String getAlertCenterAtHint() {
        return getValue("alertCenterAtHint");
    }

    public String getAlertCenterBaseUri() {
        return getValue("alertCenterBaseUri");
    }

    public String getMailServiceAtHint() {
        return getValue("mailServiceAtHint");
    }

    public String getMailServiceBaseUri() {
        return getValue("mailServiceBaseUri");
    }

    public String getSiegelLogoUri() {
        return getValue("siegelLogoUri");
    }

    /**
     * Every value, ids included, comes back as the raw string the service sent; nothing here
     * parses or checks it.
     */
    public String getSecurityNotificationPasswordChangeServiceId() {
        return getValue("securityNotificationPasswordChangeServiceId");
    }

    public String getSecurityNotificationPasswordChangeUri() {
        return getValue("securityNotificationPasswordChangeUri");
    }
}
