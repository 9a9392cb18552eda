/*
 * Drives the navigation drawer of the online storage area: it inflates the drawer layout, binds
 * its menu items, storage quota display, lock button, account picker and in-app purchase banner,
 * and routes item clicks to the host activity's main fragment or to separate activities.
 * Dependencies are injected in the constructor, and the host activity is captured in onAttach.
 * onCreateView then restores or derives the highlighted item, loads the quota and builds the
 * account picker. Quota values are read from the selected account on an IO thread and shown on the
 * main thread. Account events from the EventBus, registered between onStart and onStop, refresh
 * the quota, banner and picker, while onResume re-checks the lock button, quota, banner and cloud
 * support.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Fragment for all the navigation drawer logic.
 */
public class NavigationDrawerFragment : Fragment(), NavigationDrawerFragmentApi, OnBannerClickListener {

    /**
     * Index of the highlighted drawer entry, one of the ROOT, TRASH, SHARES or PHOTOS constants;
     * it is saved in onSaveInstanceState and read back in onCreateView so the highlight survives
     * recreation.
     */
    private var selectedItem = 0

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var fileModule: FileModule

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    private lateinit var textSpaceRemaining: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var textSpaceTitle: TextView
    /**
     * Taken from the scroll view container in onCreateView after binding;
     * changeLockAppButtonVisibility edits its bottom margin and assigns it back, so it must be set
     * before onResume runs.
     */
    private var containerLayoutParams: RelativeLayout.LayoutParams? = null
    private lateinit var navigationDrawerScrollviewContainer: FrameLayout
    private lateinit var navigationDrawerScrollview: ScrollView
    /**
     * Holds the AdBannerFragment; it is shown or hidden together with a matching bottom margin on
     * the scroll view.
     */
    private lateinit var iapAdBanner: FrameLayout
    /**
     * Shown in place of drawerItemContainer when the host account lacks the cloud capability.
     */
    private lateinit var notSupportedView: View


    private lateinit var aboutMenuItem: DrawerMenuItem

    private lateinit var helpAndFeedbackMenuItem: DrawerMenuItem

    private lateinit var rootMenuItem: DrawerMenuItem

    private lateinit var photosMenuItem: DrawerMenuItem

    private lateinit var downloadsMenuItem: DrawerMenuItem

    private lateinit var settingsMenuItem: DrawerMenuItem

    private lateinit var trashMenuItem: DrawerMenuItem

    private lateinit var sharesMenuItem: DrawerMenuItem

    private lateinit var lockAppButton: RelativeLayout

    private lateinit var drawerItemContainer: LinearLayout

    private lateinit var accountPicker: ComposeView

    @Inject
    lateinit var accountPickerStateManager: AccountPickerStateManager

    @Inject
    internal lateinit var folderManagerOpener: FolderManagerOpener

    /**
     * Set in onAttach; several methods below dereference it with !!, so they rely on the fragment
     * being attached.
     */
    private var hostActivityApi: HostActivityApi? = null

    /**
     * Latest quota read subscription; it is disposed before each new read and in onPause, so only
     * the newest query can update the views.
     */
    private var quotaDefinitionDisposable: Disposable? = null

