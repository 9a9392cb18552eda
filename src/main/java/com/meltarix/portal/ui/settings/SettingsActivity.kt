/*
 * Runs the settings overview screen, which lists the accounts, links to general settings and
 * account login, and shows an in-app update row. The row's look follows the update state held by
 * SettingsViewModel. onCreate injects dependencies, inflates the layout, wires the adapter,
 * toolbar and click listeners, then starts observing the view model's LiveData. User actions
 * (account clicks, removal confirmation, update row taps) call into the view model, and its
 * LiveData results come back through the handlers registered in observeViewModel. onResume re-runs
 * the pin lock check, screen tracking and the update availability check each time the screen
 * returns.
 */
package com.meltarix.portal.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStalenessHelper
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.settings.customview.SettingsItemWithIndicator
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModel
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory
import androidx.appcompat.app.AppCompatActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

class SettingsActivity :
    AppCompatActivity(),
    SettingsAccountAdapter.Listener,
    ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener {

    @Inject
    internal lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var pinLockManager: PinLockManager

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory

    @Inject
    internal lateinit var inAppUpdateSnackbarHelper: InAppUpdateSnackbarHelper

    /**
     * Created on first access, which needs settingsViewModelFactory to be injected already. The
     * first access is in observeViewModel, which runs only after inject in onCreate.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, settingsViewModelFactory)[SettingsViewModel::class.java]
    }

    /**
     * Created in setupAccountsAdapter; stays null before onCreate reaches that step, hence the
     * safe call in handleAccounts.
     */
    private var accountsAdapter: SettingsAccountAdapter? = null
    /**
     * Holds the dialog currently shown for an account deletion so a later false progress value can
     * dismiss it.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null

    /**
     * These views are looked up on first access, so none may be touched before setContentView in
     * onCreate.
     */
    private val inAppUpdateView: SettingsItemWithIndicator by lazyBindView(R.id.settings_in_app_update_row)
    private val generalSettingsTextView: TextView by lazyUnsync { findViewById(R.id.settings_general_settings) }
    private val accountList: RecyclerView by lazyUnsync { findViewById(R.id.settings_account_list) }
    private val addAccountTextView: TextView by lazyUnsync { findViewById(R.id.settings_add_account) }
    private val rootView: View by lazyUnsync { findViewById(R.id.settings_container) }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires. Accounts are reloaded only on RESULT_OK; a cancelled
     * account screen leaves the list as is.
     */
    private val accountClickedLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                viewModel.getAccounts()
            }
        }

    private fun observeViewModel() {
        viewModel.inAppUpdateAvailability.observe(this, this::showUpdateAvailable)
        viewModel.inAppUpdateStatusListener.observe(this, this::handleAppUpdateProgress)
        // Wrapped events are acted on only when getContentIfNotHandled returns a value; a null
        // LiveData value or a null content is skipped.
        viewModel.openMailCompose.observe(this) {
            it?.getContentIfNotHandled()?.let(this::handleOpenMailCompose)
        }
        viewModel.accounts.observe(this, this::handleAccounts)
        viewModel.accountDeletionProgress.observe(this) {
            it?.getContentIfNotHandled()?.let(this::handleAccountDeletionProgress)
        }
        viewModel.networkConnectionError.observe(this) {
            it?.getContentIfNotHandled()?.let { showNetworkNotAvailableError() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads the lateinit fields or the lazy viewModel, otherwise they
        // are uninitialized.
        ComponentProvider.getApplicationComponent().inject(this)

        // FLAG_SECURE blocks screenshots and screen capture of this window unless the app allows
        // screenshots.
        if (!MailApplication.isScreenshotsEnabled()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Must precede the setup calls, since they resolve views with findViewById.
        setContentView(R.layout.settings_layout)

        setupAccountsAdapter()
        setupToolbar()
        setListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        pinLockManager.showPinLockIfNeeded(this)

        // Tracked on every resume, not only on first creation.
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW)

        // Re-checked on each resume, so the update row can appear or disappear after returning
        // from another screen.
        viewModel.checkIfFlexibleUpdateIsAvailable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // 901 is the request code of the in-app update flow, result code 1 means the update failed
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are tested top to bottom and only the first match runs; any other request or
        // result code is ignored.
        when {
            // A purchase result carrying data is forwarded unchanged to this activity's caller and
            // the screen closes. A purchase result with null data falls through, and nothing
            // happens.
            requestCode == REQUEST_CODE_IAP_PURCHASE && data != null -> {
                setResult(RESULT_OK, data)
                finish()
            }

            requestCode == 901 && resultCode == RESULT_OK -> {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_POSITIVE_EVENT)
            }

            requestCode == 901 && resultCode == RESULT_CANCELED -> {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_DISMISS_EVENT)
            }

            requestCode == 901 && resultCode == 1 -> {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_FAILED)
            }
        }
    }

    /**
     * true builds and shows a new progress dialog; false dismisses the stored one, if any, and
     * clears the reference.
     */
    private fun handleAccountDeletionProgress(showProgress: Boolean) {
        if (showProgress) {
            progressDialogFragment = ProgressDialogFragment.newInstance(R.string.account_settings_removing_account)
            progressDialogFragment!!.show(supportFragmentManager, "progressdialog")
        } else {
            progressDialogFragment?.dismiss()
            progressDialogFragment = null
        }
    }

    private fun setupAccountsAdapter() {
        accountsAdapter = SettingsAccountAdapter(this)
        accountList.adapter = accountsAdapter
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // A null action bar, for example if the toolbar is missing, leaves the up button and title
        // unset without failing.
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.settings)
        }
    }

    private fun setListeners() {
        generalSettingsTextView.setOnClickListener {
            startActivity(Intent(this, GeneralSettingsActivity::class.java))
        }

        addAccountTextView.setOnClickListener {
            tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_ADD_ACCOUNT)
            startActivity(LoginIntentHandler.getIntent(this, Source.SETTINGS))
        }
    }

    /**
     * Rewrites title, icon, tint and click action on every call. Example: row GONE and
     * isUpdateAvailable true gives VISIBLE with wasVisible false, so the show pixel fires once. A
     * second call while still available finds the row already visible and fires no pixel.
     */
    private fun showUpdateAvailable(updateAvailability: UpdateAvailabilityState) {
        with(inAppUpdateView) {
            title = this@SettingsActivity.getString(R.string.settings_in_app_update_available)
            setIndicatorIcon(R.drawable.ic_in_app_update_dot)
            // The dot's colour depends on how stale the installed version is, as mapped by
            // UpdateStalenessHelper.
            indicatorIconTint = UpdateStalenessHelper.getColorForStaleness(updateAvailability.staleness)
            setOnClickListener {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_SETTINGS_OVERVIEW_CLICK)
                viewModel.startFlexibleUpdateIfAvailable(this@SettingsActivity)
            }

            val wasVisible = inAppUpdateView.visibility == View.VISIBLE
            inAppUpdateView.visibility = if (updateAvailability.isUpdateAvailable) View.VISIBLE else View.GONE
            if (inAppUpdateView.visibility == View.VISIBLE && !wasVisible) {
                viewModel.trackPixels(MailTrackerSections.IN_APP_UPDATE_SETTINGS_OVERVIEW_SHOW)
            }
        }
    }

    private fun showUpdateInProgressAnimation() {
        with(inAppUpdateView) {
            visibility = View.VISIBLE
            title = getString(R.string.settings_in_app_update_in_progress)
            // The row is not clickable while the download is running.
            setOnClickListener(null)
            // Drawables are compared by constantState so repeated IN_PROGRESS updates do not reset
            // and restart the animation. The icon is replaced only when it is not already the
            // loading animation.
            if (indicatorIcon?.drawable?.constantState != ContextCompat.getDrawable(
                    this@SettingsActivity,
                    R.drawable.animated_ic_loading
                )?.constantState
            ) {
                setIndicatorIcon(R.drawable.animated_ic_loading)
                indicatorIconTint = R.color.success
                startIndicatorIconAnimation()
            }
        }
    }

    /**
     * Both this row's click and the snackbar action in handleAppUpdateProgress lead to
     * completeInAppUpdate.
     */
    private fun showInAppUpdateDone() {
        with(inAppUpdateView) {
            visibility = View.VISIBLE
            title = this@SettingsActivity.getString(R.string.settings_in_app_update_success_title)
            subtitle = this@SettingsActivity.getString(R.string.settings_in_app_update_success_description)

            // Same constantState check as the progress row, so repeated DOWNLOADED updates keep
            // the running done animation.
            if (indicatorIcon?.drawable?.constantState != ContextCompat.getDrawable(
                    this@SettingsActivity,
                    R.drawable.animated_ic_done
                )?.constantState
            ) {
                setIndicatorIcon(R.drawable.animated_ic_done)
                indicatorIconTint = R.color.success
                startIndicatorIconAnimation()
            }

            setOnClickListener {
                viewModel.completeInAppUpdate()
            }
        }
    }

    private fun handleOpenMailCompose(feedbackText: String) {
        startActivity(MailFeedbackIntentHelper().getFeedbackIntent(this, feedbackText))
    }

    private fun handleAccounts(accounts: List<SettingsAccountAdapter.Item>) {
        // With no accounts left, login starts in a cleared new task, which removes this activity
        // too. The return skips the adapter update.
        if (accounts.isEmpty()) {
            val intent = LoginIntentHandler.getIntent(this, Source.SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            return
        }

        accountsAdapter?.setAccounts(accounts)
    }

    /**
     * Statuses other than DOWNLOADED, IN_PROGRESS, FAILED and CANCELED leave the row unchanged.
     */
    private fun handleAppUpdateProgress(updateStatus: UpdateStatus) {
        when (updateStatus) {
            UpdateStatus.DOWNLOADED -> {
                showInAppUpdateDone()
                inAppUpdateSnackbarHelper.popupSnackbarForCompleteUpdate(rootView) {
                    viewModel.completeInAppUpdate()
                }
            }

            UpdateStatus.IN_PROGRESS -> {
                showUpdateInProgressAnimation()
            }

            UpdateStatus.FAILED -> {
                inAppUpdateSnackbarHelper.popupSnackbarForUpdateFailed(rootView)
                // Restores the available-update row from the last known availability. If none has
                // been emitted yet, the row keeps its failed-progress look.
                val updateAvailability = viewModel.inAppUpdateAvailability.value
                if (updateAvailability != null) {
                    showUpdateAvailable(updateAvailability)
                }
            }

            UpdateStatus.CANCELED -> {
                // The row is hidden first; the fresh availability check shows it again through the
                // observer if an update is still offered.
                inAppUpdateView.visibility = View.GONE
                viewModel.checkIfFlexibleUpdateIsAvailable()
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun showNetworkNotAvailableError() {
        ColoredSnackbar.make(rootView, R.string.toast_no_connection, Snackbar.LENGTH_LONG).show()
    }

    override fun onAccountClicked(accountUuid: String) {
        val intent = Intent(this, AccountSettingsActivity::class.java)
        // The account is passed under the "ACCOUNT_UUID" extra key. Launching through
        // accountClickedLauncher lets a RESULT_OK reply reload the list.
        intent.putExtra("ACCOUNT_UUID", accountUuid)
        accountClickedLauncher.launch(intent)
    }

    /**
     * Only tracks and asks for confirmation; deletion starts in onAccountRemovalConfirmed once the
     * dialog calls back.
     */
    override fun onAccountRemoveClicked(accountId: Long, accountUuid: String, accountEmail: String) {
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_REMOVE_ACCOUNT)
        ConfirmRemovalAccountDialogFragment
            .newInstance(accountUuid, accountEmail)
            .show(supportFragmentManager, "dialog_remove_account")
    }

    override fun onAccountRemovalConfirmed(accountUuid: String) {
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CONFIRM)
        // Deletion progress comes back through accountDeletionProgress, which shows and hides the
        // progress dialog.
        viewModel.deleteAccount(accountUuid)
    }

    override fun onAccountRemovalCanceled(accountUuid: String) {
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CANCEL)
    }

    companion object {
        /**
         * Matched in onActivityResult to forward a purchase result to this activity's caller.
         */
        const val REQUEST_CODE_IAP_PURCHASE = 100
    }
}
