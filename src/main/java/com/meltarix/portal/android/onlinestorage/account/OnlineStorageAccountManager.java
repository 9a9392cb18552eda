/*
 * Host callbacks take the instance lock, update an insertion-ordered map keyed by account id,
 * rewrite the whole map as one JSON array in preferences, and after releasing the lock post the
 * event and run the listener. The selected and auto upload ids are stored as plain strings beside
 * that array and are looked up in the map when read, so an id whose account is gone reads as none.
 * The constructor loads the stored array once; after that the getters answer from the map, with
 * the two ids as keys into it.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents;
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * The cloud module's accounts: the host accounts with {@link Capability#CLOUD}, learnt through the host's
 * {@link AccountEvents} and kept in the module's preferences so they survive a restart, plus the account
 * the cloud screens show (the selected one) and the one auto upload backs up to.
 * Every change is posted sticky as a {@link GenericAccountEvent}.
 */
public class OnlineStorageAccountManager implements AccountEvents {

    /**
     * Name of the private preferences file that holds the JSON account list and both ids below;
     * package-visible, so other code in this package can open the same file.
     */
    static final String PREFERENCES_NAME = "cloud_accounts";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_SELECTED = "selected_account_id";
    private static final String KEY_AUTOBACKUP = "autobackup_account_id";

    private final Context context;
    private final SharedPreferences preferences;
    private final HostApi hostApi;
    /**
     * A LinkedHashMap keeps the order in which accounts were first added, and putting an existing
     * key again keeps its place. This order is what getListOfAccounts returns, what writeAccounts
     * stores and readAccounts restores, and what remove uses to pick the next selection.
     */
    private final Map<AccountId, OnlineStorageAccount> accounts = new LinkedHashMap<>();
    /**
     * A single listener: setting another replaces it, and null clears it; it is read outside the
     * lock in notifyChanged.
     */
    private Runnable accountsChangedListener;

    public OnlineStorageAccountManager(Context context, HostApi hostApi) {
        // Only the application context is kept, and it is handed to every account and its REST
        // client, so an activity passed in is not held for the manager's lifetime.
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.hostApi = hostApi;
        // Loads the accounts of the previous run before any host callback can arrive; no event is
        // posted for them.
        readAccounts();
    }

    public synchronized List<OnlineStorageAccount> getListOfAccounts() {
        // A copy, so callers can iterate it without holding the lock, and later changes do not
        // show in it.
        return new ArrayList<>(accounts.values());
    }

    public synchronized int getAccountsCount() {
        return accounts.size();
    }

    public synchronized OnlineStorageAccount getAccount(AccountId accountId) {
        // getAutobackupAccount passes null here when no auto upload account is set, and gets null
        // back.
        return accountId == null ? null : accounts.get(accountId);
    }

    /**
     * The account the cloud screens show. With none chosen yet, the host's selected account is taken when
     * it is a cloud account.
     */
    public synchronized OnlineStorageAccount getSelectedAccount() {
        // A stored id whose account is no longer in the map falls through to the host's choice
        // below, just as no stored id does.
        String selected = preferences.getString(KEY_SELECTED, null);
        if (selected != null) {
            OnlineStorageAccount account = accounts.get(new AccountId(selected));
            if (account != null) {
                return account;
            }
        }
        // The host's account is added to the map (which rewrites the stored list) and stored as
        // the selection, but no event is posted from this getter. Null comes back when the host
        // has no selected account or it lacks CLOUD; AccountStateAwareActivity closes its screen
        // on that null.
        HostAccount hostAccount = hostApi.getCurrentSelectedAccount();
        if (isCloudAccount(hostAccount)) {
            OnlineStorageAccount account = put(hostAccount);
            preferences.edit().putString(KEY_SELECTED, account.getAccountId().getValue()).apply();
            return account;
        }
        return null;
    }

    /**
     * Not synchronized itself; the lock is taken inside getSelectedAccount, which may also store a
     * selection.
     */
    public AccountId getSelectedAccountId() {
        OnlineStorageAccount account = getSelectedAccount();
        return account == null ? null : account.getAccountId();
    }

    /**
     * Shows the given account; an id the module does not know changes nothing.
     */
    public void selectAccount(AccountId accountId) {
        // The membership check and the write share the lock, so a concurrent remove cannot drop
        // the account between them. A null id is not a key and also ends here with the warning.
        synchronized (this) {
            if (!accounts.containsKey(accountId)) {
                Timber.w("selectAccount: unknown account %s", accountId);
                return;
            }
            preferences.edit().putString(KEY_SELECTED, accountId.getValue()).apply();
        }
        // Runs after the lock is released, so the listener and subscribers on other threads can
        // call back into the manager without waiting on this monitor.
        notifyChanged();
    }