    /**
     * Set by the asynchronous entry point check in setUpIapAdBanner; it stays false until that
     * check finishes, so any visibility check made earlier hides the banner.
     */
    private var isUpsellingEntryPointAvailable = false

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Builds the list of AccountItems and renders it into the ComposeView. In all-in-one mode the
     * list holds at most the host's current account; otherwise it holds every account of the
     * manager. With an empty list the picker content is left unchanged.
     */
    private fun updateAccountPicker() {
        val currentSelectedAccount = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount
        // Item for the host's current account, or null when none is selected; the email is
        // preferred as display name, falling back to the login name.
        val item = currentSelectedAccount?.let {
            AccountItem(
                currentSelectedAccount.email ?: currentSelectedAccount.loginName,
                currentSelectedAccount.loginName,
                currentSelectedAccount.uuid,
                0,
                isSelected = true,
                indicatorType = IndicatorType.None,
            )
        }

        // A null host account gives an empty list in all-in-one mode; otherwise each manager
        // account is mapped and marked selected when its accountId value equals the host account's
        // uuid, so with a null item no entry is marked.
        val listOfAccounts = if (hostApi.isAllInOne()) {
            listOfNotNull(item)
        } else {
            onlineStorageAccountManager.listOfAccounts.map {
                AccountItem(
                    it.fullName,
                    it.loginName,
                    it.accountId.value,
                    indicatorType = IndicatorType.None,
                    isSelected = it.accountId.value == item?.accountUuid,
                )
            }
        }
        if (listOfAccounts.isNotEmpty()) {
            accountPicker.setContent {
                // Expansion is seeded from accountPickerStateManager, which outlives this
                // composition, and the callback updates both, so a rebuilt picker reopens in the
                // same expanded or collapsed state.
                val expandable = remember { mutableStateOf(accountPickerStateManager.expanded) }
                LooksTheme {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Selecting an account only asks the account manager to switch; the picker
                        // itself is rebuilt when updateAccountPicker runs again, for example from
                        // onEvent. Tapping the current account opens AccountInfoActivity for its
                        // id.
                        AccountPicker(
                            accountItems = listOfAccounts,
                            expandedState = expandable,
                            onAccountListExpandedStateChanged = { expanded ->
                                accountPickerStateManager.expanded = expanded
                                expandable.value = expanded
                            },
                            onAccountSelected = { account ->
                                onlineStorageAccountManager.selectAccount(AccountId(account.accountUuid))
                            },
                            onCurrentAccountItemClicked = {
                                val id = AccountId(it.accountUuid)
                                AccountInfoActivity.openActivity(requireActivity(), id)
                            },
                        )
                        // The divider colour follows the theme: in the light brand mode it uses
                        // the content colour for primary, otherwise onSurface at the disabled
                        // alpha.
                        val dividerBorderColor = if (isEueBrandLightMode()) {
                            looksContentColorFor(LooksTheme.colors.primary)
                        } else {
                            LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                        }
                        Divider(modifier = Modifier.fillMaxWidth(), color = dividerBorderColor, thickness = 1.dp)
                    }
                }
            }
        }
    }

    /**
     * Order matters here: views must be bound before the picker, quota and selection code touch
     * them, and containerLayoutParams must be captured before onResume's lock button logic uses
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A saved selection wins; without one, the highlight is derived from what the host's main
        // fragment currently shows.
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_ITEM_KEY)) {
            selectedItem = savedInstanceState.getInt(SELECTED_ITEM_KEY)
        } else {
            selectedItem = selectionFromMainFragment
        }

        val view = inflater.inflate(R.layout.cloud_fragment_navigation_drawer, container, false)
        bindView(view)
        updateAccountPicker()
        loadQuotaDetailsFromServer()
        containerLayoutParams = navigationDrawerScrollviewContainer
            .layoutParams as RelativeLayout.LayoutParams
        // setSelection both stores the value and highlights the matching menu item.
        setSelection(selectedItem)

        return view
    }

    /**
     * The intent comes from the file module's settings entry, built with the host activity as
     * context, and the open is then tracked.
     */
    private fun openSettings() {
        requireActivity().startActivity(fileModule.settings.getIntentToSettingsActivity(requireActivity()))
        tracker.callTracker(TrackerSection.SETTINGS_OPEN)
    }

    /**
     * Looks up the views by id, adapts the help item text to all-in-one mode, styles the logo
     * text, sets up the banner and wires click listeners. All eight menu items share
     * onDrawerItemClicked, which tells them apart by view id.
     */
    private fun bindView(view: View) {
        progressBar = view.findViewById(R.id.drawer_progressbar_spaceused)
        textSpaceRemaining = view.findViewById(R.id.drawer_text_storage_available)
        textSpaceTitle = view.findViewById(R.id.drawer_text_storage_total)
        aboutMenuItem = view.findViewById(R.id.drawer_item_about)
        // All-in-one mode shows the plain help label; otherwise the label for help and feedback is
        // used.
        helpAndFeedbackMenuItem = view.findViewById<DrawerMenuItem>(R.id.drawer_item_help_and_feedback).also { menuItem ->
            menuItem.setText(
                getString(
                    if (hostApi.isAllInOne()) {
                        R.string.cloud_drawer_menu_help
                    } else {
                        R.string.cloud_faq_help_and_feedback
                    },
                ),
            )
        }
        rootMenuItem = view.findViewById(R.id.drawer_item_root)
        photosMenuItem = view.findViewById(R.id.drawer_item_photos)
        downloadsMenuItem = view.findViewById(R.id.drawer_item_downloads)
        settingsMenuItem = view.findViewById(R.id.drawer_item_settings)
        trashMenuItem = view.findViewById(R.id.drawer_item_trash)
        sharesMenuItem = view.findViewById(R.id.drawer_item_shares)
        lockAppButton = view.findViewById(R.id.drawer_lock_app)
        navigationDrawerScrollviewContainer = view.findViewById(R.id.drawer_scrollview_container)
        navigationDrawerScrollview = view.findViewById(R.id.drawer_scrollview)
        notSupportedView = view.findViewById(R.id.not_supported_view_drawer)
        drawerItemContainer = view.findViewById(R.id.drawer_item_container)
        accountPicker = view.findViewById(R.id.account_picker)


        val logoText = view.findViewById<TextView>(R.id.drawer_logo_text)
        // Keeps the current typeface and applies the style read from the integer resource, so
        // resources decide the logo text style.
        logoText.setTypeface(
            logoText.typeface,
            resources.getInteger(R.integer.cloud_navigation_drawer_logo_text_style),
        )


        // Must run after navigationDrawerScrollview is bound above, because the banner coroutine
        // later sets that view's margins.
        setUpIapAdBanner(view)

        // Tapping the storage area opens account info.
        view.findViewById<View>(R.id.drawer_storageleft_container).setOnClickListener { onStorageLeftContainerClick() }

        lockAppButton.setOnClickListener { onLockAppClicked() }

        trashMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        aboutMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        helpAndFeedbackMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        rootMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        photosMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        downloadsMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        sharesMenuItem.setOnClickListener { onDrawerItemClicked(it) }
        settingsMenuItem.setOnClickListener { onDrawerItemClicked(it) }
    }

    /**
     * Maps the navigation tag of the main fragment's active child to a drawer constant, for
     * example "TrashFragment" gives TRASH_FRAGMENT (1). Any other main fragment, a child that is
     * not Tagable, or an unknown tag all give ROOT_FRAGMENT. It reads hostActivityApi, so it is
     * only valid after onAttach.
     */
    private val selectionFromMainFragment: Int
        get() {
            val fragment = hostActivityApi!!.currentMainFragment
            if (fragment is SmartDriveFragment) {
                val drawerFragment = fragment.currentActiveFragment
                if (drawerFragment is Tagable) {
                    val navigationTag = drawerFragment.navigationTag
                    return when {
                        StringUtils.areEqual(navigationTag, "AllFilesFragment") -> ROOT_FRAGMENT
                        StringUtils.areEqual(navigationTag, "TrashFragment") -> TRASH_FRAGMENT
                        StringUtils.areEqual(navigationTag, "SharesFragment") -> SHARES_FRAGMENT
                        StringUtils.areEqual(navigationTag, "TimelineFragment") -> PHOTOS_FRAGMENT
                        else -> ROOT_FRAGMENT
                    }
                }
            }
            return ROOT_FRAGMENT
        }

    /**
     * The guard matters because EventBus rejects a second registration of the same subscriber;
     * registering also delivers the last sticky GenericAccountEvent at once.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Pairs with onStart, so account events reach the fragment only while it is started.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Binds the banner holder and prepares the IAP launcher. Then, in a lifecycle-bound coroutine
     * on the main thread, it checks whether the drawer banner entry point exists and, if so,
     * places an AdBannerFragment in the holder; commitAllowingStateLoss lets that transaction go
     * through even after state was saved. Visibility is decided last, after an optional wait.
     */
    private fun setUpIapAdBanner(view: View) {
        iapAdBanner = view.findViewById(R.id.iap_ad_banner)
        // Runs during view creation with this fragment and its child manager, before any banner
        // click can start the upsell flow.
        upsellingPerformer.setupIapLauncher(this, childFragmentManager)
        lifecycleScope.launch(Dispatchers.Main) {
            val iapApi = InAppPurchaseLibInitializer.iapComponent.provideApi()
            // Stored for setIapAdBannerVisibility, which also runs from onResume and onEvent.
            isUpsellingEntryPointAvailable = iapApi.isEntryPointAvailable(
                UpsellingEntryPoint.DrawerBanner().iapIdentifier,
            )

            if (isUpsellingEntryPointAvailable) {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.iap_ad_banner,
                        AdBannerFragment.newInstance(
                            R.drawable.cloud_iap_banner_icon,
                            resources.getString(R.string.cloud_iap_banner_title),
                            resources.getString(R.string.cloud_iap_banner_detail),
                            resources.getString(R.string.cloud_iap_banner_footer),
                        ),
                        "AdBannerFragment",
                    )
                    .commitAllowingStateLoss()
            }


            val onlineStorageAccount = onlineStorageAccountManager.selectedAccount
            // Gives the IAP user id some time to become available before deciding on the banner
            if (onlineStorageAccount?.obfuscatedIapUserId == null) {
                // The wait suspends rather than blocks, so the main thread stays free, and
                // lifecycleScope cancels it when the fragment is destroyed.
                delay(5_000)
            }

            setIapAdBannerVisibility()
        }
    }

    /**
     * The banner shows only if there is a selected account, its capabilities allow upselling, the
     * entry point check passed and the upselling performer reports IAP for the current account.
     * When shown, the scroll view gets a 112 dp bottom margin so it ends above the banner;
     * otherwise the margin is 0.
     */
    private fun setIapAdBannerVisibility() {
        val showIapAdBanner = onlineStorageAccountManager.selectedAccount?.let { account ->
            account.moduleAccountCapabilities.upsellEnabled() &&
                isUpsellingEntryPointAvailable &&
                upsellingPerformer.isIapAvailableForCurrentAccount(UpsellingEntryPoint.DrawerBanner())
        } ?: false

        val layoutParams = navigationDrawerScrollview.layoutParams as FrameLayout.LayoutParams
        if (showIapAdBanner) {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                DeviceUtils.dpToPx(requireActivity(), 112f),
            )
            iapAdBanner.visibility = View.VISIBLE
        } else {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                0,
            )
            iapAdBanner.visibility = View.GONE
        }
        // Assigning the params back requests a new layout; editing the margins alone would not.
        navigationDrawerScrollview.layoutParams = layoutParams
    }

    /**
     * Wraps the account's download of user info and system folders as a CompletableCommand, so
     * rxCommandExecutor can run it and then invoke the callback passed along with it.
     */
    private class DownloadUserInfoCommand(private val account: OnlineStorageAccount) : CompletableCommand {
        override fun doCommand() {
            account.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
        }
    }

    /**
     * With a selected account and the cloud tab selected, user info is downloaded first and the
     * stored quota is read in the callback afterwards, so the view shows fresh values; otherwise
     * only the stored quota is read. Without a selected account nothing happens.
     */
    private fun loadQuotaDetailsFromServer() {
        onlineStorageAccountManager.selectedAccount?.let { account ->
            if (HostHelper.isCloudTabSelected(activity)) {
                rxCommandExecutor.execute(DownloadUserInfoCommand(account)) { loadQuotaFromDBForSelectedAccount() }
            } else {
                loadQuotaFromDBForSelectedAccount()
            }
        }
    }

    /**
     * The value is a percentage from 0 to 100. The tint is always updated, but the bar animates
     * only when the value differs from the current progress. The animation runs from 0 to the
     * value at 5 ms per percent, so 60 takes 300 ms.
     */
    private fun setStorageBarValue(value: Int) {
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), value),
        )
        if (value != progressBar.progress) {
            val percent = 100

            // Max is set to 100 so the progress reads directly as a percentage.
            progressBar.max = percent
            val animator = ValueAnimator.ofInt(0, value)
            animator.duration = (5 * value).toLong()
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { animation -> progressBar.progress = animation.animatedValue as Int }
            animator.start()
        }
    }

    /**
     * Sticky subscription on the main thread: on registration the latest account event is
     * delivered, so the quota, banner and picker catch up with account changes made while the
     * fragment was stopped. The event's content is not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onEvent(event: GenericAccountEvent?) {
        loadQuotaDetailsFromServer()
        setIapAdBannerVisibility()
        updateAccountPicker()
    }

    /**
     * Stored so onCreateView restores the highlight instead of deriving it again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_ITEM_KEY, selectedItem)
    }

    /**
     * Refreshes state that may change while the drawer is off screen: lock configuration, stored
     * quota and banner. When there is no host account, or it lacks the CLOUD capability, the menu
     * is replaced by the not supported view; this method only switches to that view.
     */
    override fun onResume() {
        super.onResume()

        changeLockAppButtonVisibility(ComponentProvider.getApplicationComponent().hostApi.lockScreen.isLockConfigured)
        loadQuotaFromDBForSelectedAccount()
        setIapAdBannerVisibility()


        val account = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount
        if (account == null || !account.capabilities.contains(Capability.CLOUD)) {
            showCloudNotSupportedView(true)
        }
    }

    /**
     * Fails fast with IllegalArgumentException when the host does not implement HostActivityApi,
     * since drawer clicks, the storage area and the initial selection all go through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            throw IllegalArgumentException("Activity needs to implement HostActivityApi")
        }
    }

    /**
     * With a lock configured the button shows and the scroll container gets a 51 dp bottom margin
     * to leave room for it; otherwise the button is gone and the margin is 0. It uses
     * containerLayoutParams, so it must run after onCreateView.
     */
    private fun changeLockAppButtonVisibility(shouldLockAppButtonBeVisible: Boolean) {
        val bottomMargin =
            if (shouldLockAppButtonBeVisible) {
                DeviceUtils.dpToPx(
                    requireActivity(),
                    51f,
                )
            } else {
                0
            }
        containerLayoutParams!!.setMargins(
            containerLayoutParams!!.leftMargin,
            containerLayoutParams!!.topMargin,
            containerLayoutParams!!.rightMargin,
            bottomMargin,
        )
        lockAppButton.visibility = if (shouldLockAppButtonBeVisible) VISIBLE else GONE
        navigationDrawerScrollviewContainer.layoutParams = containerLayoutParams
    }

    /**
     * Closes the drawer before opening account info, then tracks the click.
     */
    private fun onStorageLeftContainerClick() {
        val accountInfoActivity = Intent(context, AccountInfoActivity::class.java)
        hostActivityApi!!.closeDrawer()
        requireActivity().startActivity(accountInfoActivity)
        tracker.callTracker(TrackerSection.DRAWER_SPACE_LEFT_CLICK)
    }

    /**
     * Locks the app first and then shows the lock screen for the current activity; nothing happens
     * while detached.
     */
    private fun onLockAppClicked() {
        activity?.let { activity ->
            hostApi.lockScreen.apply {
                lockApp()
                callLockScreen(activity)
            }
        }
    }

    /**
     * Closes the drawer, then dispatches on the clicked view id. If the host's main fragment is
     * not a SmartDriveFragment, no entry acts at all, including downloads, settings, about and
     * help. The trash, root, shares and photos entries switch the main fragment's content and move
     * the highlight; downloads opens the folder manager and leaves the highlight as it is.
     */
    @Suppress("ComplexMethod")
    private fun onDrawerItemClicked(view: View) {
        hostActivityApi!!.closeDrawer()

        if (activity !is HostActivityApi) {
            return
        }

        // The local value shadows the field; the type check above makes this cast succeed.
        val hostActivityApi = activity as HostActivityApi

        if (hostActivityApi.currentMainFragment !is SmartDriveFragment) {
            return
        }

        when {
            view.id == R.id.drawer_item_trash -> {
                (hostActivityApi.currentMainFragment as SmartDriveFragment).switchFragment(TRASH_FRAGMENT)
                tracker.callTracker(TrackerSection.DRAWER_TRASH_CLICK)
                setSelection(TRASH_FRAGMENT)
            }
            view.id == R.id.drawer_item_root -> {
                (hostActivityApi.currentMainFragment as SmartDriveFragment).switchFragment(ROOT_FRAGMENT)
                tracker.callTracker(TrackerSection.DRAWER_ROOT_CLICK)
                setSelection(ROOT_FRAGMENT)
            }
            // Shares and photos switch content without a tracking call, unlike trash and root.
            view.id == R.id.drawer_item_shares -> {
                (hostActivityApi.currentMainFragment as SmartDriveFragment).switchFragment(SHARES_FRAGMENT)
                setSelection(SHARES_FRAGMENT)
            }
            view.id == R.id.drawer_item_photos -> {
                (hostActivityApi.currentMainFragment as SmartDriveFragment).switchFragment(PHOTOS_FRAGMENT)
                setSelection(PHOTOS_FRAGMENT)
            }
            view.id == R.id.drawer_item_downloads -> {
                tracker.callTracker(TrackerSection.DRAWER_DOWNLOADS_CLICK)
                launchExternalDownloads()
            }
            view.id == R.id.drawer_item_settings -> {
                this.hostActivityApi!!.closeDrawer()
                openSettings()
            }
            view.id == R.id.drawer_item_about -> {
                val aboutIntent = Intent(activity, AboutActivity::class.java)
                requireActivity().startActivity(aboutIntent)
            }
            view.id == R.id.drawer_item_help_and_feedback -> {
                val aboutIntent = Intent(activity, HelpAndFeedbackActivity::class.java)
                requireActivity().startActivity(aboutIntent)
            }
        }
    }

    private fun launchExternalDownloads() {
        folderManagerOpener.openFolderManager()
    }

    /**
     * Clears the highlight on the five content items before setting it on the given one, so at
     * most one of them is selected; settings, about and help are not part of this set.
     */
    private fun setSelection(view: DrawerMenuItem) {
        downloadsMenuItem.isSelected = false
        trashMenuItem.isSelected = false
        rootMenuItem.isSelected = false
        sharesMenuItem.isSelected = false
        photosMenuItem.isSelected = false
        view.isSelected = true
    }

    /**
     * Stores the index even when it matches no constant; such a value changes no highlight.
     */
    fun setSelection(typeToSelect: Int) {
        selectedItem = typeToSelect
        when {
            ROOT_FRAGMENT == typeToSelect -> setSelection(rootMenuItem)
            TRASH_FRAGMENT == typeToSelect -> setSelection(trashMenuItem)
            SHARES_FRAGMENT == typeToSelect -> setSelection(sharesMenuItem)
            PHOTOS_FRAGMENT == typeToSelect -> setSelection(photosMenuItem)
        }
    }

    /**
     * Switches between the menu items and the not supported view; after each call exactly one of
     * the two is visible.
     */
    fun showCloudNotSupportedView(showNotSupportedView: Boolean) {
        if (showNotSupportedView) {
            drawerItemContainer.visibility = GONE
            notSupportedView.visibility = VISIBLE
        } else {
            drawerItemContainer.visibility = VISIBLE
            notSupportedView.visibility = GONE
        }
    }

    /**
     * Reads the content size quota definition from the selected account's user info manager on an
     * IO thread and applies it on the main thread. The previous subscription is disposed first, so
     * an older query can't overwrite a newer one. listOfNotNull turns a missing definition into an
     * empty list, since a Single cannot emit null, and an empty list resets the view to the
     * calculating state.
     */
    @MainThread
    private fun loadQuotaFromDBForSelectedAccount() {
        onlineStorageAccountManager.getSelectedAccount()?.let {
            // Skipped while not added, because the result handlers need the fragment's resources
            // and activity.
            if (isAdded) {
                val userAccountInfoManager = it.userAccountInfoManager
                quotaDefinitionDisposable?.dispose()

                // getQuotaDefinition is called with the content size type and false; a failure is
                // only logged through Timber, and the views keep their previous values.
                quotaDefinitionDisposable = Single.create { single: SingleEmitter<List<QuotaDefinition>> ->
                    single.onSuccess(
                        listOfNotNull(
                            userAccountInfoManager
                                .getQuotaDefinition(
                                    Contract.QUOTA_TYPES.CONTENT_SIZE,
                                    false,
                                ),
                        ),
                    )
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(
                        Schedulers.io(),
                    ).subscribe(
                        { sizeQuotaDefinitions ->
                            val sizeQuotaDefinition = sizeQuotaDefinitions.firstOrNull()
                            // Checked again because the fragment may have been detached while the
                            // query ran.
                            if (isAdded) {
                                if (sizeQuotaDefinition != null) {
                                    updateQuotaView(sizeQuotaDefinition)
                                } else {
                                    resetQuotaViewWithInitialValues()
                                }
                            }
                        },
                        { throwable -> Timber.e(throwable) },
                    )
            }
        }
    }

    /**
     * Cancels a pending quota read so its result isn't applied while paused; onResume starts a new
     * one.
     */
    override fun onPause() {
        super.onPause()
        if (quotaDefinitionDisposable != null && !quotaDefinitionDisposable!!.isDisposed) {
            quotaDefinitionDisposable!!.dispose()
        }
    }

    /**
     * Used when no quota definition exists yet: an empty bar tinted for 0 percent and the
     * calculating text.
     */
    private fun resetQuotaViewWithInitialValues() {
        progressBar.max = 100
        progressBar.progress = 0
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(
                requireActivity(),
                0,
            ),
        )
        textSpaceRemaining.setText(R.string.cloud_drawer_text_storage_calculating)
        textSpaceRemaining.visibility = VISIBLE
    }

    /**
     * Formats the maximum and remaining sizes with FileSizeFormatter, fills the title and
     * remaining texts, makes both visible, then animates the bar to the rounded percentage.
     */
    private fun updateQuotaView(space: QuotaDefinition) {
        val max = FileSizeFormatter.formatSize(space.max, true)
        val remaining = FileSizeFormatter.formatSize(space.remaining, true)
        textSpaceTitle.text =
            getString(R.string.cloud_dialog_account_info_storage_overall_text, max)

        textSpaceRemaining.text =
            getString(R.string.cloud_dialog_account_info_storage_available_text, remaining)

        textSpaceRemaining.visibility = VISIBLE
        textSpaceTitle.visibility = VISIBLE

        setStorageBarValue(space.roundedPercentage)
    }

    /**
     * Tracks the upsell start with a label built from the entry point's campaign, then starts the
     * upsell flow; the drawer banner entry point is the default.
     */
    private fun launchIapPages(upsellingEntryPoint: UpsellingEntryPoint = UpsellingEntryPoint.DrawerBanner()) {
        tracker.callTracker(TrackerSection.DRAWER_START_UPSELLING, upsellingLabelBuilder.build(upsellingEntryPoint.campaign))
        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, requireActivity())
    }

    /**
     * Implements OnBannerClickListener and starts the upsell flow for the drawer banner.
     */
    override fun onBannerClicked() {
        launchIapPages()
    }

    companion object {

        @JvmField
        val TAG: String = NavigationDrawerFragment::class.java.canonicalName

        /**
         * Drawer selection indices, passed to SmartDriveFragment.switchFragment and stored in
         * selectedItem.
         */
        private const val ROOT_FRAGMENT = 0
        private const val TRASH_FRAGMENT = 1
        private const val SHARES_FRAGMENT = 2
        private const val PHOTOS_FRAGMENT = 3

        /**
         * Bundle key under which selectedItem is saved and restored.
         */
        const val SELECTED_ITEM_KEY = "SELECTED_ITEM"
        /**
         * Creates a new instance of this Fragment.
         *
         * @return Creates a new instance of this Fragment.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): NavigationDrawerFragment {
            val fragment = NavigationDrawerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
