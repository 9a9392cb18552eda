/*
 * Base activity for account-bound screens that runs shared lifecycle work through abstract
 * delegates supplied by subclasses. On create it may block screenshots and opens a billing
 * connection, which it closes again on destroy. On resume it subscribes to event callbacks, enters
 * the account, checks the pin lock and logs a breadcrumb, and on pause it unsubscribes.
 * Interception screens are launched for a result, and a flag tracks them across recreation through
 * the saved state. Key sync reads the password delegate, opens a password dialog when no password
 * is known, then stores what was entered and tries the sync again.
 */
package com.meltarix.portal.android.mail.commons

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.android.pgp.keychain.PublicKeySync
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment
import com.meltarix.portal.android.commons.R
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Level
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.model.Folder

import java.util.Date

import timber.log.Timber

abstract class AccountAwareActivity : AppCompatActivity(), PublicKeySync, BillingClientStateListener {

    /**
     * Cached for one account; getPassHandlerDelegate replaces it when accountId changes, and
     * setPrivateKeyPasswordDelegate can set it directly.
     */
    private var passHandlerDelegate: PrivateKeyPasswordDelegate? = null
    /**
     * True from launching the interception activity until its result returns; saved and restored
     * so a recreated activity still knows one is open.
     */
    private var isInterceptionHandlingInProgress = false

    protected var billingClient: BillingClient? = null
    /**
     * Set only by the billing callbacks: true after setup reports OK, false again on disconnect.
     */
    protected var isBillingSupported = false

    var folder: Folder = Folder.Invalid

    /**
     * Toolbar found by [getToolbarId] in [setupToolbar] and set as action bar there.
     * Null if the layout has none.
     */
    var toolbar: MaterialToolbar? = null
        private set

    // -333 means no account
    var accountId = -333L

    open fun getViewForSnackbar(): View? = window.decorView

