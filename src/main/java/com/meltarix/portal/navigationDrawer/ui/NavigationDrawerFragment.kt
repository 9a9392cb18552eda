/*
 * Hosts the navigation drawer as a Compose screen inside a Fragment and keeps the drawer's
 * selection in step with the account and folder chosen by the host. onAttach injects the
 * dependencies. onCreate then builds two view models from the saved state or the creation
 * arguments, registers the in-app purchase launcher and restores per-tab fragment state.
 * onCreateView renders the drawer and hands it a tab-switch callback that saves the outgoing child
 * fragment's state and restores the incoming one's. onSaveInstanceState writes the same keys that
 * onCreate reads back. The host calls updateAccountAndFolder or updateFolder to push selection
 * changes, and banner clicks start the premium purchase flow.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModel
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelImpl
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.worker.PacsRequestWorker
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class NavigationDrawerFragment :
    Fragment(),
    NavigationDrawerFragmentApi,
    OnBannerClickListener {

    /**
     * These are filled in onAttach by the application component; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var iapEntryPointDataCreator: IAPEntryPointDataCreator

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    /**
     * Registered in onCreate, as the Activity Result API requires, before onPremiumClick can
     * launch it.
     */
    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<IapLaunchRequest>

    private lateinit var viewModel: NavigationDrawerFragmentViewModel
    /**
     * Created in onCreate; triggerDrawerGetNormalFolders checks isInitialized because the host may
     * call it before then.
     */
    internal lateinit var navigationDrawerViewModelImpl: NavigationDrawerViewModelImpl

    /**
     * Maps a drawer container id to the saved instance state of the child fragment last shown in
     * it; filled on tab switches and persisted in onSaveInstanceState.
     */
    internal var savedStateSparseArray = SparseArray<SavedState>()
    /**
     * Id of the container currently shown; 0 until the first tab switch or a restore.
     */
    internal var currentSelectItemId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the saved bundle after recreation and the newInstance arguments on first
        // creation.
        val navigationDrawerFragmentViewModelFactory =
            NavigationDrawerFragmentViewModelFactory(this, savedInstanceState ?: arguments)
        viewModel = ViewModelProvider(
            this,
            navigationDrawerFragmentViewModelFactory
        )[NavigationDrawerFragmentViewModel::class.java]

        // The callback runs when the purchase activity returns, possibly after the fragment was
        // recreated, which is why registration happens in onCreate.
        inAppPurchaseActivityLauncher = registerForActivityResult(
            InAppPurchaseActivityResultContract()
        ) { result ->
            Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result)
            when (result) {
                InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                    InAppPurchaseSuccessDialog.newInstance().show(
                        childFragmentManager,
                        "InAppPurchaseSuccessDialog"
                    )
                    // After a purchase, refresh work is enqueued for the current account and a
                    // delayed request is queued, alongside the success dialog.
                    PacsRequestWorker.Enqueuer(requireContext())
                        .enqueue(viewModel.accountId, true)
                    RequestPCLWorker.Enqueuer(requireContext()).enqueueDelayed()
                }

                InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN -> Timber.e("Exception thrown")
                InAppPurchaseActivityResult.ERROR_NO_PRODUCTS -> Timber.w("No products found")
                InAppPurchaseActivityResult.UNKNOWN_RESULT -> Timber.w("Unknown result")
                // The when covers every enum value plus null, so any result is logged or handled.
                null -> Timber.w("Result is null")
            }
        }

        if (savedInstanceState != null) {
            // If the key is missing, the empty array stays; getInt falls back to 0 for the tab.
            savedStateSparseArray = savedInstanceState.getSparseParcelableArray(SAVED_STATE_CONTAINER_KEY)
                ?: savedStateSparseArray
            currentSelectItemId = savedInstanceState.getInt(SAVED_STATE_CURRENT_TAB_KEY)
        }

        navigationDrawerViewModelImpl =
            ViewModelProvider(
                this,
                NavigationDrawerViewModelFactory(this, savedInstanceState ?: arguments)
            )[NavigationDrawerViewModelImpl::class.java]

        // This relies on navigationDrawerManager already being injected, which holds because
        // onAttach runs before onCreate.
        navigationDrawerManager.setSelectedAccount(viewModel.accountId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onCreate, which uses the injected managers.
        ComponentProvider
            .getApplicationComponent()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host activity must implement both HostActivityApi and AccountUiEvents, or the casts
        // below throw ClassCastException.
        return ComposeView(requireContext()).apply {
            setContent {
                ExtendedNavDrawerTheme {
                    val navigationDrawerParams = NavigationDrawerParams(
                        viewModel = navigationDrawerViewModelImpl,
                        hostActivityApi = requireActivity() as HostActivityApi,
                        accountUIEvents = requireActivity() as AccountUiEvents,
                        trackerHelper = lazy { trackerHelper },
                        pinLockManager = pinLockManager,
                        onEsimOfferClicked = ::onEsimOfferClicked
                    ) { containerId, fragment ->
                        // Keep the state of the current tab's fragment and restore the state of the newly selected one
                        val currentFragment = childFragmentManager.findFragmentById(currentSelectItemId)
                        currentFragment?.let {
                            savedStateSparseArray.put(
                                currentSelectItemId,
                                childFragmentManager.saveFragmentInstanceState(it)
                            )
                        }
                        currentSelectItemId = containerId
                        // A SparseArray lookup gives null for an id never shown, so the fragment
                        // starts fresh. For example, going from tab 10 to 20 and back stores tab
                        // 10's state under key 10 and reapplies it on return. setInitialSavedState
                        // only works before the fragment is added.
                        fragment.setInitialSavedState(savedStateSparseArray[currentSelectItemId])
                    }
                    NavigationDrawer(navigationDrawerParams)
                }
            }
        }
    }

    /**
     * Always returns false; the suspend modifier is kept and its warning suppressed.
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun getTeaserViewVisibilityCompose(): Boolean = false

    /**
     * Returns silently when no account is loaded, and does nothing when IAP_UPSELLING is off for
     * the account.
     */
    private fun onPremiumClick() {
        val account = viewModel.account ?: return
        val inAppUpsellingFeatureAccountIsEnabled = featureManager.isFeatureActivatedForAccount(
            account,
            FeatureEnum.IAP_UPSELLING
        )
        if (inAppUpsellingFeatureAccountIsEnabled) {
            // On success it launches the purchase activity and then tracks the entry point. On
            // failure, only the missing-user-id case is shown to the user; every other failure is
            // just logged.
            iapEntryPointDataCreator.createEntryPointData(
                account = account,
                entryPointId = getNawDrawerEntryPointPremium(account),
            ).fold(
                onSuccess = {
                    inAppPurchaseActivityLauncher.launch(it)
                    viewModel.trackIapEntryPoint(
                        MailTrackerSections.NAVIGATION_DRAWER_UP_SELLING_CLICK,
                        getString(R.string.iap_media_code)
                    )
                },
                onFailure = {
                    when (it) {
                        is IapLaunchFailure.ObfuscatedUuidNotAvailable -> {
                            // requireView throws if the fragment's view is already gone when the
                            // failure arrives.
                            ColoredSnackbar.make(
                                requireView(),
                                R.string.iap_error_user_id_empty,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }

                        else -> Timber.w(it.message)
                    }
                }
            )
        }
    }

    /**
     * Passed to the drawer as a method reference. startActivity throws ActivityNotFoundException
     * if no app can view the URL.
     */
    internal fun onEsimOfferClicked(esimOfferUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(esimOfferUrl))
        requireContext().startActivity(intent)
    }

    /**
     * Chooses the entry point id from the account's isGMXCom flag for the MAIL_NAV_DRAWER
     * position.
     */
    private fun getNawDrawerEntryPointPremium(account: Account): String =
        EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_NAV_DRAWER)

    /**
     * The sparse array and tab id are read back in onCreate; the whole bundle, including account
     * id and folder, goes to both view model factories.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(ACCOUNT_ID_KEY, viewModel.accountId)
        outState.putParcelable(FOLDER_KEY, viewModel.selectedFolder)
        outState.putSparseParcelableArray(SAVED_STATE_CONTAINER_KEY, savedStateSparseArray)
        outState.putInt(SAVED_STATE_CURRENT_TAB_KEY, currentSelectItemId)
        super.onSaveInstanceState(outState)
    }

    /**
     * previousAccountId is captured before updateAfterAccountChange replaces it. The drawer
     * selection is skipped only when the account is unchanged and the previous folder was the
     * one-inbox General folder. For example, if account 5 is in that state and updates to 5 again,
     * the drawer keeps its selection; switching to account 7 always updates it. The returned Job
     * lets callers wait for completion.
     */
    fun updateAccountAndFolder(newAccountId: Long, folder: Folder): Job {
        val previousAccountId = viewModel.accountId
        return viewModel.viewModelScope.launch {
            val previousSelectedFolderType = viewModel.getFolderType()
            viewModel.updateAfterAccountChange(newAccountId)
            viewModel.setSelectedFolder(folder)
            if (!(previousAccountId == newAccountId &&
                    isFolderInboxOfOneInbox(previousSelectedFolderType, previousAccountId))
            ) {
                navigationDrawerViewModelImpl.setSelectedFolder(folder)
            }
        }
    }

    fun updateFolder(folder: Folder) {
        // runBlocking blocks the calling thread until the type is read, so it reflects the folder
        // before setSelectedFolder changes it.
        val previousSelectedFolderType = runBlocking { viewModel.getFolderType() }
        viewModel.setSelectedFolder(folder)
        if (!isFolderInboxOfOneInbox(previousSelectedFolderType, viewModel.accountId)) {
            navigationDrawerViewModelImpl.setSelectedFolder(folder)
        }
    }

    fun triggerDrawerGetNormalFolders() {
        if (::navigationDrawerViewModelImpl.isInitialized) {
            navigationDrawerViewModelImpl.getNormalFolders()
        }
    }

    override fun onBannerClicked() {
        onPremiumClick()
    }

    /**
     * True only for the General smart folder when ONE_INBOX is active for that account.
     */
    @VisibleForTesting
    internal fun isFolderInboxOfOneInbox(
        folderType: FolderType,
        accountId: Long
    ): Boolean = folderType is FolderType.SmartFolder.General &&
        featureManager.isFeatureActivatedForAccount(
            accountId = accountId,
            feature = FeatureEnum.ONE_INBOX
        )

    companion object {
        // canonicalName is non-null for this named top-level class, so the !! cannot fail here.
        @JvmField
        val TAG: String = NavigationDrawerFragment::class.java.canonicalName!!

        const val ACCOUNT_ID_KEY = "NavigationDrawerFragment.AccountId"
        const val FOLDER_KEY = "NavigationDrawerFragment.Folder"
        const val SAVED_STATE_CONTAINER_KEY = "ContainerKey"
        const val SAVED_STATE_CURRENT_TAB_KEY = "CurrentTabKey"
        const val FORCE_SET_FOLDER_KEY = "NavigationDrawerFragment.ForceSetFolder"

        const val NAV_DRAWER_ONBOARDING_CAMPAIGN = "onboarding_navdrawer"

        // A null bundle leaves arguments null, so on first creation onCreate passes null to both
        // factories.
        fun newInstance(bundle: Bundle?): NavigationDrawerFragment {
            return NavigationDrawerFragment().apply {
                arguments = bundle
            }
        }
    }
}
