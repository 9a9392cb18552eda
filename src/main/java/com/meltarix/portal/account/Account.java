/*
 * Holds one mail account's settings in memory and persists them in SharedPreferences, each under a
 * key made by key() from the uuid, a dot and the field name. load reads every field with a
 * per-field default and then derives the capabilities; save writes every field back and, for an
 * account not yet saved, first assigns an id, the lowest free account number and a place in the
 * uuid list; deleteFrom removes every key carrying the uuid prefix. getBrand maps the free-form
 * euebrand string to a brand id, which the brand checks and initCapabilities build on. Setters
 * only change memory until the next save, and identity is the uuid alone.
 */
package com.meltarix.portal.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.android.mail.account.data.AccountCapabilities;
import com.meltarix.portal.ui.post.PostAviseUserState;
import com.meltarix.portal.android.mail.account.data.AccountId;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.core.restmail.MailAccountQuota;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * A mail account. Its settings are kept in the app's shared preferences (see {@link Preferences})
 * under keys prefixed with the account's uuid; {@link #save(Preferences)} writes them back.
 */
public class Account implements AccountInterfaceJava, HostAccount {

    /**
     * deleteFrom builds its prefix with the same separator as key(), so the two must stay in step;
     * uuid "u1" and name "email" give "u1.email".
     */
    private static final String KEY_SEPARATOR = ".";

    /**
     * 0 or less marks an account that was never saved; save then takes a new id from preferences.
     */
    private long id;
    private final String uuid;
    /**
     * -1 means no number yet; save treats any negative value as unsaved and assigns the lowest
     * free number.
     */
    private int accountNumber = -1;
    private String email;
    private String name;
    private String loginName;
    private String signature;
    private String euebrand;
    /**
     * Empty rather than null by default; load uses the same default and isDach also treats null as
     * empty.
     */
    private String countryCodeIso = "";
    private String storeUri;
    private String mobileContextEndpoint;
    private String inboxFolderName = "INBOX";
    private String draftsFolderName;
    private String trashFolderName;
    private String sentFolderName;
    private String archiveFolderName;
    private String spamFolderName;
    private String outboxFolderName;
    private String foldersEtag;
    private String foldersLanguage;
    /**
     * A new object starts at 0, but load gives -1 when the key is missing.
     */
    private int automaticCheckIntervalMinutes;
    private boolean usingPush;
    /**
     * When the account was polled last, in milliseconds. Read directly by the poll controller.
     */
    public long mLastAutomaticCheckTime;
    private long lastTimeUserEnteredAccount;
    private long lastNotifiedInternalDate;
    private boolean alphabeticFolderSorting;
    private boolean oneInboxActive;
    /**
     * Saved as the enum name and read back through fromServiceState.
     */
    private PostAviseUserState postAviseUserState = PostAviseUserState.UNKNOWN;
    private boolean oneInboxChosen;
    private boolean hasUsedOneInbox;
    private boolean categoryNavigationExpanded = true;
    private boolean oneInboxSpotLightExpandIconShown;
    private boolean smartInboxNewsletterActive;
    private boolean trackAndTraceActive;
    private boolean loadExternalContentEnabled = true;
    private boolean pgpEnabled;
    private boolean pgpPossible;
    private boolean socialMediaCategoryActive;
    private long lastTimeUserToggledOneInbox;
    private String obfuscatedUserIdForIAP;
    private String hashedAccountId;
    private String testgroupString;
    private String tcString;
    private String acString;
    /**
     * Saved as the enum name; load parses it with valueOf, which throws IllegalArgumentException
     * for a stored string that names no constant.
     */
    private SpamSetting.SpamMode spamSettingMode = SpamSetting.SpamMode.TWO_WAY;
    private MailAccountQuota mailaccountQuota = new MailAccountQuota(0L, 0L);
    /**
     * Stays empty until initCapabilities runs, which load does after reading the brand fields.
     */
    private Set<Capability> capabilities = EnumSet.noneOf(Capability.class);
    /**
     * Null until load or save sets it to the package name; the no-argument getAndroidAccount
     * throws while it is null.
     */
    private String androidAccountType;

    // Set by the app component's inject(Account).
    @Inject MailProviderClient mailProviderClient;
    @Inject MailApplication application;
    @Inject Context context;
    @Inject TracoUserConsentStorage tracoUserConsentStorage;
    @Inject JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;
    @Inject AccountIdProvider accountIdProvider;
    @Inject AndroidKeystoreTokenMigrationCallback keystoreTokenMigrationCallback;

