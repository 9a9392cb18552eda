package com.meltarix.android.pgp.keychain;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the private key password of one account for a screen. A password entered with "remember"
 * is kept for the account while the app runs, so later screens of the same account find it;
 * otherwise only this delegate holds it.
 */
public class PrivateKeyPasswordDelegate {

    private static final Map<Long, String> REMEMBERED_PASSWORDS = new ConcurrentHashMap<>();

    private final long accountId;
    private String privateKeyPassword;

    public PrivateKeyPasswordDelegate(Context context, long accountId) {
        this(context, accountId, null);
    }

    /**
     * @param password a password the screen kept over a restart; without one the remembered
     *                 password of the account is used
     */
    public PrivateKeyPasswordDelegate(Context context, long accountId, String password) {
        this.accountId = accountId;
        this.privateKeyPassword = password != null ? password : REMEMBERED_PASSWORDS.get(accountId);
    }

    public long getAccountId() {
        return accountId;
    }

    public String getPrivateKeyPassword() {
        return privateKeyPassword;
    }

    /**
     * Null forgets the password, also the remembered one (it was wrong or the user cancelled).
     */
    public void setPrivateKeyPassword(String password) {
        privateKeyPassword = password;
        if (password == null) {
            REMEMBERED_PASSWORDS.remove(accountId);
        }
    }

    public void onPrivateKeyPasswordEntered(String password, boolean shouldStore, boolean requestFeedback,
                                            int requestCode, boolean isImportPublicKey) {
        privateKeyPassword = password;
        if (shouldStore) {
            REMEMBERED_PASSWORDS.put(accountId, password);
        } else {
            REMEMBERED_PASSWORDS.remove(accountId);
        }
    }

    public void onNoPrivateKeyPasswordEntered(boolean requestFeedback, boolean isImportPublicKey) {
        setPrivateKeyPassword(null);
    }
}
