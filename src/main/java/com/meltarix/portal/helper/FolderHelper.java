/*
 * Maps folders between account folder names, server folder type strings, stored folder records and
 * FolderType values, and builds the localized labels shown for them. Folder records are read
 * through the folder and virtual-folder repositories, which are fetched from the application
 * component on each call. Ordering uses sorting paths: strings with one char per nesting depth,
 * where each char's code is the position at that level. These paths are seeded from a lazily
 * filled table of default positions per type and grow by incrementing their last char.
 * Default-folder and folder-for-type lookups return Folder.Invalid instead of null when nothing is
 * found.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.responses.RestFolderResponse;

import de.web.mobile.android.mail.R;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Helper class that formats names, retrieves different folders and calculates sorting.
 */
@SuppressWarnings({"PMD.TooManyStaticImports", "PMD.ExcessiveImports"})
public final class FolderHelper extends BaseFolderHelper {
    /** The separator for displaying folder paths. */
    public static final String PATH_SEPARATOR = "/";

    /** The default virtual folder "Favorites" name. */
    public static final String FAVORITES_FOLDER_NAME = "Favorites";

    /**
     * The default value of limit for a visible limit folder.
     */
    public static final int DEFAULT_VISIBLE_LIMIT = 25;

    /** Default list positions by folder type, filled lazily. */
    private static final HashMap<FolderType, Integer> defaultFolderPositions = new HashMap<>();

    // Only static helpers are offered, so instances are never created.
    private FolderHelper() {
    }

    private static ApplicationComponent getApplicationComponent() {
        return ComponentProvider.getApplicationComponent();
    }

    // Each call re-reads the component from ComponentProvider rather than caching the repository
    // in a field.
    private static FolderRepository getFolderRepository() {
        return getApplicationComponent().getFolderRepository();
    }

    private static VirtualFolderRepository getVirtualFolderRepository() {
        return getApplicationComponent().getVirtualFolderRepository();
    }

    /**
     * Returns the default position of the folder in the list by its type.
     */
    public static int getDefaultPositionByFolderType(@NonNull final FolderType folderType) {
        // The table is filled before every lookup, so the first caller of any sorting or position
        // helper triggers the fill.
        initializeDefaultFolderPositions();

        // Types outside the table throw rather than getting a fallback position, for example
        // FolderType.Special.UnifiedInbox or FolderType.SmartFolder.Contracts.
        if (!defaultFolderPositions.containsKey(folderType)) {
            throw new IllegalArgumentException("Unexpected folder Type: " + folderType);
        } else {
            return defaultFolderPositions.get(folderType);
        }
    }

    /**
     * Fills the default folder positions if they are not filled yet.
     */
    private static synchronized void initializeDefaultFolderPositions() {
        // The isEmpty guard plus the class-level lock make the fill run once, even when several
        // threads reach it first at the same time.
        if (defaultFolderPositions.isEmpty()) {
            // System folders get positions 0 to 9 in this order. Default (9) is also the base char
            // for user folder sorting paths, so user folders sort after all system folders.
            defaultFolderPositions.put(FolderType.Filter.Favorites.INSTANCE, 0);
            defaultFolderPositions.put(FolderType.ImapFolder.Inbox.INSTANCE, 1);
            defaultFolderPositions.put(FolderType.ImapFolder.Unknown.INSTANCE, 2);
            defaultFolderPositions.put(FolderType.ImapFolder.Trash.INSTANCE, 3);
            defaultFolderPositions.put(FolderType.ImapFolder.Spam.INSTANCE, 4);
            defaultFolderPositions.put(FolderType.ImapFolder.Sent.INSTANCE, 5);
            defaultFolderPositions.put(FolderType.ImapFolder.Drafts.INSTANCE, 6);
            defaultFolderPositions.put(FolderType.ImapFolder.Outbox.INSTANCE, 7);
            defaultFolderPositions.put(FolderType.ImapFolder.Archive.INSTANCE, 8);
            defaultFolderPositions.put(FolderType.ImapFolder.Default.INSTANCE, 9);

            defaultFolderPositions.put(FolderType.SmartFolder.Newsletter.INSTANCE, -1);
            defaultFolderPositions.put(FolderType.SmartFolder.Orders.INSTANCE, -1);
            defaultFolderPositions.put(FolderType.SmartFolder.General.INSTANCE, -1);
            defaultFolderPositions.put(FolderType.SmartFolder.Social.INSTANCE, -1);
        }
    }

