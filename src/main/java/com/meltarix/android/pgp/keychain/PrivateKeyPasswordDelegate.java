package com.meltarix.android.pgp.keychain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;

import java.security.GeneralSecurityException;

import timber.log.Timber;

/**
 * Holds the private key password of one account for a screen. A password the user asked to keep
 * is stored encrypted in the app's private preferences and found again by the next delegate of
 * the account; any other stays with this delegate only.
 */
public class PrivateKeyPasswordDelegate {

    private static final String PREFERENCES = "pgp_private_key_passwords";

    private final Context context;
    private final long accountId;
    private String privateKeyPassword;

    public PrivateKeyPasswordDelegate(Context context, long accountId) {
        this(context, accountId, null);
    }

    /**
     * Without [privateKeyPassword] the account's stored password, if any, is used.
     */
    public PrivateKeyPasswordDelegate(Context context, long accountId, String privateKeyPassword) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accountId = accountId;
        this.privateKeyPassword = privateKeyPassword != null ? privateKeyPassword : storedPassword();
    }

    public long getAccountId() {
        return accountId;
    }

    public String getPrivateKeyPassword() {
        return privateKeyPassword;
    }

    /**
     * Null forgets the password, the stored one included.
     */
    public void setPrivateKeyPassword(String password) {
        privateKeyPassword = password;
        if (password == null) {
            preferences().edit().remove(key()).apply();
        }
    }

    public void onPrivateKeyPasswordEntered(String password, boolean shouldSavePassword, boolean requestFeedback,
            int requestCode, boolean isImportPublicKey) {
        privateKeyPassword = password;
        if (shouldSavePassword) {
            try {
                preferences().edit().putString(key(), EncryptHelper.getInstance(context).encryptBase64Unsafe(password)).apply();
            } catch (GeneralSecurityException e) {
                Timber.w(e, "private key password not stored");
            }
        }
    }

    public void onNoPrivateKeyPasswordEntered(boolean requestFeedback, boolean isImportPublicKey) {
        privateKeyPassword = null;
    }

    private String storedPassword() {
        String stored = preferences().getString(key(), null);
        return stored != null ? EncryptHelper.getInstance(context).decryptBase64(stored) : null;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String key() {
        return "account_" + accountId;
    }
}
