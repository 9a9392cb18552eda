package com.meltarix.portal.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's account store: every account's settings live in one shared preferences file, under
 * keys prefixed with the account's uuid; the list of uuids is kept under {@link #KEY_ACCOUNT_UUIDS}.
 * Accounts are read afresh on each call, so every caller sees what was saved last.
 */
public class Preferences implements PreferencesInterface {

    static final String PREFERENCES_NAME = "com.meltarix.portal_preferences";
    static final String KEY_ACCOUNT_UUIDS = "accountUuids";
    static final String KEY_NEXT_ACCOUNT_ID = "nextAccountId";
    static final String KEY_LAST_USED_ACCOUNT_ID = "lastUsedAccountId";

    private static final MutableStateFlow<List<Account>> ACCOUNTS_FLOW = StateFlowKt.MutableStateFlow(null);

    private final Context context;
    private final SharedPreferences storage;

    public Preferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.storage = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The shared preferences that hold the accounts and the app-wide settings.
     */
    public SharedPreferences getPreferences() {
        return storage;
    }

    private List<String> getAccountUuids() {
        String joined = storage.getString(KEY_ACCOUNT_UUIDS, "");
        List<String> uuids = new ArrayList<>();
        for (String uuid : joined.split(",")) {
            if (!uuid.isEmpty()) {
                uuids.add(uuid);
            }
        }
        return uuids;
    }

    String appendUuid(String uuid) {
        List<String> uuids = getAccountUuids();
        if (!uuids.contains(uuid)) {
            uuids.add(uuid);
        }
        return String.join(",", uuids);
    }

    long nextAccountId() {
        long next = storage.getLong(KEY_NEXT_ACCOUNT_ID, 1L);
        for (Account account : getAccounts()) {
            next = Math.max(next, account.getId() + 1);
        }
        return next;
    }

    int lowestFreeAccountNumber() {
        Set<Integer> used = new HashSet<>();
        for (Account account : getAccounts()) {
            used.add(account.getAccountNumber());
        }
        int number = 0;
        while (used.contains(number)) {
            number++;
        }
        return number;
    }

    void onAccountsChanged() {
        ACCOUNTS_FLOW.setValue(Arrays.asList(getAccounts()));
    }

    /**
     * All accounts, in the order of their account numbers.
     */
    @Override
    public Account[] getAccounts() {
        List<Account> accounts = new ArrayList<>();
        for (String uuid : getAccountUuids()) {
            accounts.add(Account.load(context, storage, uuid));
        }
        accounts.sort(Comparator.comparingInt(Account::getAccountNumber));
        return accounts.toArray(new Account[0]);
    }

    /**
     * The accounts that can be used, those that completed their setup with a login.
     */
    public List<Account> getAvailableAccounts() {
        List<Account> available = new ArrayList<>();
        for (Account account : getAccounts()) {
            if (account.getStoreUri() != null) {
                available.add(account);
            }
        }
        return available;
    }

    /**
     * Emits the account list now and after each save or deletion.
     */
    public Flow<List<Account>> getAccountsFlow() {
        if (ACCOUNTS_FLOW.getValue() == null) {
            onAccountsChanged();
        }
        return ACCOUNTS_FLOW;
    }

    @Override
    public Account getAccount(long accountId) {
        for (Account account : getAccounts()) {
            if (account.getId() == accountId) {
                return account;
            }
        }
        return null;
    }

    @Override
    public Account getAccount(String uuid) {
        if (uuid == null || !getAccountUuids().contains(uuid)) {
            return null;
        }
        return Account.load(context, storage, uuid);
    }

    /**
     * The account whose login name or email matches the name, ignoring case; with a brand given,
     * only an account of that brand.
     */
    public Account getAccountByName(String name, String euebrand) {
        if (name == null) {
            return null;
        }
        for (Account account : getAccounts()) {
            boolean nameMatches = name.equalsIgnoreCase(account.getLoginName()) || name.equalsIgnoreCase(account.getEmail());
            if (nameMatches && (euebrand == null || euebrand.equalsIgnoreCase(account.getEuebrand()))) {
                return account;
            }
        }
        return null;
    }

    @Override
    public Account getAccountByAndroidAccount(android.accounts.Account androidAccount) {
        for (Account account : getAccounts()) {
            if (account.getAndroidAccount(context).equals(androidAccount)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The first account by account number, or null with no account.
     */
    public Account getDefaultAccount() {
        Account[] accounts = getAccounts();
        return accounts.length > 0 ? accounts[0] : null;
    }

    @Override
    public Account getDefaultAccountInterfaceModel() {
        return getDefaultAccount();
    }

    @Override
    public long getLastUsedAccountId(long defaultValue) {
        return storage.getLong(KEY_LAST_USED_ACCOUNT_ID, defaultValue);
    }

    @Override
    public void setLastUsedAccountId(long accountId) {
        storage.edit().putLong(KEY_LAST_USED_ACCOUNT_ID, accountId).apply();
    }

    /**
     * The account the user entered most recently (largest lastTimeUserEnteredAccount), 0 with no
     * account.
     */
    @Override
    public long getLastEnteredAccountId() {
        Account last = null;
        for (Account account : getAccounts()) {
            if (last == null || account.getLastTimeUserEnteredAccount() > last.getLastTimeUserEnteredAccount()) {
                last = account;
            }
        }
        return last != null ? last.getId() : 0L;
    }

    /**
     * Removes the account and all its settings from the store.
     */
    public void deleteAccount(Account account) {
        List<String> uuids = getAccountUuids();
        uuids.remove(account.getUuid());
        SharedPreferences.Editor editor = storage.edit();
        account.deleteFrom(editor, storage);
        editor.putString(KEY_ACCOUNT_UUIDS, String.join(",", uuids));
        if (storage.getLong(KEY_LAST_USED_ACCOUNT_ID, -333L) == account.getId()) {
            editor.remove(KEY_LAST_USED_ACCOUNT_ID);
        }
        editor.commit();
        onAccountsChanged();
    }
}
