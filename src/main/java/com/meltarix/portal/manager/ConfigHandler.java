/*
 * Reads app configuration flags and values from one private SharedPreferences file and returns
 * fixed defaults when a key is missing. Four private typed readers fetch the application context
 * from ComponentProvider and reopen that file on every call. The public getters only choose a key
 * and a default. isNewsEnabled also combines its stored flag with an account-based check.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

@Reusable
public class ConfigHandler {

    /**
     * As with any typed SharedPreferences read, a key holding a value of another type throws
     * ClassCastException; the same holds for the readers below.
     */
    private static String getString(final String key, final String defValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    private static int getInt(final String key, final int defValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    private static long getLong(final String key, final long defValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
        return prefs.getLong(key, defValue);
    }

    private static boolean getBoolean(final String key, final boolean defValue) {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    public static boolean isInboxAdEnabled() {
        return getBoolean("nma.messagelist.enabled", false);
    }

    public long getNextConfigCheckTime() {
        return getLong("recheckConfigTime", 0);
    }

    /**
     * The default comes from a string resource of the given context, so an absent key falls back
     * to that resource's value.
     */
    public String getRegistrationUrl(final Context context) {
        return getString("classical_registration.url", context.getString(R.string.loginRegisterUrl));
    }

    public boolean isInterstitialEnabled() {
        return getBoolean("adition.interstitial.messagelist.enabled", false);
    }

    /**
     * The value is returned as stored, with no range check; 2 is used only when the key is absent.
     */
    public static int getInterstitialFrequency() {
        return getInt("adition.interstitial.messagelist.frequency", 2);
    }
    
    public int getInterstitialFrequencyPeriod() {
        return getInt("adition.interstitial.messagelist.frequency.period", 168);
    }

    public static boolean isInterceptionEnabled() {
        return getBoolean("interceptions.enabled", false);
    }

    /**
     * With no accounts, the result comes from a boolean resource. With accounts, it is true only
     * if at least one account reports isDach, and the resource is never consulted. Example: with
     * two accounts where only the second is isDach, the first sets nothing, the loop breaks on the
     * second and the result is true.
     */
    private static boolean isDachUser() {
        final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
        final Account[] accounts = ComponentProvider.getApplicationComponent().getPreferences().getAccounts();
        boolean isDachUser;
        if (accounts.length == 0) {
            isDachUser = context.getResources().getBoolean(R.bool.isDachLocation);
        } else {
            isDachUser = false;
        }

        for (Account account : accounts) {
            if (account.isDach()) {
                isDachUser = true;
                break;
            }
        }

        return isDachUser;
    }

    public static boolean isNewsEnabled() {
        // The stored flag's default is a boolean resource, so a stored value overrides the
        // built-in one.
        final boolean enabledInConfig = getBoolean("magazine.enabled",
            ComponentProvider.getApplicationComponent()
                .getApplicationContext()
                .getResources()
                .getBoolean(R.bool.magazin_enabled));
        final boolean isDachUser = isDachUser();
        Timber.d("isNewsEnabled + isDachUser: %s", isDachUser);
        Timber.d("isNewsEnabled + enabledInConfig: %s", enabledInConfig);
        // Both must hold: a stored true still yields false for a user with no qualifying account.
        return isDachUser && enabledInConfig;
    }

    public static boolean isCloudEnabled() {
        return getBoolean("cloud.enabled", true);
    }

    public static int getInterceptionFrequencyCap() {
        return getInt("interceptions.frequency.cap", 24);
    }
}
