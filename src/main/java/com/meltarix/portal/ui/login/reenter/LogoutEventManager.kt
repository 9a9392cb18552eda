/*
 * Turns forced-logout signals into notifications and dialogs. Either onLogoutReceived overload
 * shows an enter-password notification and then posts a ForceLogoutEvent on the default EventBus.
 * handleForceLogoutEvent takes such an event together with a FragmentActivity, resolves the
 * account by user name and picks a handler by error code: 21 means locked, 22 means corrupted, and
 * any other code means a wrong password. Each handler shows its dialog only when no fragment with
 * the same tag exists. Its monitoring event and tracking call run every time.
 */
package com.meltarix.portal.ui.login.reenter

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.dialog.AccountLockedDialogFragment
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class LogoutEventManager(
    private val trackerHelper: Tracker,
    private val preferences: Preferences,
    private val mailAppMonProxy: MailAppMonProxy,
    private val enterPasswordNotificationManager: EnterPasswordNotificationManager
) {

    fun handleForceLogoutEvent(event: ForceLogoutEvent, fragmentActivity: FragmentActivity) {
        // This is logged before any check, so it also appears for events without a user name.
        Timber.w("ForceLogout called for reason: %s", event.errorCode)
        val userName = event.userName
        if (userName != null) {
            // If no account matches the name, the method returns without logging or showing
            // anything.
            val account = preferences.getAccountByName(userName, null)
            if (account != null) {
                val supportFragmentManager = fragmentActivity.supportFragmentManager
                // For example, code 21 shows the locked dialog, 22 the corrupted-account dialog,
                // and a code such as 0 the wrong-password dialog.
                when (event.errorCode) {
                    ERROR_CODE_USER_LOCKED -> handleUserLocked(
                        supportFragmentManager,
                        account,
                        fragmentActivity
                    )
                    ERROR_CODE_ACCOUNT_CORRUPTED -> handleTokenNotDecryptable(
                        supportFragmentManager,
                        account
                    )
                    else -> handlePasswordWrong(supportFragmentManager, account)
                }
            }
        } else {
            Timber.w("Trying to display an force logout error message without supplying an account.")
        }
    }

    private fun handlePasswordWrong(fragmentManager: FragmentManager, account: Account) {
        mailAppMonProxy.sendEvent(AppMonEvents.USER_PASSWORD_WRONG)
        // The tag check stops repeated events from stacking dialogs, but the monitoring event
        // above and the tracking below still fire on every event.
        if (fragmentManager.findFragmentByTag(LoginFailedDialogFragment.WRONG_PASSWORD_TAG) == null) {
            LoginFailedDialogFragment.newInstance(account)
                .show(fragmentManager, LoginFailedDialogFragment.WRONG_PASSWORD_TAG)
        }
        trackerHelper.callTracker(account.id, MailTrackerSections.LOGIN_FAILED_INVALID_PASSWORD)
    }

    private fun handleTokenNotDecryptable(fragmentManager: FragmentManager, account: Account) {
        mailAppMonProxy.sendEvent(AuthAppMonEvents.USER_ACCOUNT_CORRUPTED)
        // The tag passed to show must match this lookup string, or duplicates would no longer be
        // detected.
        if (fragmentManager.findFragmentByTag("CorruptedAccountDialogFragment") == null) {
            CorruptedAccountDialogFragment.newInstance(account)
                .show(fragmentManager, "CorruptedAccountDialogFragment")
        }
        trackerHelper.callTracker(account.id, MailTrackerSections.LOGIN_FAILED_CORRUPTED_ACCOUNT)
    }

    private fun handleUserLocked(
        fragmentManager: FragmentManager,
        account: Account,
        fragmentActivity: FragmentActivity
    ) {
        // Unlike the other two handlers, this one sends the monitoring event after showing the
        // dialog.
        if (fragmentManager.findFragmentByTag("AccountLockedDialogFragment") == null) {
            AccountLockedDialogFragment.newInstance(account.brand, fragmentActivity)
                .show(fragmentManager, "AccountLockedDialogFragment")
        }
        mailAppMonProxy.sendEvent(AppMonEvents.USER_LOCKED)
        trackerHelper.callTracker(account.id, MailTrackerSections.LOGIN_FAILED_ACCOUNT_LOCKED)
    }

    fun onLogoutReceived(accountId: AccountId, reason: Int) {
        // The login name of the account found by uuid is used both as the event's user name and
        // for the notification lookup.
        val account = preferences.getAccount(accountId.uuid)!!
        val mailAddress = account.loginName
        val event = ForceLogoutEvent(mailAddress, reason)
        // The notification is shown before posting, so it appears whether or not anything handles
        // the event.
        showNotification(mailAddress!!)
        EventBus.getDefault().post(event)
    }

    /**
     * Variant for callers that only have a login name; the event is posted even if no account
     * matches that name.
     */
    fun onLogoutReceived(loginName: String, reason: Int) {
        val event = ForceLogoutEvent(loginName, reason)
        showNotification(loginName)
        EventBus.getDefault().post(event)
    }

    private fun showNotification(mailAddress: String) {
        Timber.w("showNotification called for account: %s", mailAddress)
        // When no account matches, no notification is shown and only the log line remains.
        val account = preferences.getAccountByName(mailAddress, null)
        if (account != null) {
            enterPasswordNotificationManager.showNotification(account)
        }
    }

    private companion object {
        /**
         * These values are compared against event.errorCode in handleForceLogoutEvent.
         */
        const val ERROR_CODE_USER_LOCKED = 21
        const val ERROR_CODE_ACCOUNT_CORRUPTED = 22
    }
}
