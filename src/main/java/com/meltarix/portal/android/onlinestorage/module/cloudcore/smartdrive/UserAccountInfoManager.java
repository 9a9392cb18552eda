package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;

import java.util.Map;

/**
 * Keeps the last user info fetched for one account on the device, so quotas and the service id can be read
 * without a request.
 */
public class UserAccountInfoManager {

    private static final String PREFERENCES = "user_account_info_";
    private static final String KEY_SERVICE_ID = "osServiceId";
    private static final String KEY_MAX = "max_";
    private static final String KEY_USED = "used_";

    private final SharedPreferences preferences;

    public UserAccountInfoManager(Context context, AccountId accountId) {
        // the account id is encoded, as a file name must not contain a path separator
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES + Uri.encode(accountId.getValue()), Context.MODE_PRIVATE);
    }

    /**
     * The service id of the account's online storage; null before the first user info arrived.
     */
    public String getOsServiceId() {
        return preferences.getString(KEY_SERVICE_ID, null);
    }

    /**
     * The stored quota named {@code quotaType}; null when none was stored yet. With {@code includeInvalid} false, a
     * stored quota with a negative limit or use reads as unknown too.
     */
    public QuotaDefinition getQuotaDefinition(String quotaType, boolean includeInvalid) {
        if (!preferences.contains(KEY_MAX + quotaType)) {
            return null;
        }
        long max = preferences.getLong(KEY_MAX + quotaType, -1);
        long used = preferences.getLong(KEY_USED + quotaType, -1);
        if (!includeInvalid && (max < 0 || used < 0)) {
            return null;
        }
        return new QuotaDefinition(max, used);
    }

    /**
     * Replaces what is stored with {@code userinfo}.
     */
    public void store(Userinfo userinfo) {
        SharedPreferences.Editor editor = preferences.edit().clear().putString(KEY_SERVICE_ID, userinfo.getOsServiceId());
        for (Map.Entry<String, QuotaDefinition> quota : userinfo.getQuotas().asMap().entrySet()) {
            editor.putLong(KEY_MAX + quota.getKey(), quota.getValue().getMax())
                    .putLong(KEY_USED + quota.getKey(), quota.getValue().getUsed());
        }
        editor.apply();
    }
}
