package com.meltarix.portal.ui.maillist.view;

import androidx.annotation.NonNull;
import java.util.Set;

/**
 * The selection of a mail list as the multi-select actions see it: which mails are selected and
 * what they have in common, and the actions on the whole selection.
 */
public interface MailSelectorInterface {
    void setSelected(long mailId, boolean selected);

    boolean isSelected(long mailId);

    boolean noneSelected();

    boolean allSelected();

    void setAllSelected(boolean selected);

    int getSelectedCount();

    @NonNull
    Set<Long> getSelectedIds();

    boolean isSelectionUnread();

    boolean isSelectionStarred();

    boolean isSelectionEncrypted();

    boolean isEverySelectionInSent();

    boolean isEverySelectionInSpam();

    /** Deletes the selected mails, asking first when the user wants to be asked. */
    void deleteSelected();
}
