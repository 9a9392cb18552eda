/*
 * Shows one online-storage account's details screen, with three sections (identity, storage quota
 * and an optional upgrade offer), each rendered into its own ComposeView. onCreate first resolves
 * the account: it tries the launch intent, then the saved state, then the manager's selected
 * account, and finishes if none is found; only then are the three sections built. Quota data is
 * loaded on an IO thread through RxJava and delivered back on the main thread. Account deletion
 * goes through the view model: a tap shows a progress dialog, the view model's LiveData delivers a
 * deletion URL, and the result of the launched deletion activity tells the view model to remove
 * the account. Two flags kept in the instance state stop a recreated activity from downloading
 * user info again and from reopening the upselling screen.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * All injected fields below are filled by the application component inside onCreate, so none of
 * them may be read before that call.
 */
class AccountInfoActivity : AccountStateAwareActivity() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var quotaNotificationBuilder: QuotaNotificationBuilder

    @Inject
    lateinit var viewModelFactory: AccountInfoActivityViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    /**
     * Each view is looked up on first access, which happens only after setContentView in onCreate
     * has inflated the layout.
     */
    private val accountInfoView: ComposeView by lazy { findViewById(R.id.accountInfo) }
    private val storageInfoView: ComposeView by lazy { findViewById(R.id.storageInfo) }
    private val upgradeInfoView: ComposeView by lazy { findViewById(R.id.upgradeInfo) }
    /**
     * Read once from the host API in onCreate and passed to the AccountInfo composable as its
     * management flag.
     */
    private var isAccountManagementAllowed: Boolean = false
    /**
     * Stays null only when no account could be resolved, and in that case the activity finishes;
     * the setup methods assert non-null with !!.
     */
    private var account: OnlineStorageAccount? = null
    /**
     * Kept so onDestroy can dispose the pending user-info load before its callback touches the
     * views of a destroyed activity.
     */
    private var getUserInfoDisposable: Disposable? = null
    /**
     * Registered inside onCreate because the Activity Result API requires registration before the
     * activity reaches the started state.
     */
    private lateinit var accountDeletionActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var viewModel: AccountInfoViewModel
    /**
     * Survives recreation through the saved state. When true, setupStorageInfo reuses the
     * communicator's lastUserInfo instead of downloading again.
     */
    private var userInfoWasLoaded = false
    /**
     * Set after the upselling screen is opened automatically from the intent flag, and saved, so a
     * recreated activity does not open it a second time.
     */
    private var upsellingScreenWasOpened = false

    /**
     * Shown while the deletion URL is being fetched, and dismissed by the LiveData observer when
     * any result arrives.
     */
    private var progressDialogFragment: IndeterminateProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_accountinfo)
        // Injection has to come before the ViewModelProvider call below, which needs
        // viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AccountInfoViewModel::class.java)

        setupToolbar()

        setupMadeInGermanyBadge()

        // The flags are restored before the setup methods below read them.
        if (savedInstanceState != null) {
            userInfoWasLoaded = savedInstanceState.getBoolean(USER_INFO_WAS_LOADED)
            upsellingScreenWasOpened = savedInstanceState.getBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, false)
        }

        isAccountManagementAllowed = ComponentProvider.getApplicationComponent()
            .hostApi.isModuleAllowedToManageAccounts

        // Priority runs from the explicit intent extra, to the saved account id, to the currently
        // selected account. For example, an intent without the extra that is recreated after
        // rotation uses the id stored by onSaveInstanceState.
        account = when {
            intent.hasExtra(ACCOUNT_ID_KEY) ->
                onlineStorageAccountManager.getAccount(intent.extras!!
                    .getParcelable<AccountId>(ACCOUNT_ID_KEY))
            savedInstanceState != null && savedInstanceState.containsKey(ACCOUNT_ID_KEY) ->
                onlineStorageAccountManager.getAccount(savedInstanceState
                    .getParcelable<AccountId>(ACCOUNT_ID_KEY))
            else -> onlineStorageAccountManager.selectedAccount
        }

        // All three setup methods dereference account with !!, so they run only when an account
        // was found.
        if (account != null) {
            setupAccountInfo()
            setupStorageInfo()
            setupUpgradeInfo()
        } else {
            finish()
        }

        // RESULT_OK means the deletion finished in the launched activity, so the view model
        // removes the account here. A cancellation is only logged, and any other result code is
        // ignored.
        accountDeletionActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            Timber.d("Got result from AccountDeletionActivityResultContract: %s", it)
            if (it.resultCode == Activity.RESULT_OK) {
                account?.let { account -> viewModel.removeAccount(account.accountId) }
            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                Timber.d("Account deletion was cancelled")
            }
        }

        // The observer is bound to this activity's lifecycle. It dismisses the progress dialog
        // first, so the dialog closes on both success and error.
        viewModel.accountDeletionTokenLiveData.observe(this, {
            progressDialogFragment?.dismiss()
            if (it is AccountDeletionUrlResult.Success) {
                accountDeletionActivityLauncher.launch(
                    AccountDeletionActivity.newIntent(
                        this@AccountInfoActivity,
                        it.accountDeletionUrl
                    )
                )
            } else if (it == AccountDeletionUrlResult.Error) {
                val info = CloudSnackbar(this@AccountInfoActivity)
                info.show(accountInfoView, R.string.cloud_unexpected_error)
            }
        })
    }

    private fun setupMadeInGermanyBadge() {
        if (!BrandCapabilities.isCloudMadeInGermany()) {
            findViewById<View>(R.id.view_made_in_germany).visibility = View.GONE
        }
    }

    /**
     * Maps the numeric account.brand to an account-management URL resource. A brand value outside
     * the listed ones throws IllegalArgumentException out of onCreate.
     */
    private fun setupAccountInfo() {
        val account = account!!
        val accountInfoUrl = getString(
            when (account.brand) {
                0, 5 -> R.string.cloud_my_account_url_gmx
                1 -> R.string.cloud_my_account_url_web
                3 -> R.string.cloud_my_account_url_eue
                2 -> R.string.cloud_my_account_url_mailcom
                6 -> R.string.cloud_my_account_url_gmx_com
                else -> throw IllegalArgumentException("Brand has no account details defined")
            }
        )

        // Disable touches from going further in the view hierarchy
        accountInfoView.setOnClickListener { }

        // The whole card is clickable and opens the URL with ACTION_VIEW. If no installed activity
        // resolves the intent, a snackbar is shown instead of calling startActivity, which would
        // otherwise throw ActivityNotFoundException.
        accountInfoView.setContent {
            LooksTheme {
                Box(modifier = Modifier.clickable {
                    Intent(Intent.ACTION_VIEW, Uri.parse(accountInfoUrl)).also {
                        if (it.resolveActivity(packageManager) != null) {
                            startActivity(it)
                        } else {
                            val info = CloudSnackbar(this@AccountInfoActivity)
                            info.show(accountInfoView, getString(R.string.cloud_error_no_browser))
                        }
                    }
                }) {
                    // Receives the name, the login, the management flag and two callbacks: the
                    // first opens account management, and the second starts the deletion flow.
                    AccountInfo(
                        account.fullName,
                        account.loginName,
                        isAccountManagementAllowed,
                        { manageAccountAction(this@AccountInfoActivity) },
                        {
                            // Retrieving root view
                            // If root view is not set => activity lifecycle reached onDestroy stage
                            val rootView: View? = findViewById<View>(android.R.id.content)
                            // Without a content child, the activity is torn down, so both the
                            // dialog fragment and the deletion fetch are skipped.
                            if (rootView is ViewGroup && rootView.getChildAt(0) != null) {
                                this@AccountInfoActivity.account?.let {
                                    progressDialogFragment =
                                        IndeterminateProgressDialogFragment.newInstance(
                                            getString(R.string.cloud_txt_loading)
                                        )
                                    progressDialogFragment?.show(
                                        supportFragmentManager,
                                        "IndeterminateProgressDialogFragment"
                                    )
                                    // The URL comes back asynchronously through
                                    // accountDeletionTokenLiveData, which is observed in onCreate.
                                    viewModel.fetchAccountDeletionUrl(it.accountId)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The in-app purchase launcher is set up before the coroutine, so it is ready whenever
     * startUpselling runs, whether from the banner or automatically.
     */
    private fun setupUpgradeInfo() {
        upsellingPerformer.setupIapLauncher(this, supportFragmentManager)

        lifecycleScope.launch(Dispatchers.Main) {
            // Example: with the intent flag true on first creation, openUpselling is true and the
            // Notification entry point is used. After recreation the saved flag makes it false, so
            // the AccountInfo entry point is used.
            val openUpselling =
                intent.getBooleanExtra(SHOULD_SHOW_UPSELLING_KEY, false) && !upsellingScreenWasOpened
            val upsellingEntryPoint =
                if (openUpselling) UpsellingEntryPoint.Notification() else UpsellingEntryPoint.AccountInfo()

            // The banner and its tracking event appear only when the account's capabilities enable
            // upselling and the performer reports the chosen entry point as available.
            if (account!!.moduleAccountCapabilities.upsellEnabled() &&
                upsellingPerformer.isUpsellingEntryPointAvailable(upsellingEntryPoint)
            ) {
                upgradeInfoView.setContent {
                    val title = getString(R.string.cloud_dialog_account_info_upgrade_title)
                    val description = getString(R.string.cloud_dialog_account_info_upgrade_text)
                    val buttonText = getString(R.string.cloud_dialog_account_info_upgrade_button)
                    LooksTheme {
                        UpgradeInfo(title,
                            description,
                            buttonText
                        ) {
                            startUpselling(upsellingEntryPoint)
                        }
                    }
                }
                tracker.callTracker(
                    TrackerSection.EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL,
                    upsellingLabelBuilder.build(upsellingEntryPoint.campaign)
                )
            }

            // The automatic opening does not depend on the banner check above. It also cancels
            // this account's quota notifications and marks the screen as opened for the saved
            // state.
            if (openUpselling) {
                startUpselling(upsellingEntryPoint)
                quotaNotificationBuilder.cancelNotifications(account!!.accountId)
                upsellingScreenWasOpened = true
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just been called, so supportActionBar is set here.
        supportActionBar!!.run {
            setTitle(R.string.cloud_storage_info_title)
            setDisplayHomeAsUpEnabled(true)
        }
        // The navigation icon simply finishes the activity rather than navigating to a parent
        // task.
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // The page impression is sent from onResume, so every return to the screen is counted, not
        // only the first creation.
        tracker.callTracker(TrackerSection.PI_ACCOUNT_INFORMATION)
    }

    /**
     * Every start of the upselling flow records ACTION_STATIC_UPSELLING with the campaign label of
     * its entry point.
     */
    private fun startUpselling(upsellingEntryPoint: UpsellingEntryPoint) {
        upsellingPerformer.startUpsellFlow(
            upsellingEntryPoint,
            this
        )
        tracker.callTracker(
            TrackerSection.ACTION_STATIC_UPSELLING,
            upsellingLabelBuilder.build(upsellingEntryPoint.campaign)
        )
    }

    private fun setupStorageInfo() {
        // Runs on the IO scheduler. Cached info is reused only after a previous successful load.
        // Optional wraps the result because an RxJava 2 Single cannot emit null.
        getUserInfoDisposable = Single.fromCallable(Callable {
            val smartDriveCommunicator = account!!.smartDriveCommunicator
            val userInfo = if (userInfoWasLoaded) smartDriveCommunicator.lastUserInfo else null
            Optional.ofNullable<Userinfo>(userInfo ?: smartDriveCommunicator.downloadUserInfosAndSystemFolders())
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userInfoOptional ->
                    userInfoWasLoaded = userInfoOptional.isPresent()

                    if (userInfoWasLoaded) {
                        updateSpaceStats(userInfoOptional.value)
                    } else {
                        Timber.w("userInfo is null. That should only happen if application is used with wrong credentials")
                    }
                },
                { Timber.e(it, "Error while loading user info") }
            )
    }

    private fun updateSpaceStats(userInfo: Userinfo) {
        // Only the CONTENT_SIZE quota is shown; its max and remaining byte counts are formatted
        // for the two text lines.
        val contentSize = userInfo.quotas[Contract.QUOTA_TYPES.CONTENT_SIZE]

        val storageOverallText = getString(R.string.cloud_dialog_account_info_storage_overall_text,
            FileSizeFormatter.formatSize(contentSize.max, true))
        val storageAvailableText = getString(R.string.cloud_dialog_account_info_storage_available_text,
            FileSizeFormatter.formatSize(contentSize.remaining, true))

        val roundedPercentage = contentSize.roundedPercentage

        storageInfoView.setContent {
            LooksTheme {
                val okColor = LooksTheme.colors.secondary
                val warningColor = LooksTheme.colors.warning
                val errorColor = LooksTheme.colors.error

                // The thresholds pick the bar color: below 75 uses secondary, 75 to 94 uses
                // warning, and 95 or more uses error. For example, 80 percent falls through the
                // first check and gets the warning color.
                val color = when {
                    roundedPercentage < NORMAL_COLOR_UPPER_THRESHOLD -> okColor
                    roundedPercentage < MODERATE_COLOR_UPPER_THRESHOLD -> warningColor
                    else -> errorColor
                }

                StorageInfo(
                    storageOverallText,
                    storageAvailableText,
                    roundedPercentage,
                    color
                )
            }
        }
    }

    /**
     * Saving the account id keeps the same account after recreation even if it was resolved from
     * the selected account and no extra was given.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USER_INFO_WAS_LOADED, userInfoWasLoaded)
        outState.putParcelable(ACCOUNT_ID_KEY, account!!.accountId)
        outState.putBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, upsellingScreenWasOpened)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the subscribe callback from reaching views that
        // are being destroyed.
        getUserInfoDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Percentage bounds used by updateSpaceStats; each is exclusive for its color range.
         */
        private const val MODERATE_COLOR_UPPER_THRESHOLD = 95
        private const val NORMAL_COLOR_UPPER_THRESHOLD = 75
        /**
         * Saved-state and intent keys; the public ones are shared with callers that build intents
         * for this activity.
         */
        const val UPSELLING_SCREEN_WAS_OPENED_KEY = "upsellingScreenWasOpened"
        private const val USER_INFO_WAS_LOADED = "user_info_loaded"

        const val SHOULD_SHOW_UPSELLING_KEY = "upselling_key"

        const val ACCOUNT_ID_KEY = "account_id"

        /**
         * Always launches without automatic upselling, because getLaunchIntent's flag defaults to
         * false.
         */
        @JvmStatic
        fun openActivity(activity: Activity, accountId: AccountId) {
            activity.startActivity(getLaunchIntent(activity, accountId))
        }

        @JvmStatic
        fun getLaunchIntent(
            activity: Context,
            accountId: AccountId,
            shouldLaunchUpselling: Boolean = false
        ): Intent {
            // Puts both extras on every intent, so onCreate always finds ACCOUNT_ID_KEY when the
            // activity is started through this helper.
            return Intent(activity, AccountInfoActivity::class.java).apply {
                putExtra(ACCOUNT_ID_KEY, accountId)
                putExtra(SHOULD_SHOW_UPSELLING_KEY, shouldLaunchUpselling)
            }
        }
    }
}