    /**
     * Reuses the cached delegate when its account matches, or when no account is set; otherwise
     * builds one for accountId and caches it. Example: cached for account 5 with accountId now 7
     * gives a new delegate for 7, while accountId -333 keeps the one for 5.
     */
    protected fun getPassHandlerDelegate(): PrivateKeyPasswordDelegate {
        val delegate = passHandlerDelegate
        if (delegate != null && (accountId == -333L || delegate.accountId == accountId)) {
            return delegate
        } else {
            val newDelegate = PrivateKeyPasswordDelegate(this, accountId)
            passHandlerDelegate = newDelegate
            return newDelegate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so the flag is already set when fragments restored there
        // run; a fresh start has no bundle and gets false.
        isInterceptionHandlingInProgress =
            savedInstanceState?.getBoolean(INTERCEPTION_IN_PROGRESS_KEY, false) ?: false
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window out of screenshots and the recents preview, and setting it
        // here applies it before any content is drawn.
        if (!activityDelegate.areScreenshotsEnabled()) {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // The connection result comes back to this activity through onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient = BillingClient.newBuilder(applicationContext)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
        billingClient?.startConnection(this)

        activityDelegate.calculateDeviceInfo(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the subclass onCreate has set its content view, so the toolbar id can be
        // found.
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Starts here are paired with stops in onStop under the same check.
        if (activityDelegate.useAGOFTracking(this) == true) {
            reachTracker.onActivityStart()
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume and removed in onPause, so the callbacks reach this activity
        // only while it is resumed; each one forwards to the activity.
        eventBusDelegate.registerForInterceptionFetchedEvent(
            object : EventBusDelegateCallback {
                override fun performKeySyncEvent(event: PgpKeySyncResultEvent) {
                    this@AccountAwareActivity.performKeySyncEvent(event)
                }

                override fun showInterception(url: String, accountUuid: String) {
                    this@AccountAwareActivity.showInterception(url, accountUuid)
                }

                override fun isActivityFinishing(): Boolean {
                    return this@AccountAwareActivity.isFinishing
                }

                override fun getFragmentActivity(): FragmentActivity {
                    return this@AccountAwareActivity
                }

                override fun getViewForSnackbar(): View? {
                    return this@AccountAwareActivity.getViewForSnackbar()
                }
            }
        )

        enterAccount()
        checkIsLocked()
        activityDelegate.resetShortcutBadgeCount()
        // Checked after the callback above is registered, so a sticky event found here has a
        // receiver.
        eventBusDelegate.checkForStickyInterceptionFetchedEvent()
        activityDelegate.updateConfig()
        addBreadcrumb()
        if (activityDelegate.isForceAppUpdateEnabled() == true) {
            activityDelegate.checkForUpdateAvailability(this)
        }
    }

    override fun onPause() {
        super.onPause()
        eventBusDelegate.unregister()
    }

    override fun onStop() {
        super.onStop()
        if (activityDelegate.useAGOFTracking(this) == true) {
            reachTracker.onActivityStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the reference is cleared, a late onBillingSetupFinished skips the inventory
        // update.
        billingClient?.endConnection()
        billingClient = null
    }

    public override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Both save overloads write the same flag, so it survives whichever one the system calls.
        outState.putBoolean(INTERCEPTION_IN_PROGRESS_KEY, isInterceptionHandlingInProgress)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(INTERCEPTION_IN_PROGRESS_KEY, isInterceptionHandlingInProgress)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Force-update codes are checked first, so a code that also matches a later branch goes to
        // the update handler; other codes get only the super call.
        if (activityDelegate.isForceAppUpdateRequest(requestCode)) {
            activityDelegate.handleAppUpdateResult(resultCode, activity = this)
        } else if (requestCode == INTERCEPTION_ACTIVITY_REQUEST_CODE) {
            // Cleared for any result code once the interception activity returns.
            isInterceptionHandlingInProgress = false
        } else if (activityDelegate.isPGPSetupRequest(requestCode)) {
            // The result is dropped when no PGP setup fragment is found.
            activityDelegate.getPGPSetupFinishedFragment(
                supportFragmentManager
            )?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The menu key toggles the toolbar overflow and consumes the event; with no toolbar, or
        // for any other key, default handling runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            val toolbar = toolbar
            if (toolbar != null) {
                if (toolbar.isOverflowMenuShowing()) {
                    toolbar.hideOverflowMenu()
                } else {
                    toolbar.showOverflowMenu()
                }
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    @CallSuper
    protected open fun setupToolbar() {
        // Set action bar
        toolbar = findViewById(getToolbarId())
        val toolbar = toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)

            val ab = supportActionBar
            if (ab != null) {
                ab.setHomeButtonEnabled(true)
                ab.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    protected fun checkIsLocked() {
        pinLockManager.showPinLockIfNeeded(this)
    }

    /**
     * True while an interception launched here is open or the event bus still holds one not yet
     * shown.
     */
    protected fun interceptionHandlingInProgress(): Boolean {
        return isInterceptionHandlingInProgress ||
            eventBusDelegate.hasPendingInterception()
    }

    override fun onKeySync(
        accountId: Long,
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        // Without a password the dialog opens, and its result reaches onPasswordEntered, which
        // calls this method again.
        val password = getPassHandlerDelegate().privateKeyPassword
        if (password != null) {
            activityDelegate.startPgPSyncAction(
                this,
                password,
                accountId,
                requestFeedback,
                isImportPublicKey
            )
        } else {
            onAskForPrivateKeyPassword(false, requestFeedback, isImportPublicKey)
        }
    }

    override fun onPasswordEntered(
        password: String?,
        shouldStore: Boolean,
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        if (password == null) {
            onAskForPrivateKeyPassword(false, requestFeedback, isImportPublicKey)
        } else {
            // The retry uses the activity's accountId, not the one passed to the earlier
            // onKeySync, and asks again if the delegate still returns no password.
            getPassHandlerDelegate().onPrivateKeyPasswordEntered(
                password,
                shouldStore,
                requestFeedback,
                -1,
                isImportPublicKey
            )
            onKeySync(accountId, requestFeedback, isImportPublicKey)
        }
    }

    override fun onCancelPrivateKeyPassword(
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        Timber.w("showNoPasswordSnackbar")
        // The retry action clears any stored password before reopening the dialog, so the next
        // attempt cannot reuse it.
        showSnackbar(R.string.pgp_error_wrong_password) {
            getPassHandlerDelegate().setPrivateKeyPassword(null)
            onAskForPrivateKeyPassword(false, requestFeedback, isImportPublicKey)
        }
    }

    fun setPrivateKeyPasswordDelegate(delegate: PrivateKeyPasswordDelegate) {
        passHandlerDelegate = delegate
    }

    protected open fun performKeySyncEvent(result: PgpKeySyncResultEvent) {
        // Actions 1 to 4 open the dialog with feedback requested: 1 and 2 show an error, 3 and 4
        // do not, and 2 and 4 mark a public-key import. Action 5 always shows the message; any
        // other action shows it only when showError allows.
        when (result.action) {
            1 -> {
                onAskForPrivateKeyPassword(true, true, false)
            }
            3 -> {
                onAskForPrivateKeyPassword(false, true, false)
            }
            2 ->
                onAskForPrivateKeyPassword(true, true, true)
            4 ->
                onAskForPrivateKeyPassword(false, true, true)
            5 -> {
                showSnackbar(result.message)
            }
            else -> {
                if (showError(result)) {
                    showSnackbar(result.message)
                }
            }
        }
    }

    protected fun onAskForPrivateKeyPassword(
        showError: Boolean,
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        // The tag check keeps a second dialog from opening over one already shown.
        if (supportFragmentManager.findFragmentByTag("EnterPasswordDialogFragment") == null) {
            val dialog = EnterPasswordDialogFragment.newInstance(
                accountId,
                showError,
                true,
                requestFeedback,
                isImportPublicKey
            )
            dialog.show(supportFragmentManager, "EnterPasswordDialogFragment")
        }
    }

    private fun addBreadcrumb() {
        activityDelegate.addCrashManagerBreadcrumb(
            GenericBreadcrumb(
                Level.INFO, Date(), Type.NAVIGATION,
                screenName, "Activity#onResume()"
            )
        )
    }

    fun enterAccount() {
        // Skipped while accountId holds the no-account value.
        if (accountId != -333L) {
            activityDelegate.onAccountEntered(accountId)
        }
    }

    private fun showInterception(url: String, accountUid: String) {
        // Set before launching so interceptionHandlingInProgress reports true at once.
        isInterceptionHandlingInProgress = true
        startActivityForResult(
            activityDelegate.getInterceptionDialogActivityIntent(
                this,
                url,
                accountUid
            ),
            INTERCEPTION_ACTIVITY_REQUEST_CODE
        )
        // avoid bounce animation on startActivity
        overridePendingTransition(0, 0)
    }

    /**
     * Example: message 1 without feedback gives true, message -1 gives false whatever the feedback
     * flag, and message 7 needs feedback requested.
     */
    private fun showError(result: PgpKeySyncResultEvent): Boolean =
        result.message != -1 &&
            (result.isFeedbackRequested || result.message == 1)

    private fun showSnackbar(
        @StringRes messageResource: Int,
        onRetryClickListener: View.OnClickListener? = null
    ) {
        // Nothing is shown when there is no view; a retry action is added only when a listener is
        // given.
        getViewForSnackbar()?.let {
            activityDelegate.createSnackbar(it, messageResource, Snackbar.LENGTH_LONG)
                .also { snackbar ->
                    if (onRetryClickListener != null) {
                        snackbar.setAction(R.string.retry_action, onRetryClickListener)
                    }
                }
                .show()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any code other than OK leaves isBillingSupported false and skips the inventory update.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        isBillingSupported = true
        billingClient?.let {
            userInventoryDelegate.updateUserInventoryIfNeeded(it)
        }
    }

    override fun onBillingServiceDisconnected() {
        isBillingSupported = false
    }

    @IdRes
    abstract fun getToolbarId(): Int

    abstract fun getPreferences(): PreferencesInterface

    abstract val pinLockManager: PinLockManagerModuleAdapter

    abstract val eventBusDelegate: EventBusDelegate

    abstract val activityDelegate: AccountAwareActivityDelegate

    abstract val userInventoryDelegate: UserInventoryDelegate

    abstract val reachTracker: ReachTracker
    abstract val screenName: String
    abstract fun getTrackerHelper(): Tracker

    companion object {
        const val INTERCEPTION_IN_PROGRESS_KEY = "INTERCEPTION_IN_PROGRESS"
        /**
         * Matched in onActivityResult to recognise the return of the interception activity.
         */
        private const val INTERCEPTION_ACTIVITY_REQUEST_CODE = 6666
    }
}
