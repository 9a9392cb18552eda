/*
 * Drives the contextual action menu shown while mails are selected in a mail list or search
 * result. prepareMenu decides item visibility from the folder type, the account's supported
 * actions and the current selection, and a posted main-thread task then sets the toggle titles and
 * icons. onActionItemClicked and onSearchActionItemClicked map a clicked item to selection
 * changes, queued mail commands, compose screens or a folder picker, then report the action to the
 * tracker. The search variant attaches a source label to each tracking call. All state comes from
 * injected collaborators and the MailSelectorInterface passed into every call.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListAction;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.search.SearchRepo;

import de.web.mobile.android.mail.R;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ActionModeMenuActions {

    // Spam folder name of an account that has no spam folder
    private static final String SPAM_FOLDER_NONE = "-NONE-";

    @Inject
    MailModuleTracker trackerHelper;

    @Inject
    Preferences preferences;

    @Inject
    MailListActionProvider mailListActionProvider;

    @Inject
    MailRepository mailRepository;

    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    @Inject
    Context context;

    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    SearchRepo searchRepo;

    public ActionModeMenuActions() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Visibility uses the action list for this folder type and account, combined with selection
     * facts read from mailSelector. The steps are independent, so their order only matters for the
     * posted task, which always runs last.
     */
    public void prepareMenu(MailSelectorInterface mailSelector, long accountId, FolderType folderType, Menu menu) {
        List<MailListAction> listOfSupportedActions = mailListActionProvider.getListOfSupportedActions(folderType, accountId);

        // Outbox and Drafts hide toggle_read and move no matter what the action list allows.
        boolean outboxOrDrafts = folderType instanceof FolderType.ImapFolder.Outbox
                || folderType instanceof FolderType.ImapFolder.Drafts;

        // Unlike setVisibility, this call assumes the menu contains toggle_read; a menu without it
        // would throw here.
        menu.findItem(R.id.toggle_read).setVisible(!outboxOrDrafts && listOfSupportedActions.contains(MailListAction.READ));
        setVisibility(menu, !outboxOrDrafts && listOfSupportedActions.contains(MailListAction.MOVE), R.id.move);
        // This is read once and shared by the spam, not-spam and reply rules, so all three see the
        // same selection state.
        boolean everySelectionInSpam = mailSelector.isEverySelectionInSpam();
        setSpamVisibility(accountId, menu, listOfSupportedActions, everySelectionInSpam);
        setNonSpamVisibility(menu, folderType, listOfSupportedActions, everySelectionInSpam);
        // With two or more mails selected, this is true, which hides forward, resend, reply and
        // reply_all; with exactly one selected, those depend on their own rules.
        boolean isMultipleSelection = mailSelector.getSelectedCount() > 1;

        setForwardVisibility(menu, folderType, listOfSupportedActions, isMultipleSelection);
        setResendVisibility(menu, folderType, isMultipleSelection, mailSelector.isSelectionEncrypted(), mailSelector.isEverySelectionInSent());
        setReplyPossibleVisibility(menu, folderType, listOfSupportedActions, everySelectionInSpam, isMultipleSelection);

        // The block runs on a later turn of the main looper, after prepareMenu returns. It reads
        // the selector state at that later time, not the state when prepareMenu was called.
        new Handler(Looper.getMainLooper()).post(() -> {
            prepareReadUnreadToggleMenuItem(mailSelector, menu);
            if (listOfSupportedActions.contains(MailListAction.STAR)) {
                prepareStarMenuItem(mailSelector, menu);
            } else {
                menu.findItem(R.id.toggle_star).setVisible(false);
            }

            // Example: with 3 of 5 mails selected and SELECT_ALL supported, both select_all and
            // deselect_all show; with all 5 selected, only deselect_all shows.
            menu.findItem(R.id.select_all).setVisible(!mailSelector.allSelected() && listOfSupportedActions.contains(MailListAction.SELECT_ALL));
            menu.findItem(R.id.deselect_all).setVisible(!mailSelector.noneSelected() && listOfSupportedActions.contains(MailListAction.SELECT_ALL));
        });
    }

    private void setReplyPossibleVisibility(Menu menu, FolderType folderType, List<MailListAction> listOfSupportedActions,
                                            boolean everySelectionInSpam, boolean isMultipleSelection) {
        // Drafts is matched here by reference to its INSTANCE, whereas outboxOrDrafts uses
        // instanceof. Reply and reply_all always share the same value.
        boolean replyPossible = !isMultipleSelection && !everySelectionInSpam
                && folderType != FolderType.ImapFolder.Drafts.INSTANCE
                && listOfSupportedActions.contains(MailListAction.REPLY);

        setVisibility(menu, replyPossible, R.id.reply);
        setVisibility(menu, replyPossible, R.id.reply_all);
    }

    private void setForwardVisibility(Menu menu, FolderType folderType, List<MailListAction> listOfSupportedActions, boolean isMultipleSelection) {
        setVisibility(menu, !isMultipleSelection && folderType != FolderType.ImapFolder.Drafts.INSTANCE &&
                listOfSupportedActions.contains(MailListAction.FORWARD), R.id.forward);
    }

    private void setResendVisibility(Menu menu, FolderType folderType, boolean isMultipleSelection, boolean isEncrypted, boolean isEverySelectionInSentFolder) {
        // Resend is offered in the Sent folder, or in a search whose whole selection lies in Sent.
        // It is then hidden if more than one mail is selected or the selection is encrypted.
        boolean isResendPossible = (folderType instanceof FolderType.ImapFolder.Sent)
                || (folderType instanceof FolderType.Special.Search && isEverySelectionInSentFolder);
        setVisibility(menu, !isMultipleSelection && !isEncrypted && isResendPossible, R.id.resend);
    }

    private void setNonSpamVisibility(Menu menu, FolderType folderType, List<MailListAction> listOfSupportedActions, boolean everySelectionInSpam) {
        // When every selected mail is in spam, this item shows even if SPAM is missing from the
        // action list. Otherwise it needs an Unknown folder type plus SPAM support.
        setVisibility(menu, everySelectionInSpam ||
                (folderType instanceof FolderType.ImapFolder.Unknown &&
                        listOfSupportedActions.contains(MailListAction.SPAM)), R.id.mark_as_not_spam);
    }

    private void setSpamVisibility(long accountId, Menu menu, List<MailListAction> listOfSupportedActions, boolean everySelectionInSpam) {
        // This needs three things: not every selected mail is in spam, the account has a spam
        // folder, and SPAM is supported.
        boolean markAsSpamVisible = !everySelectionInSpam && isSpamFolderAvailable(accountId) && listOfSupportedActions.contains(MailListAction.SPAM);
        menu.findItem(R.id.mark_as_spam).setVisible(markAsSpamVisible);
    }

    private boolean isSpamFolderAvailable(long accountId) {
        // When accountId is -100, the check spans all accounts: a single account whose spam folder
        // name matches SPAM_FOLDER_NONE, ignoring case, makes this false. An empty account list
        // gives true.
        if (-100 == accountId) {
            for (Account account : preferences.getAccounts()) {
                if (SPAM_FOLDER_NONE.equalsIgnoreCase(account.getSpamFolderName())) {
                    return false;
                }
            }
            return true;
        } else {
            // An unknown account id yields null, which is treated as having no spam folder.
            Account account = preferences.getAccount(accountId);

            return (account != null) && !SPAM_FOLDER_NONE.equalsIgnoreCase(account.getSpamFolderName());
        }
    }

    /**
     * Menus that lack the given item are left untouched instead of throwing.
     */
    private static void setVisibility(Menu menu, boolean isVisible, int menuId) {
        MenuItem item = menu.findItem(menuId);
        if (item != null) {
            item.setVisible(isVisible);
        }
    }

    private void prepareReadUnreadToggleMenuItem(MailSelectorInterface mailSelector, Menu menu) {
        MenuItem item;
        // When isSelectionUnread returns true, the item offers "mark read" with the read icon;
        // otherwise it offers "mark unread" with the unread icon.
        final boolean selectedAreMixed = mailSelector.isSelectionUnread();
        final boolean markAsUnread = !selectedAreMixed;
        item = menu.findItem(R.id.toggle_read);
        item.setTitle(markAsUnread ? R.string.message_list_mark_unread_action : R.string.message_list_mark_read_action);
        item.setIcon(markAsUnread ? R.drawable.ic_action_unread_vector : R.drawable.ic_action_read_vector);
    }

    private void prepareStarMenuItem(MailSelectorInterface mailSelector, Menu menu) {
        // The title offers the opposite of the current star state: a selection that is already
        // starred gets "mark as not starred".
        final boolean markAsStarred = !mailSelector.isSelectionStarred();
        menu.findItem(R.id.toggle_star).setTitle(markAsStarred ? R.string.mark_as_starred : R.string.mark_as_not_starred);
    }

    /**
     * Returns true when the item id matched one of the handled actions, and false otherwise so the
     * caller can process it. Every tracking call from this method carries no source label.
     */
    public boolean onActionItemClicked(MailListMenuActionHandler menuActionHandler, MailSelectorInterface mailSelector,
                                       long accountId, Folder folder, FolderType folderType, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.select_all) {
            mailSelector.setAllSelected(true);
            menuActionHandler.refreshActionMode();
            // This tracks after selecting all, so the reported ids cover the whole selection.
            callTracker(MailTrackerSections.MAILLIST_SELECT_ALL, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        } else if (itemId == R.id.deselect_all) {
            deselectAllAndCloseActionMode(menuActionHandler, mailSelector);
            // The ids are read after the selection was cleared, so the tracker receives whatever
            // the selector reports at that point.
            callTracker(MailTrackerSections.MAILLIST_DESELECT_ALL, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        } else if (itemId == R.id.delete) {
            // The selected ids are read for tracking only after deleteSelected has run.
            mailSelector.deleteSelected();
            callTracker(MailTrackerSections.MAILLIST_DELETE, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        } else if (itemId == R.id.reply) {
            // An empty label is passed because list actions carry no source label. The selection
            // is cleared and the action mode closed whether or not the reply went ahead.
            this.replyIfPossible(menuActionHandler.getActivity(), mailSelector, accountId, folderType, "");
            this.deselectAllAndCloseActionMode(menuActionHandler, mailSelector);
            return true;
        } else if (itemId == R.id.reply_all) {
            this.replyAllIfPossible(menuActionHandler.getActivity(), mailSelector, accountId, folderType, "");
            this.deselectAllAndCloseActionMode(menuActionHandler, mailSelector);
            return true;
        } else if (itemId == R.id.forward) {
            this.forwardIfPossible(menuActionHandler.getActivity(), mailSelector, accountId, folderType, "");
            this.deselectAllAndCloseActionMode(menuActionHandler, mailSelector);
            return true;
        } else if (itemId == R.id.resend) {
            this.resendIfPossible(menuActionHandler.getActivity(), mailSelector, accountId, folderType, "");
            this.deselectAllAndCloseActionMode(menuActionHandler, mailSelector);
            return true;
        } else if (itemId == R.id.move) {
            // This dereferences folder, so a null Folder fails here. The dialog then gets the
            // account and the current folder id.
            ChooseFolderDialogFragment.newInstance(accountId, folder.getFolderId()).show(
                    menuActionHandler.getChildFragmentManager(), "ChooseFolderDialogFragment");
            callTracker(MailTrackerSections.MOVE_MAILS_CLICK_ACTION_LIST, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        } else if (itemId == R.id.toggle_read) {
            // The flag passed is the negation of isSelectionUnread, which matches the title chosen
            // in prepareReadUnreadToggleMenuItem.
            persistentCommandEnqueuer.toggleUnread(mailSelector.getSelectedIds(), !mailSelector.isSelectionUnread());
            callTracker(MailTrackerSections.MAILLIST_TOGGLE_READ, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        } else if (itemId == R.id.mark_as_spam) {
            persistentCommandEnqueuer.setSpam(mailSelector.getSelectedIds(), true);
            // The plural is chosen from the selected count while the selection is still set; the
            // selection is cleared only after tracking.
            Toast.makeText(context, menuActionHandler.getResources().getQuantityString(R.plurals.messages_moved_toast,
                    mailSelector.getSelectedCount()), Toast.LENGTH_LONG).show();
            callTracker(MailTrackerSections.MAILLIST_MARK_AS_SPAM, accountId, folderType, mailSelector.getSelectedIds());
            mailSelector.setAllSelected(false);
            return true;
        } else if (itemId == R.id.mark_as_not_spam) {
            persistentCommandEnqueuer.setSpam(mailSelector.getSelectedIds(), false);
            Toast.makeText(context, menuActionHandler.getResources().getQuantityString(R.plurals.messages_moved_toast,
                    mailSelector.getSelectedCount()), Toast.LENGTH_LONG).show();
            callTracker(MailTrackerSections.MAILLIST_MARK_AS_NOT_SPAM, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        } else if (itemId == R.id.toggle_star) {
            // The flag is the negation of the current star state, mirroring the title chosen in
            // prepareStarMenuItem.
            persistentCommandEnqueuer.toggleStar(mailSelector.getSelectedIds(), !mailSelector.isSelectionStarred());
            callTracker(MailTrackerSections.MAILLIST_TOGGLE_STAR, accountId, folderType, mailSelector.getSelectedIds());
            return true;
        }
        return false;
    }

    private void deselectAllAndCloseActionMode(final @NonNull MailListMenuActionHandler menuActionHandler, final @NonNull MailSelectorInterface mailSelector) {
        mailSelector.setAllSelected(false);
        menuActionHandler.closeActionModeIfOpen(true);
    }

    /**
     * This variant records no labels; the overload below adds a label string and an empty list.
     */
    private void callTracker(final TrackerSection action, final long accountId, FolderType folderType, final Set<Long> selectedMailIds) {
        trackerHelper.trackMailAction(action, folderType, selectedMailIds, accountId);
    }

    private void callTracker(final TrackerSection action, final long accountId, FolderType folderType,
                             final Set<Long> selectedMailIds, final String labels) {
        trackerHelper.trackMailAction(action, folderType, selectedMailIds, accountId, labels, Collections.emptyList());
    }

    /**
     * Order list search takes priority over full text search. For example, isOrderList true gives
     * "source=tnt" without asking searchRepo; false with full text search enabled gives
     * "source=FTS"; otherwise "source=search".
     */
    private String getSourceLabel(long accountId, boolean isOrderList) {
        if (isOrderList) {
            return "source=tnt";
        }

        if (searchRepo.isFullTextSearchFeatureEnabled(accountId)) {
            return "source=FTS";
        }

        return "source=search";
    }

    /**
     * This mirrors onActionItemClicked for search results but differs in three ways: it closes the
     * action mode through mailListActionMode, it tags every tracking call with a source label, and
     * its spam actions show no toast and do not clear the selection.
     */
    public boolean onSearchActionItemClicked(FragmentActivity activity, MailSelectorInterface mailSelector,
                                             MailListActionMode mailListActionMode, long accountId, MenuItem item,
                                             FolderType folderType, boolean isOrderListSearch) {
        // The ids are read once, before any branch changes the selection, and reused for every
        // command and tracking call below.
        Set<Long> selectedIds = mailSelector.getSelectedIds();
        int itemId = item.getItemId();
        // The label is computed before the item id is matched, so searchRepo may be queried even
        // for unhandled items that return false.
        String labels = getSourceLabel(accountId, isOrderListSearch);
        if (itemId == R.id.select_all) {
            mailSelector.setAllSelected(true);
            mailListActionMode.refreshActionMode();
            callTracker(MailTrackerSections.MAILLIST_SELECT_ALL, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.deselect_all) {
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
            callTracker(MailTrackerSections.MAILLIST_DESELECT_ALL, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.delete) {
            mailSelector.deleteSelected();
            callTracker(MailTrackerSections.MAILLIST_DELETE, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.reply) {
            this.replyIfPossible(activity, mailSelector, accountId, folderType, labels);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
            return true;
        } else if (itemId == R.id.reply_all) {
            this.replyAllIfPossible(activity, mailSelector, accountId, folderType, labels);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
            return true;
        } else if (itemId == R.id.forward) {
            this.forwardIfPossible(activity, mailSelector, accountId, folderType, labels);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
            return true;
        } else if (itemId == R.id.resend) {
            this.resendIfPossible(activity, mailSelector, accountId, folderType, labels);
            mailSelector.setAllSelected(false);
            mailListActionMode.closeActionModeIfOpen(true);
            return true;
        } else if (itemId == R.id.toggle_read) {
            persistentCommandEnqueuer.toggleUnread(selectedIds, !mailSelector.isSelectionUnread());
            callTracker(MailTrackerSections.MAILLIST_TOGGLE_READ, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.mark_as_spam) {
            persistentCommandEnqueuer.setSpam(selectedIds, true);
            callTracker(MailTrackerSections.MAILLIST_MARK_AS_SPAM, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.mark_as_not_spam) {
            persistentCommandEnqueuer.setSpam(selectedIds, false);
            callTracker(MailTrackerSections.MAILLIST_MARK_AS_NOT_SPAM, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.toggle_star) {
            persistentCommandEnqueuer.toggleStar(selectedIds, !mailSelector.isSelectionStarred());
            callTracker(MailTrackerSections.MAILLIST_TOGGLE_STAR, accountId, folderType, selectedIds, labels);
            return true;
        } else if (itemId == R.id.move) {
            // No Folder is passed to this method, so the dialog receives -1L in place of a folder
            // id.
            ChooseFolderDialogFragment.newInstance(
                    accountId, -1L).show(activity.getSupportFragmentManager(), "ChooseFolderDialogFragment");
            callTracker(MailTrackerSections.MOVE_MAILS_CLICK_ACTION_LIST, accountId, folderType, selectedIds, labels);
            return true;
        }
        return false;
    }

    /**
     * This acts only when exactly one mail is selected; with zero or several, nothing is tracked
     * and no compose screen opens. The single id is taken from the set's iterator.
     */
    private void forwardIfPossible(FragmentActivity activity, MailSelectorInterface mailSelector,
                                   long accountId, FolderType folderType, String labels) {
        if (mailSelector.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_FORWARD, folderType, mailSelector.getSelectedIds(),
                    accountId, labels, Collections.emptyList());
            mailComposeStarter.startForwardMessage(activity, mailSelector.getSelectedIds().iterator().next());
        }
    }

    /**
     * This has the same single-selection guard as forward, and it tracks before the resend compose
     * screen starts.
     */
    private void resendIfPossible(FragmentActivity activity, MailSelectorInterface mailSelector,
                                  long accountId, FolderType folderType, String labels) {
        if (mailSelector.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_RESEND, folderType, mailSelector.getSelectedIds(),
                    accountId, labels, Collections.emptyList());
            mailComposeStarter.startResendMessage(activity, mailSelector.getSelectedIds().iterator().next());
        }
    }

    /**
     * This has the same single-selection guard as forward, and it tracks MAILLIST_REPLY_ALL before
     * starting compose.
     */
    private void replyAllIfPossible(FragmentActivity activity, MailSelectorInterface mailSelector,
                                    long accountId, FolderType folderType, String labels) {
        if (mailSelector.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_REPLY_ALL, folderType, mailSelector.getSelectedIds(),
                    accountId, labels, Collections.emptyList());
            mailComposeStarter.startReplyAllMessage(activity, mailSelector.getSelectedIds().iterator().next());
        }
    }

    /**
     * This has the same single-selection guard as forward. prepareMenu normally hides reply for
     * multiple selections, so this guard also covers calls made with a stale menu.
     */
    private void replyIfPossible(FragmentActivity activity, MailSelectorInterface mailSelector,
                                 long accountId, FolderType folderType, String labels) {
        if (mailSelector.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_REPLY, folderType, mailSelector.getSelectedIds(),
                    accountId, labels, Collections.emptyList());
            mailComposeStarter.startReplyMessage(activity, mailSelector.getSelectedIds().iterator().next());
        }
    }

}