    // Comparisons are exact and case-sensitive and are tried in this order, so the first match
    // wins. If the account reports the same name for two roles, the earlier role (for example
    // inbox before drafts) is returned. A name matching nothing yields Default.
    public static @NonNull FolderType getFolderType(@NonNull final String folderName, @NonNull final Account account) {
        FolderType type = FolderType.ImapFolder.Default.INSTANCE;
        if (folderName.equals(account.getInboxFolderName())) {
            type = FolderType.ImapFolder.Inbox.INSTANCE;
        } else if (folderName.equals(account.getDraftsFolderName())) {
            type = FolderType.ImapFolder.Drafts.INSTANCE;
        } else if (folderName.equals(account.getSentFolderName())) {
            type = FolderType.ImapFolder.Sent.INSTANCE;
        } else if (folderName.equals(account.getTrashFolderName())) {
            type = FolderType.ImapFolder.Trash.INSTANCE;
        } else if (folderName.equals(account.getOutboxFolderName())) {
            type = FolderType.ImapFolder.Outbox.INSTANCE;
        } else if (folderName.equals(account.getSpamFolderName())) {
            type = FolderType.ImapFolder.Spam.INSTANCE;
        } else if (folderName.equals("Unbekannt")) {
            type = FolderType.ImapFolder.Unknown.INSTANCE;
        } else if (folderName.equals(account.getArchiveFolderName())) {
            type = FolderType.ImapFolder.Archive.INSTANCE;
        }
        return type;
    }

    @NonNull
    public static FolderType getFolderServiceType(@NonNull final Folder.ImapFolder imapFolder) {
        // A new wrapper over the two repositories is built on each call, and the decision is
        // delegated to it.
        final FolderHelperWrapper folderHelperWrapper =
                new FolderHelperWrapper(getFolderRepository(), getVirtualFolderRepository());
        return folderHelperWrapper.getFolderServiceType(imapFolder);
    }

    public static String getFolderName(Folder.ImapFolder imapFolder) {
        String name;
        // A missing record yields an empty string plus an error log instead of an exception.
        MailFolder mailFolder = getFolderRepository().getMailFolder(imapFolder);
        if (mailFolder != null) {
            name = mailFolder.getName();
        } else {
            name = "";
            Timber.e("folder not found!");
        }
        return name;
    }

    // A null folder yields Unknown. Records that are missing, or typed Undefined or
    // UndefinedSmartFolder, are logged and also yield Unknown.
    public static FolderType getFolderType(final Folder folder) {
        FolderType type = FolderType.ImapFolder.Unknown.INSTANCE;
        if (folder == null) {
            return type;
        }

        if (folder instanceof Folder.VirtualFolder) {
            VirtualFolderEntity virtualFolder =
                    getVirtualFolderRepository().getVirtualFolder((Folder.VirtualFolder) folder);
            if (virtualFolder != null && virtualFolder.getVirtualFolderType() !=
                    FolderType.SmartFolder.UndefinedSmartFolder.INSTANCE) {
                type = virtualFolder.getVirtualFolderType();
            } else {
                Timber.e("virtualFolder not found!");
            }
        } else {
            // Any folder that is not a VirtualFolder is treated as an ImapFolder here.
            MailFolder mailFolder = getFolderRepository().getMailFolder((Folder.ImapFolder) folder);
            if (mailFolder != null && mailFolder.getType() != FolderType.ImapFolder.Undefined.INSTANCE) {
                type = mailFolder.getType();
            } else {
                Timber.e("folder not found!");
            }
        }
        return type;
    }

