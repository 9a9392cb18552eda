package com.meltarix.portal.android.mail.account.interfaces;

/**
 * Read access to the stored mail accounts, as the account module sees them. Implemented by
 * com.meltarix.portal.account.Preferences.
 */
public interface PreferencesInterface {

    AccountInterfaceJava[] getAccounts();

    AccountInterfaceJava getAccount(long accountId);

    AccountInterfaceJava getAccount(String uuid);

    AccountInterfaceJava getAccountByAndroidAccount(android.accounts.Account androidAccount);

    /**
     * The account with this login name (and eue brand, when not null), or null.
     */
    AccountInterfaceJava getAccountByName(String name, String euebrand);

    AccountInterfaceJava getDefaultAccountInterfaceModel();

    /**
     * The id of the account last shown, -100 for the unified view, or defaultValue if none was.
     */
    long getLastUsedAccountId(long defaultValue);

    /**
     * Remembers the account last shown (-100 for the unified view).
     */
    void setLastUsedAccountId(long accountId);

    /**
     * The id of the account the user entered last, or 0 with no account.
     */
    long getLastEnteredAccountId();
}
