package com.meltarix.portal.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@Reusable
public class FolderHelperWrapper {

    /**
     * Fixed identifiers returned by getFolderNameByType for types without a localized string. They
     * are not translated.
     */
    private static final String CUSTOM_FOLDER_NAME = "custom";
    private static final String SOCIAL_FOLDER_NAME = "social";
    private static final String NEWSLETTER_FOLDER_NAME = "newsletter";
    private static final String ORDER_FOLDER_NAME = "orders";
    private static final String CONTRACT_FOLDER_NAME = "contracts";
    private static final String GENERAL_FOLDER_NAME = "general";
    private static final String SEARCH_FOLDER_NAME = "search";
    private static final String UNIFIED_FOLDER_NAME = "unified";
    private static final String UNDEFINED_FOLDER_NAME = "undefined";
    private static final String UNDEFINED_SMART_FOLDER_NAME = "undefined_smart";

    private final FolderRepository folderRepository;
    private final VirtualFolderRepository virtualFolderRepository;

    public FolderHelperWrapper(final FolderRepository folderRepository, final VirtualFolderRepository virtualFolderRepository) {
        this.folderRepository = folderRepository;
        this.virtualFolderRepository = virtualFolderRepository;
    }

    /**
     * Provides the service folder type based on the given {@link Folder.ImapFolder}.
     * @param folder {@link Folder.ImapFolder} folder.
     * @return The {@link FolderType} folder type.
     */
    public FolderType getFolderServiceType(final Folder.ImapFolder folder) {
        final MailFolder cachedFolder = folderRepository.getMailFolder(folder);
        return getFolderServiceType(folder, cachedFolder);
    }


    /**
     * Provides the service folder type based on the given {@link Folder.ImapFolder} and {@link MailFolder} folder.
     * @param folder {@link Folder.ImapFolder} imap folder.
     * @param cachedFolder {@link MailFolder} cached folder.
     * @return The {@link FolderType} folder type.
     */
    public FolderType getFolderServiceType(final Folder.ImapFolder folder, final MailFolder cachedFolder) {
        // Checked by identity before anything else, so the unified inbox maps to its special type
        // whatever cachedFolder or isInvalidFolder report.
        if (folder == Folder.UnifiedInbox) {
            return FolderType.Special.UnifiedInbox.INSTANCE;
        }

        // A missing cache row or an invalid folder gives Undefined rather than null.
        if (cachedFolder == null || folder.isInvalidFolder()) {
            return FolderType.ImapFolder.Undefined.INSTANCE;
        }

        // Any Favorites type is normalized to the singleton INSTANCE. Callers that compare against
        // INSTANCE, such as the map in getFolderNameByType, then match even if the cached object
        // is a different Favorites.
        if (cachedFolder.getType() instanceof FolderType.Filter.Favorites) {
            return FolderType.Filter.Favorites.INSTANCE;
        }

        return cachedFolder.getType();
    }

    /**
     * Provides the service folder type based on the given {@link Folder} folder.
     * @param folder {@link Folder} folder.
     * @return The {@link FolderType} folder type.
     */
    public FolderType getFolderServiceType(final Folder folder) {
        // A virtual folder with no stored entity maps to UndefinedSmartFolder. Every non-virtual
        // Folder is cast to ImapFolder, so any other subtype throws ClassCastException.
        if (folder instanceof Folder.VirtualFolder) {
            final VirtualFolderEntity virtualFolder = virtualFolderRepository.getVirtualFolder((Folder.VirtualFolder) folder);
            return virtualFolder != null ? virtualFolder.getVirtualFolderType() : FolderType.SmartFolder.UndefinedSmartFolder.INSTANCE;
        } else {
            return getFolderServiceType((Folder.ImapFolder) folder);
        }
    }

    /**
     * Provides the folder name based on the given {@link Folder} folder.
     * @param folder {@link Folder} folder.
     * @return folder name as {@link String} string.
     */
    public String getFolderName(final Folder folder) {
        // Stays null when the virtual or IMAP folder has no stored row.
        String folderName = null;
        // The unified inbox is matched by folder id here, not by identity as in
        // getFolderServiceType.
        if (folder.getFolderId() == Folder.UnifiedInbox.getFolderId()) {
            folderName = "centralinbox";
        } else if (folder.isVirtual()) {
            final VirtualFolderEntity virtualFolder = virtualFolderRepository
                    .getVirtualFolder((Folder.VirtualFolder) folder);
            if (virtualFolder != null) {
                folderName = virtualFolder.getName();
            }
        } else {
            final MailFolder mailFolder = folderRepository.getMailFolder((Folder.ImapFolder) folder);
            if (mailFolder != null) {
                // Favorites is named directly. Every other cached type is cast to
                // FolderType.ImapFolder for RESTStore.nameFrom, so a cached type of another kind
                // throws ClassCastException.
                folderName = mailFolder.getType() instanceof FolderType.Filter.Favorites ? FolderType.Filter.Favorites.INSTANCE.getName() : RESTStore.nameFrom((FolderType.ImapFolder) mailFolder.getType());
            }
        }
        return folderName;
    }

    /**
     * Provides the default folder found for the given account id.
     * @param accountId account id as {@link Long} long.
     * @return {@link Folder} folder.
     */
    public Folder getDefaultFolder(final long accountId) {
        return FolderHelper.getDefaultFolder(accountId);
    }

    /**
     * Provides the folder of the given type.
     * @param folderServiceType The folder type.
     * @param accountId account id as {@link Long} long.
     * @return Folder.
     */
    public Folder getFolderForType(final FolderType folderServiceType, final long accountId) {
        return FolderHelper.getFolderForType(folderServiceType, accountId);
    }