    /**
     * Returns the name of the folder that can be displayed to the user.
     *
     * @param folderPathName raw folder name path
     * @param account which contains the localized names.
     * @param context  The caller's Context.
     */
    public static String getDisplayableFolderName(@NonNull final String folderPathName,
                                                  @NonNull final Account account,
                                                  @NonNull final Context context) {
        String result = folderPathName;
        // Only the inbox comparison ignores case; the other account names and the Favorites
        // literal must match exactly.
        if (folderPathName.equalsIgnoreCase(account.getInboxFolderName())) {
            result = context.getString(R.string.special_mailbox_name_inbox);

        } else if (folderPathName.equals(account.getOutboxFolderName())) {
            result = context.getString(R.string.special_mailbox_name_outbox_fmt);

        } else if (folderPathName.equals(account.getDraftsFolderName())) {
            result = context.getString(R.string.special_mailbox_name_drafts_fmt);

        } else if (folderPathName.equals(account.getTrashFolderName())) {
            result = context.getString(R.string.special_mailbox_name_trash_fmt);

        } else if (folderPathName.equals(account.getSentFolderName())) {
            result = context.getString(R.string.special_mailbox_name_sent_fmt);

        } else if (folderPathName.equals(account.getArchiveFolderName())) {
            result = context.getString(R.string.special_mailbox_name_archive_fmt);

        } else if (folderPathName.equals(account.getSpamFolderName())) {
            result = context.getString(R.string.special_mailbox_name_spam_fmt);
        } else if (folderPathName.equals(FAVORITES_FOLDER_NAME)) {
            result = context.getString(R.string.special_mailbox_name_favorite_fmt);
        } else {
            // Names with no special role show only their last path segment, e.g. "Work/Projects"
            // becomes "Projects". Java's split drops trailing empty strings, so "Work/" shows as
            // "Work".
            String[] parts = folderPathName.split(PATH_SEPARATOR);
            result = parts[parts.length - 1];
        }

        return result;
    }

    public static String getDisplayableFolderNameByType(final RestFolderResponse restFolder,
                                                         @NonNull final Account account,
                                                         final Context context) {
        // The server's own folder name is kept unless the type string is one of the cases below.
        // The match is case-sensitive, and a null type string makes the switch throw
        // NullPointerException.
        String folderName = restFolder.getAttribute().getFolderName();
        final String folderType = restFolder.getAttribute().getFolderType();
        switch (folderType) {
            case "INBOX":
                folderName = getDisplayableInboxFolderName(context, account);
                break;
            case "DRAFTS":
                folderName = context.getString(R.string.special_mailbox_name_drafts_fmt);
                break;
            case "OUTBOX":
                folderName = context.getString(R.string.special_mailbox_name_outbox_fmt);
                break;
            case "SPAM_UNKNOWN":
                folderName = context.getString(R.string.special_mailbox_name_unknown_webde);
                break;
            case "TRASH":
                folderName = context.getString(R.string.special_mailbox_name_trash_fmt);
                break;
            case "ARCHIV":
                folderName = context.getString(R.string.special_mailbox_name_archive_fmt);
                break;
            case "SPAM":
                folderName = context.getString(R.string.special_mailbox_name_spam_fmt);
                break;
            case "SENT":
                folderName = context.getString(R.string.special_mailbox_name_sent_fmt);
                break;
            default:
                break;
        }
        return folderName;
    }

    // The alternate inbox label is used only when isWEBDE() is true and the spam mode is
    // THREE_WAY; every other account gets the standard inbox label.
    private static String getDisplayableInboxFolderName(Context context, @NonNull Account account) {
        if (account.isWEBDE()
                && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            return context.getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            return context.getString(R.string.special_mailbox_name_inbox);
        }
    }

    /**
     * Generates sorting path for new user folders.
     *
     * @param parentFolderId position to use
     * @param parentSortingPath sorting path of parent folder
     */
    public static String getSortingPath(final long parentFolderId, final String parentSortingPath) {
        List<FolderEntity> subFolders = getFolderRepository().getSubFolders(new Folder.ImapFolder(parentFolderId));
        if (!subFolders.isEmpty()) {
            return incrementSortingPath(subFolders.get(subFolders.size() - 1).getSortingPath());
        } else {
            return TextUtils.isEmpty(parentSortingPath)
                    ? Character.toString((char) getDefaultPositionByFolderType(FolderType.ImapFolder.Default.INSTANCE))
                    : parentSortingPath + '\0';
        }
    }