    public synchronized AccountId getAutobackupAccountId() {
        String id = preferences.getString(KEY_AUTOBACKUP, null);
        // Both checks are needed: an id is only returned while its account is still in the map.
        return id != null && accounts.containsKey(new AccountId(id)) ? new AccountId(id) : null;
    }

    /**
     * The account whose photos auto upload backs up, or null when none is set.
     */
    public synchronized OnlineStorageAccount getAutobackupAccount() {
        return getAccount(getAutobackupAccountId());
    }

    public synchronized void setAutobackupAccountId(AccountId accountId) {
        // Writes only the preference, without checking the id against the map and without posting
        // an event. A null id stores a null value, which SharedPreferences treats as removing the
        // key.
        preferences.edit().putString(KEY_AUTOBACKUP, accountId == null ? null : accountId.getValue()).apply();
    }

    @Override
    public void onAccountAdded(HostAccount hostAccount) {
        // Host accounts without CLOUD are ignored entirely and no event is posted for them.
        if (!isCloudAccount(hostAccount)) {
            return;
        }
        synchronized (this) {
            // An account with a uuid already in the map is rebuilt from the host's data, with a
            // new account object and REST client, and keeps its place in the order.
            put(hostAccount);
        }
        notifyChanged();
    }

    @Override
    public void onTokenRefreshed(HostAccount hostAccount) {
        synchronized (this) {
            // The id is built before the capability check because removal needs it in the branch
            // where the account is no longer a cloud account.
            AccountId id = new AccountId(hostAccount.getUuid());
            if (!isCloudAccount(hostAccount)) {
                // the account lost the cloud capability
                if (!remove(id)) {
                    // The account was never known to this module, so nothing changed and no event
                    // is posted.
                    return;
                }
            } else {
                // Still a cloud account: its entry is rebuilt from the refreshed host data, which
                // also adds it if it was not known before.
                put(hostAccount);
            }
        }
        notifyChanged();
    }

    @Override
    public void onAccountDeleted(HostAccount hostAccount) {
        synchronized (this) {
            // Deleting an account the module never held changes nothing and posts no event.
            if (!remove(new AccountId(hostAccount.getUuid()))) {
                return;
            }
        }
        notifyChanged();
    }

    /**
     * The host switched accounts: a cloud account becomes the selected one; null (the host's unified
     * view) keeps the current selection.
     */
    @Override
    public void onAccountSelected(HostAccount hostAccount) {
        // A null host account or one without CLOUD leaves the stored selection as it is, and no
        // event is posted.
        if (!isCloudAccount(hostAccount)) {
            return;
        }
        synchronized (this) {
            // The entry is refreshed from the host's data before it is stored as the selection.
            OnlineStorageAccount account = put(hostAccount);
            preferences.edit().putString(KEY_SELECTED, account.getAccountId().getValue()).apply();
        }
        notifyChanged();
    }

    private static boolean isCloudAccount(HostAccount hostAccount) {
        // A null capability set counts as not cloud. Every caller of put checks this method first,
        // so put can copy getCapabilities() without meeting null.
        return hostAccount != null && hostAccount.getCapabilities() != null
                && hostAccount.getCapabilities().contains(Capability.CLOUD);
    }

    private OnlineStorageAccount put(HostAccount hostAccount) {
        // The host's capabilities are copied into a new EnumSet of the module's own, which
        // iterates in enum declaration order when writeAccounts stores them.
        Set<Capability> capabilities = EnumSet.noneOf(Capability.class);
        capabilities.addAll(hostAccount.getCapabilities());
        OnlineStorageAccount account = newAccount(new AccountId(hostAccount.getUuid()), hostAccount.getLoginName(),
                hostAccount.getEmail(), hostAccount.getBrand(), capabilities, hostAccount.getAndroidAccount(),
                hostAccount.getHashedAccountId());
        // Replaces any entry with the same id and keeps its position.
        accounts.put(account.getAccountId(), account);
        // Every put rewrites the whole stored list, not just this entry.
        writeAccounts();
        return account;
    }