    /**
     * The random uuid stays with the account for its whole life and prefixes all of its stored
     * keys; id and account number are only assigned on the first save.
     */
    public Account() {
        this(UUID.randomUUID().toString());
    }

    Account(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Reads the account with this uuid from the store.
     */
    static Account load(Context context, SharedPreferences storage, String uuid) {
        Account account = new Account(uuid);
        // load sets the context itself instead of waiting for injection, so getNotificationSetting
        // works on a loaded account.
        account.context = context;
        account.androidAccountType = context.getPackageName();
        // Every missing key falls back to the same default a new object has, except the check
        // interval (-1 here); a missing id and number read as 0 and -1, so the next save treats
        // the account as new.
        account.id = storage.getLong(account.key("id"), 0L);
        account.accountNumber = storage.getInt(account.key("accountNumber"), -1);
        account.email = storage.getString(account.key("email"), null);
        account.name = storage.getString(account.key("name"), null);
        account.loginName = storage.getString(account.key("loginName"), null);
        account.signature = storage.getString(account.key("signature"), null);
        account.euebrand = storage.getString(account.key("euebrand"), null);
        account.countryCodeIso = storage.getString(account.key("countryCodeIso"), "");
        account.storeUri = storage.getString(account.key("storeUri"), null);
        account.mobileContextEndpoint = storage.getString(account.key("mobileContextEndpoint"), null);
        account.inboxFolderName = storage.getString(account.key("inboxFolderName"), "INBOX");
        account.draftsFolderName = storage.getString(account.key("draftsFolderName"), null);
        account.trashFolderName = storage.getString(account.key("trashFolderName"), null);
        account.sentFolderName = storage.getString(account.key("sentFolderName"), null);
        account.archiveFolderName = storage.getString(account.key("archiveFolderName"), null);
        account.spamFolderName = storage.getString(account.key("spamFolderName"), null);
        account.outboxFolderName = storage.getString(account.key("outboxFolderName"), null);
        account.foldersEtag = storage.getString(account.key("foldersEtag"), null);
        account.foldersLanguage = storage.getString(account.key("foldersLanguage"), null);
        account.automaticCheckIntervalMinutes = storage.getInt(account.key("automaticCheckIntervalMinutes"), -1);
        account.usingPush = storage.getBoolean(account.key("usingPush"), false);
        account.mLastAutomaticCheckTime = storage.getLong(account.key("lastAutomaticCheckTime"), 0L);
        account.lastTimeUserEnteredAccount = storage.getLong(account.key("lastTimeUserEnteredAccount"), 0L);
        account.lastNotifiedInternalDate = storage.getLong(account.key("lastNotifiedInternalDate"), 0L);
        account.alphabeticFolderSorting = storage.getBoolean(account.key("alphabeticFolderSorting"), false);
        account.oneInboxActive = storage.getBoolean(account.key("oneInboxActive"), false);
        // A missing key hands null to fromServiceState.
        account.postAviseUserState = PostAviseUserState.fromServiceState(storage.getString(account.key("postAviseUserState"), null));
        account.oneInboxChosen = storage.getBoolean(account.key("oneInboxChosen"), false);
        account.hasUsedOneInbox = storage.getBoolean(account.key("hasUsedOneInbox"), false);
        account.categoryNavigationExpanded = storage.getBoolean(account.key("categoryNavigationExpanded"), true);
        account.oneInboxSpotLightExpandIconShown = storage.getBoolean(account.key("oneInboxSpotLightExpandIconShown"), false);
        account.smartInboxNewsletterActive = storage.getBoolean(account.key("smartInboxNewsletterActive"), false);
        account.trackAndTraceActive = storage.getBoolean(account.key("trackAndTraceActive"), false);
        account.loadExternalContentEnabled = storage.getBoolean(account.key("loadExternalContentEnabled"), true);
        account.pgpEnabled = storage.getBoolean(account.key("pgpEnabled"), false);
        account.pgpPossible = storage.getBoolean(account.key("pgpPossible"), false);
        account.socialMediaCategoryActive = storage.getBoolean(account.key("socialMediaCategoryActive"), false);
        account.lastTimeUserToggledOneInbox = storage.getLong(account.key("lastTimeUserToggledOneInbox"), 0L);
        account.obfuscatedUserIdForIAP = storage.getString(account.key("obfuscatedUserIdForIAP"), null);
        account.hashedAccountId = storage.getString(account.key("hashedAccountId"), null);
        account.testgroupString = storage.getString(account.key("testgroupString"), null);
        account.tcString = storage.getString(account.key("tcString"), null);
        account.acString = storage.getString(account.key("acString"), null);
        // A missing key yields the TWO_WAY name and so TWO_WAY; an unknown stored string throws.
        account.spamSettingMode = SpamSetting.SpamMode.valueOf(
                storage.getString(account.key("spamSettingMode"), SpamSetting.SpamMode.TWO_WAY.name()));
        // The quota is stored as two separate longs and rebuilt here.
        account.mailaccountQuota = new MailAccountQuota(
                storage.getLong(account.key("quotaCurrentSize"), 0L),
                storage.getLong(account.key("quotaMaxSize"), 0L));
        // Must come after email, euebrand and countryCodeIso are read, since the capabilities are
        // derived from those three fields.
        account.initCapabilities();
        return account;
    }

    /**
     * Example: uuid "u1" and name "id" give "u1.id".
     */
    private String key(String name) {
        return uuid + KEY_SEPARATOR + name;
    }

    /**
     * Writes the account to the store and adds it to the account list if it is new, committing
     * synchronously.
     */
    public void save(Preferences preferences) {
        // Passes true, so the call returns only after the write has reached disk.
        save(preferences, true);
    }

    /**
     * Writes the account to the store and adds it to the account list if it is new.
     *
     * @param commitNow true writes to disk before returning, false writes in the background
     */
    public void save(Preferences preferences, boolean commitNow) {
        // Set first, so that the no-argument getAndroidAccount works on any account that has been
        // saved at least once.
        androidAccountType = preferences.getContext().getPackageName();
        SharedPreferences storage = preferences.getPreferences();
        SharedPreferences.Editor editor = storage.edit();
        // A new object (id 0, number -1) takes this branch; if preferences hands out id 7, the
        // editor stores 7 for this account and 8 as the next account id, and it appends the uuid
        // to the account list, all in the same edit as the fields below.
        if (id <= 0L || accountNumber < 0) {
            id = preferences.nextAccountId();
            accountNumber = preferences.lowestFreeAccountNumber();
            editor.putString(Preferences.KEY_ACCOUNT_UUIDS, preferences.appendUuid(uuid));
            editor.putLong(Preferences.KEY_NEXT_ACCOUNT_ID, id + 1);
        }
        editor.putLong(key("id"), id);
        editor.putInt(key("accountNumber"), accountNumber);
        // Passing a null string to putString removes the key, so load later returns that field's
        // default (null, or "INBOX" for the inbox folder).
        editor.putString(key("email"), email);
        editor.putString(key("name"), name);
        editor.putString(key("loginName"), loginName);
        editor.putString(key("signature"), signature);
        editor.putString(key("euebrand"), euebrand);
        editor.putString(key("countryCodeIso"), countryCodeIso);
        editor.putString(key("storeUri"), storeUri);
        editor.putString(key("mobileContextEndpoint"), mobileContextEndpoint);
        editor.putString(key("inboxFolderName"), inboxFolderName);
        editor.putString(key("draftsFolderName"), draftsFolderName);
        editor.putString(key("trashFolderName"), trashFolderName);
        editor.putString(key("sentFolderName"), sentFolderName);
        editor.putString(key("archiveFolderName"), archiveFolderName);
        editor.putString(key("spamFolderName"), spamFolderName);
        editor.putString(key("outboxFolderName"), outboxFolderName);
        editor.putString(key("foldersEtag"), foldersEtag);
        editor.putString(key("foldersLanguage"), foldersLanguage);
        editor.putInt(key("automaticCheckIntervalMinutes"), automaticCheckIntervalMinutes);
        editor.putBoolean(key("usingPush"), usingPush);
        editor.putLong(key("lastAutomaticCheckTime"), mLastAutomaticCheckTime);
        editor.putLong(key("lastTimeUserEnteredAccount"), lastTimeUserEnteredAccount);
        editor.putLong(key("lastNotifiedInternalDate"), lastNotifiedInternalDate);
        editor.putBoolean(key("alphabeticFolderSorting"), alphabeticFolderSorting);
        editor.putBoolean(key("oneInboxActive"), oneInboxActive);
        // load reads this name back through fromServiceState, so that method has to accept the
        // name() form.
        editor.putString(key("postAviseUserState"), postAviseUserState.name());
        editor.putBoolean(key("oneInboxChosen"), oneInboxChosen);
        editor.putBoolean(key("hasUsedOneInbox"), hasUsedOneInbox);
        editor.putBoolean(key("categoryNavigationExpanded"), categoryNavigationExpanded);
        editor.putBoolean(key("oneInboxSpotLightExpandIconShown"), oneInboxSpotLightExpandIconShown);
        editor.putBoolean(key("smartInboxNewsletterActive"), smartInboxNewsletterActive);
        editor.putBoolean(key("trackAndTraceActive"), trackAndTraceActive);
        editor.putBoolean(key("loadExternalContentEnabled"), loadExternalContentEnabled);
        editor.putBoolean(key("pgpEnabled"), pgpEnabled);
        editor.putBoolean(key("pgpPossible"), pgpPossible);
        editor.putBoolean(key("socialMediaCategoryActive"), socialMediaCategoryActive);
        editor.putLong(key("lastTimeUserToggledOneInbox"), lastTimeUserToggledOneInbox);
        editor.putString(key("obfuscatedUserIdForIAP"), obfuscatedUserIdForIAP);
        editor.putString(key("hashedAccountId"), hashedAccountId);
        editor.putString(key("testgroupString"), testgroupString);
        editor.putString(key("tcString"), tcString);
        editor.putString(key("acString"), acString);
        // Read back with valueOf, which expects exactly this name() form.
        editor.putString(key("spamSettingMode"), spamSettingMode.name());
        // The quota is split into two longs that load recombines.
        editor.putLong(key("quotaCurrentSize"), mailaccountQuota.getCurrentSize());
        editor.putLong(key("quotaMaxSize"), mailaccountQuota.getMaxSize());
        // commit writes synchronously; apply updates the in-memory preferences at once and writes
        // to disk in the background.
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
        // Called right after commit or apply; with apply the new values are already visible
        // through the preferences but may not be on disk yet.
        preferences.onAccountsChanged();
    }

    /**
     * Removes every key of this account from the store.
     */
    void deleteFrom(SharedPreferences.Editor editor, SharedPreferences storage) {
        // The separator in the prefix keeps uuid "ab" from matching keys of uuid "abc", which
        // start with "abc.". This only queues removals that the caller must commit, and it leaves
        // the account list untouched.
        String prefix = uuid + KEY_SEPARATOR;
        // Removals go into the editor, not into the map being iterated.
        for (String storedKey : storage.getAll().keySet()) {
            if (storedKey.startsWith(prefix)) {
                editor.remove(storedKey);
            }
        }
    }

    /**
     * Derives the capabilities from the brand: accounts of the brands with cloud storage get
     * {@link Capability#CLOUD}.
     */
    public void initCapabilities() {
        // A fresh set each time, so a capability is dropped once the brand, email or country no
        // longer qualify.
        Set<Capability> set = EnumSet.noneOf(Capability.class);
        if (getAccountCapabilities().isSmartDriveCapable()) {
            set.add(Capability.CLOUD);
        }
        capabilities = set;
    }

    private AccountCapabilities getAccountCapabilities() {
        // The brand comes from getBrand, so a null or unrecognised euebrand yields UNKNOWN.
        return new AccountCapabilities(email, AccountBrand.getFromInt(getBrand()), countryCodeIso);
    }

    @Override
    public Set<Capability> getCapabilities() {
        // A read-only view of the current set; because initCapabilities replaces the set rather
        // than changing it, a view taken earlier keeps showing the old capabilities.
        return Collections.unmodifiableSet(capabilities);
    }

    public AccountId toAccountId() {
        // For an account that was never saved, the id part is 0.
        return new AccountId(uuid, id);
    }

    /**
     * A uri naming this account, set as intent data so that pending intents of different accounts
     * stay distinct.
     */
    public Uri getContentUri() {
        return Uri.parse("content://accounts/" + getAccountNumber());
    }

    /**
     * Whether new-mail notifications of this account are shown; needs the account to have been loaded.
     */
    public AccountNotificationSetting getNotificationSetting() {
        // Builds a new object on each call, bound to this uuid and the account's context.
        return new AccountNotificationSetting(context, uuid);
    }

    @Override
    public android.accounts.Account getAndroidAccount(Context context) {
        // The type comes from the given context, so this works even on an account that was neither
        // loaded nor saved, unlike the no-argument form.
        return new android.accounts.Account(loginName, context.getPackageName());
    }

    /**
     * The system account of this account; needs the account to have been loaded or saved.
     */
    public android.accounts.Account getAndroidAccount() {
        if (androidAccountType == null) {
            throw new IllegalStateException("Account " + uuid + " was neither loaded nor saved");
        }
        return new android.accounts.Account(loginName, androidAccountType);
    }

    @Override
    public String getLoginToken() {
        // Without a store uri there is no token.
        if (storeUri == null) {
            return null;
        }
        try {
            return new URI(storeUri).getUserInfo();
        } catch (URISyntaxException e) {
            // A stored uri that can't be parsed surfaces as an unchecked exception.
            throw new IllegalStateException("Invalid store uri of account " + uuid, e);
        }
    }

    @Override
    public int getBrand() {
        // A null brand string maps to the UNKNOWN id.
        if (euebrand == null) {
            return AccountBrand.UNKNOWN.getId();
        }
        // Lower-cased with Locale.ROOT, so "GMXDE" and "gmxde" both map to GMXNET whatever the
        // device language; "gmxat" and "gmxch" map to GMX, an id different from GMXNET.
        switch (euebrand.toLowerCase(Locale.ROOT)) {
            case "gmx":
            case "gmxnet":
            case "gmxde":
                return AccountBrand.GMXNET.getId();
            case "webde":
                return AccountBrand.WEBDE.getId();
            case "mailcom":
                return AccountBrand.MAILCOM.getId();
            case "eue":
                return AccountBrand.EUE.getId();
            case "gmxat":
            case "gmxch":
                return AccountBrand.GMX.getId();
            case "gmxcom":
                return AccountBrand.GMXCOM.getId();
            default:
                return AccountBrand.UNKNOWN.getId();
        }
    }

    public boolean isWEBDE() {
        return getBrand() == AccountBrand.WEBDE.getId();
    }

    public boolean isGMXNet() {
        // Accepts both the GMXNET and the GMX id, so "gmxat" and "gmxch" accounts pass as well.
        return getBrand() == AccountBrand.GMXNET.getId() || getBrand() == AccountBrand.GMX.getId();
    }

    public boolean isGMXCom() {
        return getBrand() == AccountBrand.GMXCOM.getId();
    }

    public boolean isMailcom() {
        return getBrand() == AccountBrand.MAILCOM.getId();
    }

    /**
     * Whether the account's country is Germany, Austria or Switzerland.
     */
    public boolean isDach() {
        // Null-safe and case-insensitive: "de" gives true, null gives false.
        String country = countryCodeIso == null ? "" : countryCodeIso.toUpperCase(Locale.ROOT);
        return country.equals("DE") || country.equals("AT") || country.equals("CH");
    }

    /**
     * Like every setter here it only changes memory; the value is persisted on the next save.
     */
    public void setLastAutomaticCheckTime(long lastAutomaticCheckTime) {
        this.mLastAutomaticCheckTime = lastAutomaticCheckTime;
    }

    /**
     * 0 for a new object until its first save.
     */
    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public int getAccountNumber() {
        // -1 until the first save.
        return accountNumber;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLoginName() {
        return loginName;
    }

    @Override
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String getEuebrand() {
        return euebrand;
    }

    @Override
    public void setEuebrand(String euebrand) {
        this.euebrand = euebrand;
    }

    @Override
    public String getCountryCodeIso() {
        return countryCodeIso;
    }

    public void setCountryCodeIso(String countryCodeIso) {
        this.countryCodeIso = countryCodeIso;
    }

    @Override
    public String getStoreUri() {
        return storeUri;
    }

    @Override
    public void setStoreUri(String storeUri) {
        this.storeUri = storeUri;
    }

    @Override
    public String getMobileContextEndpoint() {
        return mobileContextEndpoint;
    }

    public void setMobileContextEndpoint(String mobileContextEndpoint) {
        this.mobileContextEndpoint = mobileContextEndpoint;
    }

    /**
     * "INBOX" unless a different name was stored.
     */
    public String getInboxFolderName() {
        return inboxFolderName;
    }

    public void setInboxFolderName(String inboxFolderName) {
        this.inboxFolderName = inboxFolderName;
    }

    @Override
    public String getDraftsFolderName() {
        return draftsFolderName;
    }

    @Override
    public void setDraftsFolderName(String draftsFolderName) {
        this.draftsFolderName = draftsFolderName;
    }

    @Override
    public String getTrashFolderName() {
        return trashFolderName;
    }

    @Override
    public void setTrashFolderName(String trashFolderName) {
        this.trashFolderName = trashFolderName;
    }

    @Override
    public String getSentFolderName() {
        return sentFolderName;
    }

    @Override
    public void setSentFolderName(String sentFolderName) {
        this.sentFolderName = sentFolderName;
    }

    @Override
    public String getArchiveFolderName() {
        return archiveFolderName;
    }

    @Override
    public void setArchiveFolderName(String archiveFolderName) {
        this.archiveFolderName = archiveFolderName;
    }

    @Override
    public String getSpamFolderName() {
        return spamFolderName;
    }

    @Override
    public void setSpamFolderName(String spamFolderName) {
        this.spamFolderName = spamFolderName;
    }

    @Override
    public String getOutboxFolderName() {
        return outboxFolderName;
    }

    @Override
    public void setOutboxFolderName(String outboxFolderName) {
        this.outboxFolderName = outboxFolderName;
    }

    public String getFoldersEtag() {
        return foldersEtag;
    }

    public void setFoldersEtag(String foldersEtag) {
        this.foldersEtag = foldersEtag;
    }

    public String getFoldersLanguage() {
        return foldersLanguage;
    }

    public void setFoldersLanguage(String foldersLanguage) {
        this.foldersLanguage = foldersLanguage;
    }

    /**
     * -1 after load when nothing was stored, but 0 on a new object.
     */
    public int getAutomaticCheckIntervalMinutes() {
        return automaticCheckIntervalMinutes;
    }

    public void setAutomaticCheckIntervalMinutes(int automaticCheckIntervalMinutes) {
        this.automaticCheckIntervalMinutes = automaticCheckIntervalMinutes;
    }

    public boolean isUsingPush() {
        return usingPush;
    }

    /**
     * Reads the same field as isUsingPush.
     */
    public boolean getUsingPush() {
        return usingPush;
    }

    public void setUsingPush(boolean usingPush) {
        this.usingPush = usingPush;
    }

    public long getLastTimeUserEnteredAccount() {
        return lastTimeUserEnteredAccount;
    }

    public void setLastTimeUserEnteredAccount(long lastTimeUserEnteredAccount) {
        this.lastTimeUserEnteredAccount = lastTimeUserEnteredAccount;
    }

    public long getLastNotifiedInternalDate() {
        return lastNotifiedInternalDate;
    }

    public void setLastNotifiedInternalDate(long lastNotifiedInternalDate) {
        this.lastNotifiedInternalDate = lastNotifiedInternalDate;
    }

    public boolean getAlphabeticFolderSorting() {
        return alphabeticFolderSorting;
    }

    public void setAlphabeticFolderSorting(boolean alphabeticFolderSorting) {
        this.alphabeticFolderSorting = alphabeticFolderSorting;
    }

    /**
     * Reads the same field as getAlphabeticFolderSorting.
     */
    public boolean isAlphabeticSortingEnabled() {
        return alphabeticFolderSorting;
    }

    public boolean isOneInboxActive() {
        return oneInboxActive;
    }

    public PostAviseUserState getPostAviseUserState() {
        return postAviseUserState;
    }

    /**
     * Must not be null, since save calls name() on it.
     */
    public void setPostAviseUserState(PostAviseUserState postAviseUserState) {
        this.postAviseUserState = postAviseUserState;
    }

    /**
     * Changes no other field; oneInboxChosen and hasUsedOneInbox stay as they are.
     */
    public void setOneInboxActive(boolean oneInboxActive) {
        this.oneInboxActive = oneInboxActive;
    }

    public boolean isOneInboxChosen() {
        return oneInboxChosen;
    }

    public void setOneInboxChosen(boolean oneInboxChosen) {
        this.oneInboxChosen = oneInboxChosen;
        // Choosing also sets hasUsedOneInbox; passing false leaves that flag true.
        if (oneInboxChosen) {
            hasUsedOneInbox = true;
        }
    }

    public boolean hasUsedOneInbox() {
        return hasUsedOneInbox;
    }

    /**
     * Nothing in this class sets the flag back to false, apart from load reading a stored false.
     */
    public void setHasUsedOneInbox() {
        hasUsedOneInbox = true;
    }

    public boolean isCategoryNavigationExpanded() {
        return categoryNavigationExpanded;
    }

    public void setCategoryNavigationExpanded(boolean categoryNavigationExpanded) {
        this.categoryNavigationExpanded = categoryNavigationExpanded;
    }

    public boolean isOneInboxSpotLightExpandIconShown() {
        return oneInboxSpotLightExpandIconShown;
    }

    public void setOneInboxSpotLightExpandIconShown(boolean shown) {
        this.oneInboxSpotLightExpandIconShown = shown;
    }

    public boolean isSmartInboxNewsletterActive() {
        return smartInboxNewsletterActive;
    }

    public void setSmartInboxNewsletterActive(boolean smartInboxNewsletterActive) {
        this.smartInboxNewsletterActive = smartInboxNewsletterActive;
    }

    public boolean isTrackAndTraceActive() {
        return trackAndTraceActive;
    }

    public void setTrackAndTraceActive(boolean trackAndTraceActive) {
        this.trackAndTraceActive = trackAndTraceActive;
    }

    public boolean isLoadExternalContentEnabled() {
        return loadExternalContentEnabled;
    }

    public void setLoadExternalContentEnabled(boolean loadExternalContentEnabled) {
        this.loadExternalContentEnabled = loadExternalContentEnabled;
    }

    @Override
    public boolean isPgpEnabled() {
        return pgpEnabled;
    }

    public void setPgpEnabled(boolean pgpEnabled) {
        this.pgpEnabled = pgpEnabled;
    }

    public String getObfuscatedUserIdForIAP() {
        return obfuscatedUserIdForIAP;
    }

    public void setObfuscatedUserIdForIAP(String obfuscatedUserIdForIAP) {
        this.obfuscatedUserIdForIAP = obfuscatedUserIdForIAP;
    }

    public String getHashedAccountId() {
        return hashedAccountId;
    }

    public void setHashedAccountId(String hashedAccountId) {
        this.hashedAccountId = hashedAccountId;
    }

    public String getTestgroupString() {
        return testgroupString;
    }

    public void setTestgroupString(String testgroupString) {
        this.testgroupString = testgroupString;
    }

    public String getTcString() {
        return tcString;
    }

    public void setTcString(String tcString) {
        this.tcString = tcString;
    }

    public String getAcString() {
        return acString;
    }

    public void setAcString(String acString) {
        this.acString = acString;
    }

    public SpamSetting.SpamMode getSpamSettingMode() {
        return spamSettingMode;
    }

    /**
     * Must not be null, since save calls name() on it.
     */
    public void setSpamSettingMode(SpamSetting.SpamMode spamSettingMode) {
        this.spamSettingMode = spamSettingMode;
    }

    public MailAccountQuota getMailaccountQuota() {
        return mailaccountQuota;
    }

    /**
     * Must not be null, since save reads both sizes from it.
     */
    public void setMailaccountQuota(MailAccountQuota mailaccountQuota) {
        this.mailaccountQuota = mailaccountQuota;
    }

    /**
     * Whether the account belongs to brand 3, whose privacy settings live on the brand's own pages.
     */
    public boolean isEue() {
        return getBrand() == 3;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash code use only the uuid, so two separately loaded copies of one
        // account are equal even when their other fields differ.
        return o instanceof Account && ((Account) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the uuid and no other account data.
        return "Account{" + uuid + "}";
    }

    /** Whether the account's contract allows PGP encryption on this device. */
    public boolean isPgpPossible() {
        return pgpPossible;
    }

    /**
     * Independent of pgpEnabled; neither setter changes the other field.
     */
    public void setPgpPossible(boolean pgpPossible) {
        this.pgpPossible = pgpPossible;
    }

    /** Whether the user allowed sorting social network mails into their category. */
    public boolean isSocialMediaCategoryActive() {
        return socialMediaCategoryActive;
    }

    public void setSocialMediaCategoryActive(boolean socialMediaCategoryActive) {
        this.socialMediaCategoryActive = socialMediaCategoryActive;
    }

    /** When the user last switched sorting by categories on or off (0 when never). */
    public long getLastTimeUserToggledOneInbox() {
        return lastTimeUserToggledOneInbox;
    }

    /**
     * setOneInboxActive does not update this time, so callers set it themselves.
     */
    public void setLastTimeUserToggledOneInbox(long lastTimeUserToggledOneInbox) {
        this.lastTimeUserToggledOneInbox = lastTimeUserToggledOneInbox;
    }
}