    /**
     * Provides the virtual folders found for the given mail id.
     * @param mailItemId mail id as {@link Long} long.
     * @return folders as {@link List<Folder>} list.
     */
    public List<Folder> getVirtualFoldersForMail(final long mailItemId) {
        // Gives one VirtualFolder per xref, in repository order, or an empty list when the mail
        // has no xrefs.
        return virtualFolderRepository.getXrefsForMail(mailItemId).stream()
                .map(virtualFolderXRef -> new Folder.VirtualFolder(virtualFolderXRef.getVirtualFolderId()))
                .collect(Collectors.toList());
    }

    /**
     * Get the type for folder.
     * @param folder The folder of interest.
     * @return The folder type.
     */
    public FolderType getFolderType(final Folder folder) {
        return FolderHelper.getFolderType(folder);
    }

    /**
     * Only WEB.DE accounts in THREE_WAY spam mode get the distinct inbox label. A null account
     * falls back to the generic label.
     */
    private static String getDisplayableInboxFolderName(Context context, Account account, Locale locale) {
        if (account != null && account.isWEBDE() && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            return getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            return getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_inbox);
        }
    }

    /**
     * The configuration is copied before setLocale so the context's own Configuration is not
     * changed. createConfigurationContext then yields resources in the requested locale without
     * switching the app's locale.
     */
    private static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration conf = context.getResources().getConfiguration();
        conf = new Configuration(conf);
        conf.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    /**
     * Gets l10n string for FolderType
     * @param context the context
     * @param folderServiceType folder type
     * @param account the account
     * @param locale the locale
     * @return the folder name, or null for an unknown type
     */
    public String getFolderNameByType(final Context context, final FolderType folderServiceType, final Account account,
                                      final Locale locale) {
        // The map is rebuilt on every call, and each localized entry creates its own configuration
        // context. A type with no entry returns null.
        final HashMap<FolderType, String> folderNames = new HashMap<>();
        folderNames.put(FolderType.ImapFolder.Inbox.INSTANCE, getDisplayableInboxFolderName(context, account, locale));
        folderNames.put(FolderType.ImapFolder.Drafts.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_drafts_fmt));
        folderNames.put(FolderType.ImapFolder.Sent.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_sent_fmt));
        folderNames.put(FolderType.ImapFolder.Trash.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_trash_fmt));
        folderNames.put(FolderType.ImapFolder.Spam.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_spam_fmt));
        folderNames.put(FolderType.ImapFolder.Outbox.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_outbox_fmt));
        folderNames.put(FolderType.ImapFolder.Archive.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_archive_fmt));
        folderNames.put(FolderType.ImapFolder.Unknown.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_unknown_webde));
        folderNames.put(FolderType.Filter.Favorites.INSTANCE,
                getLocalizedResources(context, locale).getString(R.string.special_mailbox_name_favorite_fmt));
        // From here on the values are the fixed English identifiers above, not localized strings.
        folderNames.put(FolderType.ImapFolder.Default.INSTANCE, CUSTOM_FOLDER_NAME);
        folderNames.put(FolderType.SmartFolder.Social.INSTANCE, SOCIAL_FOLDER_NAME);
        folderNames.put(FolderType.SmartFolder.Newsletter.INSTANCE, NEWSLETTER_FOLDER_NAME);
        folderNames.put(FolderType.SmartFolder.Orders.INSTANCE, ORDER_FOLDER_NAME);
        folderNames.put(FolderType.SmartFolder.Contracts.INSTANCE, CONTRACT_FOLDER_NAME);
        folderNames.put(FolderType.SmartFolder.General.INSTANCE, GENERAL_FOLDER_NAME);
        folderNames.put(FolderType.Special.Search.INSTANCE, SEARCH_FOLDER_NAME);
        folderNames.put(FolderType.Special.UnifiedInbox.INSTANCE, UNIFIED_FOLDER_NAME);
        folderNames.put(FolderType.ImapFolder.Undefined.INSTANCE, UNDEFINED_FOLDER_NAME);
        folderNames.put(FolderType.SmartFolder.UndefinedSmartFolder.INSTANCE, UNDEFINED_SMART_FOLDER_NAME);
        return folderNames.get(folderServiceType);
    }

    /**
     * Returns if the folder is a trash folder.
     * @param folder imap folder.
     * @return true if it is trash folder, otherwise false.
     */
    public boolean isTrashFolder(final Folder folder) {
        return FolderHelper.isTrashFolder(folder);
    }

    /**
     * Tells whether given folder is a spam folder.
     * @param folder imap folder
     * @return true if it is spam folder, otherwise false
     */
    public boolean isSpamFolder(final Folder folder) {
        return FolderHelper.isSpamFolder(folder);
    }

    /**
     * Provides folder found for the folder details.
     * @param dbFolderId The folder id.
     * @param accountId The account id.
     * @param mailItemId The mail id.
     * @return {@link Folder} folder.
     */
    public Folder getFolder(final long dbFolderId, final long accountId, final long mailItemId) {
        // Long.MAX_VALUE marks a mail in a virtual folder, Long.MAX_VALUE - 1 the orders smart folder
        final boolean virtual = (dbFolderId == Long.MAX_VALUE);
        // Orders is resolved through the account's folder for that type, and mailItemId is
        // ignored.
        if (dbFolderId == Long.MAX_VALUE - 1) {
            return getFolderForType(FolderType.SmartFolder.Orders.INSTANCE, accountId);
        } else if (!virtual) {
            return new Folder.ImapFolder(dbFolderId);
        } else {
            final List<Folder> folders = getVirtualFoldersForMail(mailItemId);
            // A mail in several virtual folders yields the first xref's folder. A mail in none
            // yields Folder.Invalid, never null.
            return folders.isEmpty() ? Folder.Invalid : folders.get(0);
        }
    }
}