    /**
     * Removes the account; the selection moves to the first remaining account, and auto upload stops
     * backing up to it.
     */
    private boolean remove(AccountId accountId) {
        // False for an id not in the map; callers then skip the event.
        if (accounts.remove(accountId) == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // The account is already out of the map here, so the first remaining key is another
        // account. Example: A, B and C were added in that order and B is selected; removing B
        // selects A. Removing the last account stores null, which removes the key.
        if (accountId.getValue().equals(preferences.getString(KEY_SELECTED, null))) {
            editor.putString(KEY_SELECTED, accounts.isEmpty() ? null : accounts.keySet().iterator().next().getValue());
        }
        // The auto upload id is cleared rather than moved to another account.
        if (accountId.getValue().equals(preferences.getString(KEY_AUTOBACKUP, null))) {
            editor.remove(KEY_AUTOBACKUP);
        }
        editor.apply();
        writeAccounts();
        return true;
    }

    /**
     * Each account gets its own FullRestFSClientImpl, bound to its id and the application context.
     */
    private OnlineStorageAccount newAccount(AccountId accountId, String loginName, String email, int brand,
                                            Set<Capability> capabilities, android.accounts.Account androidAccount,
                                            String hashedAccountId) {
        return new OnlineStorageAccount(accountId, loginName, email, brand, capabilities, androidAccount,
                hashedAccountId, new FullRestFSClientImpl(context, accountId), context);
    }

    /**
     * Runs after every change of the accounts or the selection, beside the sticky {@link GenericAccountEvent}.
     */
    public void setAccountsChangedListener(Runnable listener) {
        // Not synchronized; the listener runs on whichever thread made the change.
        accountsChangedListener = listener;
    }

    private void notifyChanged() {
        // postSticky replaces the previous sticky GenericAccountEvent. The event carries no data,
        // so subscribers read the new state back from this manager.
        EventBus.getDefault().postSticky(new GenericAccountEvent());
        // Runs after the event is posted, on the same thread.
        if (accountsChangedListener != null) {
            accountsChangedListener.run();
        }
    }

    /**
     * Called only from the constructor, before the instance can be reached by other threads, so it
     * takes no lock.
     */
    private void readAccounts() {
        // No stored list, as on first start, leaves the map empty.
        String stored = preferences.getString(KEY_ACCOUNTS, null);
        if (stored == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                // Each entry has its own try, so one unreadable entry is logged and skipped while
                // the others still load. Example: of two entries, one lacking loginName makes
                // getString throw, and only the other one is loaded.
                try {
                    JSONObject json = array.getJSONObject(i);
                    Set<Capability> capabilities = EnumSet.noneOf(Capability.class);
                    JSONArray capabilityNames = json.optJSONArray("capabilities");
                    for (int c = 0; capabilityNames != null && c < capabilityNames.length(); c++) {
                        // valueOf throws IllegalArgumentException for a name not in Capability,
                        // which drops the whole entry, not just that capability.
                        capabilities.add(Capability.valueOf(capabilityNames.getString(c)));
                    }
                    // When androidName is present, androidType must be present too; otherwise
                    // getString throws and the entry is skipped.
                    android.accounts.Account androidAccount = json.has("androidName")
                            ? new android.accounts.Account(json.getString("androidName"), json.getString("androidType"))
                            : null;
                    // uuid, loginName and brand are required. email, hashedAccountId and
                    // capabilities are optional, and optString with a null fallback gives null for
                    // a missing key.
                    OnlineStorageAccount account = newAccount(new AccountId(json.getString("uuid")),
                            json.getString("loginName"), json.optString("email", null), json.getInt("brand"),
                            capabilities, androidAccount, json.optString("hashedAccountId", null));
                    accounts.put(account.getAccountId(), account);
                } catch (JSONException | IllegalArgumentException e) {
                    Timber.e(e, "stored cloud account %d unreadable", i);
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            // Reached when the stored text is not a JSON array; the map then stays empty.
            Timber.e(e, "stored cloud accounts unreadable");
        }
    }

    /**
     * Serializes through toHostAccount, so the stored fields are the ones readAccounts reads back.
     * JSONObject.put with a null value drops the key, so a null email or hashed id is simply
     * absent.
     */
    private void writeAccounts() {
        JSONArray array = new JSONArray();
        try {
            for (OnlineStorageAccount account : accounts.values()) {
                HostAccount host = account.toHostAccount();
                JSONObject json = new JSONObject()
                        .put("uuid", host.getUuid())
                        .put("loginName", host.getLoginName())
                        .put("email", host.getEmail())
                        .put("brand", host.getBrand())
                        .put("hashedAccountId", host.getHashedAccountId());
                JSONArray capabilityNames = new JSONArray();
                for (Capability capability : host.getCapabilities()) {
                    capabilityNames.put(capability.name());
                }
                json.put("capabilities", capabilityNames);
                if (host.getAndroidAccount() != null) {
                    json.put("androidName", host.getAndroidAccount().name)
                            .put("androidType", host.getAndroidAccount().type);
                }
                array.put(json);
            }
        } catch (JSONException e) {
            // Turned into an unchecked exception, so put and remove need not declare
            // JSONException.
            throw new IllegalStateException(e);
        }
        // apply writes in the background. Within a run the in-memory map stays the source of
        // truth, and the stored list only matters at the next construction.
        preferences.edit().putString(KEY_ACCOUNTS, array.toString()).apply();
    }
}