    /**
     * Adjusts new depth value according to the current depth and sorting path of the previous element and
     * used in loading folders from DB.
     *
     * @param folderType folder type (default default for user folders)
     * @param depth      depth of current folder
     * @param userFoldersCounter number of folders with the same depth
     * @return sorting of size of current depth
     */
    public static String getDefaultSortingPath(final FolderType folderType, final int depth, final int previousFolderDepth,
                                               String previousFolderSortingPath, final int userFoldersCounter) {
        // Root user folders (depth 0) are placed after the default position, offset by their counter.
        String sortingPath;

        // Only user folders (Default type) are numbered; every other type gets the single char of
        // its table position. Types missing from the table throw IllegalArgumentException.
        if (folderType == FolderType.ImapFolder.Default.INSTANCE) {
            sortingPath = depth != 0
                    ? adjustSortingPathToCurrentDepth(previousFolderSortingPath, previousFolderDepth, depth)
                    : Character.toString((char) (getDefaultPositionByFolderType(FolderType.ImapFolder.Default.INSTANCE) +
                            userFoldersCounter));
            sortingPath = incrementSortingPath(sortingPath);
        } else {
            sortingPath = Character.toString((char) getDefaultPositionByFolderType(folderType));
        }

        return sortingPath;
    }

    /**
     * Help method to adjust sorting path lenght according to depth value based on the lenght of previous one.
     *
     * @param sortingPathToChange path of previous folder.
     * @param previousDepth       depth of previous folder.
     * @param currentDepth        current sorting path value depth.
     * @return sorting path with size equal to passed depth, with helped padding of empty chars or truncated to level,
     * if needed.
     */
    private static String adjustSortingPathToCurrentDepth(final String sortingPathToChange, final int previousDepth,
                                                          final int currentDepth) {
        String sortingPath = sortingPathToChange;
        // The path is expected to hold one char per depth, so going up keeps the first
        // currentDepth+1 chars. This needs a path at least that long, otherwise substring throws
        // StringIndexOutOfBoundsException.
        if (previousDepth > currentDepth) {
            sortingPath = sortingPath.substring(0, currentDepth + 1);
        } else if (currentDepth > previousDepth) {
            StringBuilder sortingPathBuilder = new StringBuilder();
            sortingPathBuilder.append(sortingPathToChange);
            // Going down appends one '\0' per extra level, e.g. previous depth 1 and current depth
            // 3 add two chars. Equal depths leave the path unchanged.
            for (int difference = previousDepth; difference < currentDepth; difference++) {
                sortingPathBuilder.append('\0');
            }
            sortingPath = sortingPathBuilder.toString();
        }

        return sortingPath;
    }

    /**
     * Increment last character of sorting path.
     *
     * @param sortingPath string
     * @return after incrementation result
     */
    public static String incrementSortingPath(final String sortingPath) {
        final int length = sortingPath.length();
        final char nextSortingChar;
        if (length > 0) {
            nextSortingChar = (char) (sortingPath.charAt(length - 1) + 1);
        } else {
            // An empty path starts at the Default position, giving the single char 9.
            nextSortingChar = (char) getDefaultPositionByFolderType(FolderType.ImapFolder.Default.INSTANCE);
        }
        if (length > 1) {
            return sortingPath.substring(0, length - 1) + nextSortingChar;
        } else {
            return Character.toString(nextSortingChar);
        }
    }

    /**
     * Settings new position of the folder at the certtain level.
     *
     * @param sortingPath existing sorting path
     * @param sortingLevel as root level start with 0 to the maximum of depth, changing of this level will move it up.
     * @param newPosition new position in 'one character' format, as other path
     * @return String with the same depth as initial one with newly set character at level position
     */
    public static String setSortingForSpecifiedLevel(final String sortingPath, final int sortingLevel, final int newPosition) {
        // An empty path or a level outside 0..length-1 is logged, and the input is returned
        // unchanged.
        if (sortingPath.length() == 0 || sortingLevel < 0 || sortingLevel >= sortingPath.length()) {
            Timber.e("wrong path given " + sortingPath + " level " + sortingLevel + " new position " + newPosition);
            return sortingPath;
        }

        return sortingPath.substring(0, sortingLevel) + (char) newPosition + sortingPath.substring(sortingLevel + 1);
    }

