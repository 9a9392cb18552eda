package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy
import timber.log.Timber

/**
 * Smart categories (OneInbox) reach accounts in stages: an account that granted the smart inbox
 * is in the roll-out when its fixed place (0 to 99, from its uuid) lies below the share the config
 * service set (SmartInboxConfigBlock). Until a share arrives, no account is in. The check runs
 * again whenever one of its inputs arrives: the mobile context, the share, the account's permissions.
 */
class OneInboxRampUpManager(
    private val preferences: Lazy<SharedPreferences>,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
) {

    fun isAccountInRampUp(account: Account): Boolean {
        val percentage = preferences.get().getInt(SmartInboxConfigBlock.KEY_ONE_INBOX_RAMP_UP_PERCENTAGE, 0)
        if (percentage <= 0) return false
        val permission = smartInboxPermissionStore.readPermission(account.uuid, PermissionType.SI_SMART_INBOX)
        if (permission?.state != PermissionStatus.VALID) return false
        return Math.floorMod(account.uuid.hashCode(), 100) < percentage
    }

    /** Switches smart categories on for [account] once it is in the roll-out. */
    fun activateIfInRampUp(account: Account, preferences: Preferences) {
        if (account.isOneInboxActive || !isAccountInRampUp(account)) return
        Timber.d("Account %s reached the OneInbox roll-out", account.uuid)
        account.isOneInboxActive = true
        account.save(preferences)
    }
}
