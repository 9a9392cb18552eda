package com.meltarix.portal.mail.maillist.view;

/**
 * The parent of the mail list and its sibling screens: the account selected in the drawer, or
 * null with none (or the unified inbox).
 */
public interface SelectedAccountIdProvider {
    Long getSelectedAccountId();
}