    /**
     * Parse symbols for printing values.
     */
    public static String printSortingPath(final String sortingPath) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sortingPath.length(); i++) {
            stringBuilder.append(PATH_SEPARATOR).append((int) sortingPath.charAt(i));
        }

        return stringBuilder.toString();
    }

    public static FolderType getFolderTypeFromRestFolderType(String folderType) {
        FolderType type = FolderType.ImapFolder.Default.INSTANCE;
        // Unlike getDisplayableFolderNameByType, matching here ignores case. A null or unmatched
        // type string yields Default, and "SPAM_UNKNOWN" maps to Unknown.
        if (folderType != null) {
            if (folderType.equalsIgnoreCase("INBOX")) {
                type = FolderType.ImapFolder.Inbox.INSTANCE;
            } else if (folderType.equalsIgnoreCase("DRAFTS")) {
                type = FolderType.ImapFolder.Drafts.INSTANCE;
            } else if (folderType.equalsIgnoreCase("SENT")) {
                type = FolderType.ImapFolder.Sent.INSTANCE;
            } else if (folderType.equalsIgnoreCase("TRASH")) {
                type = FolderType.ImapFolder.Trash.INSTANCE;
            } else if (folderType.equalsIgnoreCase("SPAM")) {
                type = FolderType.ImapFolder.Spam.INSTANCE;
            } else if (folderType.equalsIgnoreCase("OUTBOX")) {
                type = FolderType.ImapFolder.Outbox.INSTANCE;
            } else if (folderType.equalsIgnoreCase("ARCHIV")) {
                type = FolderType.ImapFolder.Archive.INSTANCE;
            } else if (folderType.equalsIgnoreCase("SPAM_UNKNOWN")) {
                type = FolderType.ImapFolder.Unknown.INSTANCE;
            }
        }
        return type;
    }

    public static boolean isTrashFolder(final Folder folder) {
        return isSpecificFolderType(FolderType.ImapFolder.Trash.INSTANCE, folder);
    }

    public static boolean isSpamFolder(final Folder folder) {
        return isSpecificFolderType(FolderType.ImapFolder.Spam.INSTANCE, folder);
    }

    private static boolean isSpecificFolderType(final FolderType specificFolder, final Folder folderModel) {
        boolean isSpecific = false;
        try {
            // Virtual folders compare the requested type's name with the record's type string, and
            // only when the requested type is itself a virtual type. A NullPointerException, such
            // as one from a missing record, is logged and the result stays false.
            if (folderModel instanceof Folder.VirtualFolder) {
                if (specificFolder instanceof FolderType.VirtualFolder) {
                    final VirtualFolderEntity virtualFolder =
                            getVirtualFolderRepository().getVirtualFolder((Folder.VirtualFolder) folderModel);
                    isSpecific = ((FolderType.VirtualFolder) specificFolder).getName()
                            .equals(virtualFolder.getType());
                }
            } else {
                final MailFolder mailFolder =
                        getFolderRepository().getMailFolder((Folder.ImapFolder) folderModel);
                // Identity comparison works because folder types are the shared INSTANCE objects.
                if (mailFolder != null && mailFolder.getType() == specificFolder) {
                    isSpecific = true;
                }
            }
        } catch (NullPointerException nullException) {
            Timber.e(nullException);
        }

        return isSpecific;
    }

    @NonNull
    public static FolderType getDefaultFolderType(boolean isOneInboxFeatureActive) {
        // With the one-inbox feature the General smart folder is the default, otherwise the IMAP
        // inbox.
        return isOneInboxFeatureActive ? FolderType.SmartFolder.General.INSTANCE
                : FolderType.ImapFolder.Inbox.INSTANCE;
    }

    public static Folder getFolderForType(final FolderType folderType, final long accountId) {
        Folder folder;
        // Virtual types come from the virtual folder provider. The result is never null, because a
        // null from any lookup is turned into Folder.Invalid.
        if (folderType instanceof FolderType.VirtualFolder) {
            folder = getApplicationComponent().getVirtualFolderProvider()
                    .getVirtualFolderByFolderType(accountId, (FolderType.VirtualFolder) folderType);
            // Only Favorites gets a second chance through the folder repository when the provider
            // reports Folder.Invalid.
            if (folderType == FolderType.Filter.Favorites.INSTANCE && folder == Folder.Invalid) {
                // Favorites falls back to the folder repository
                folder = getFolderRepository().getFolder(accountId, folderType);
            }
            if (folder == null) {
                folder = Folder.Invalid;
            }
        } else {
            if (folderType == FolderType.Special.UnifiedInbox.INSTANCE) {
                folder = Folder.UnifiedInbox;
            } else {
                folder = getFolderRepository().getFolder(accountId, folderType);
                if (folder == null) {
                    folder = Folder.Invalid;
                }
            }
        }
        return folder;
    }

    @SuppressWarnings("java:S109")
    public static Folder getDefaultFolder(final long accountId) {
        Folder folder;
        // The feature manager is fetched even for the two fixed ids below, which bypass every
        // lookup.
        final FeatureManager featureManager = getApplicationComponent().getFeatureManager();

        // Account id -333 maps straight to Folder.Invalid and -100 to Folder.UnifiedInbox.
        if (accountId == -333L) {
            folder = Folder.Invalid;
        } else if (-100L == accountId) {
            folder = Folder.UnifiedInbox;
        } else {
            try {
                FolderType type = getDefaultFolderType(
                        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX));

                Long folderId = null;
                boolean isVirtual = type instanceof FolderType.VirtualFolder;
                if (isVirtual) {
                    final VirtualFolderRepository
                            virtualFolderRepository = getVirtualFolderRepository();
                    final Folder.VirtualFolder virtualFolder =
                            virtualFolderRepository.getVirtualFolderBlocking(accountId,
                                    (FolderType.VirtualFolder) type);
                    folderId = virtualFolder != null ? virtualFolder.getFolderId() : null;
                }

                // When the virtual default has no folder id, the same type is looked up in the
                // folder repository. Any hit is then flagged non-virtual.
                if (!isVirtual || folderId == null) {
                    final FolderRepository folderRepository = getFolderRepository();
                    Folder.ImapFolder imapFolder = folderRepository.getFolder(accountId, type);
                    isVirtual = false;

                    if (null != imapFolder) {
                        folderId = imapFolder.getFolderId();
                    }
                }

                // Example: with the feature active and a General virtual folder with id 42, the
                // result is withFolderId(42, true). If that folder is absent but the repository
                // has id 7, the result is withFolderId(7, false). Any exception also yields
                // Folder.Invalid.
                if (folderId != null) {
                    folder = Folder.withFolderId(folderId, isVirtual);
                } else {
                    folder = Folder.Invalid;
                }
            } catch (Exception e) {
                Timber.e(e);
                folder = Folder.Invalid;
            }
        }

        return folder;
    }

    public static boolean isInboxAdAllowed(final FolderType folderType) {
        // Ads are allowed for the inbox, Unknown, and every virtual folder type; all other IMAP
        // types are excluded.
        return (folderType instanceof FolderType.ImapFolder.Inbox
                || folderType instanceof FolderType.ImapFolder.Unknown
                || folderType instanceof FolderType.VirtualFolder);
    }

    public static boolean hasSmartActionsEnabled(@NonNull Folder folder) {
        // The isVirtual() check guards the cast to VirtualFolder below. Non-virtual folders and
        // missing records both yield false.
        if (!folder.isVirtual()) {
            return false;
        }
        final VirtualFolderEntity virtualFolder = getVirtualFolderRepository()
                .getVirtualFolder((Folder.VirtualFolder) folder);
        if (virtualFolder == null) {
            return false;
        }
        // Only the Social and Contracts smart folder types enable smart actions.
        return virtualFolder.getVirtualFolderType().equals(FolderType.SmartFolder.Social.INSTANCE)
                || virtualFolder.getVirtualFolderType().equals(FolderType.SmartFolder.Contracts.INSTANCE);
    }
}
