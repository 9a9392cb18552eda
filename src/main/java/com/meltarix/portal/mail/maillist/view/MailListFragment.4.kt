package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.upselling.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import timber.log.Timber

class MailListFragment : Fragment(), FolderIdProvider, AccountIdProvider, OnBackPressedListener,
        OnConfirmUndoableSwipe, BottomNavigationBarListener, SwipeToUpsellBottomSheetDialogFragmentListener,
        VisibleItemCallback, PCLActionCallback, PCLActionExectutedCallback,
        ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
        ChooseFolderDialogFragment.OnFolderChosenInterface, MailListActionModeCallback.OnActionModeClosed,
        AdFragment.AdFragmentCallback, SpotLightClickListeners, StoragePermissionRevokedDialogActionListeners,
        MailSwipeHandlerCallback {

    private var binding: MailListFragmentBinding? = null

    private var visibleItemTracker: VisibleItemTracker? = null

    private var firstStart = true

    private val mailListItemActions: MailListItemActions

    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<IapLaunchRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run first, because the launchers and adapter below read injected fields.
        MailListModule.mailListInjectionComponent.inject(this)

        setHasOptionsMenu(true)

        // Activity result launchers must be registered before the fragment starts, hence
        // registration in `onCreate`.
        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher(childFragmentManager) {
            mailListModuleAdapter.onUpsellingSuccess(currentAccountId)
        }

        // These callbacks dereference `binding`, so they must only fire while the view exists.
        autoUploadPermissionLauncher.setup(this, {
            ColoredSnackbar.make(
                binding!!.mailListSnackbarContainer,
                getString(R.string.auto_upload_resumed),
                Snackbar.LENGTH_LONG
            ).show()
        }, { showRationale ->
            val snackbar = if (showRationale) {
                ColoredSnackbar.make(
                    binding!!.mailListSnackbarContainer,
                    getString(R.string.read_storage_permission_rational),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(android.R.string.ok)) {
                    autoUploadPermissionLauncher.launch()
                }
            } else {
                // Without a rationale, the action sends the user to app settings instead of asking
                // again.
                ColoredSnackbar.make(
                    binding!!.mailListSnackbarContainer,
                    getString(R.string.read_storage_permission_snackbar_goto_settings),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.login_wizard_reminder_action_text)) {
                    autoUploadPermissionLauncher.openAppSettings(requireActivity())
                }
            }
            snackbar.show()
        })

        // Restored state takes priority, so `arguments` only seed the first creation and later
        // changes survive recreation.
        val bundleController = savedInstanceState ?: arguments
        val viewModelFactory = MailListFragmentViewModelFactory(
            this,
            bundleController
        )
        // The provider is scoped to this fragment, so one view model survives configuration
        // changes; the factory and its bundle only matter when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MailListFragmentViewModel::class.java)

        mailListAdapter = MailListAdapter(
            mailListItemActions = mailListItemActions,
            contactBadgeHelper = contactBadgeHelper,
            mailTimeFormatter = mailTimeFormatter,
            lifecycleScope = lifecycleScope,
            glide = Glide.with(requireContext()),
            mailListModuleAdapter = mailListModuleAdapter,
            backgroundDispatcher = backgroundDispatcher,
            addressParser = addressParser
        )
    }

    override fun onResume() {
        super.onResume()
        // A null parent passes null; a parent that is not a `SelectedAccountIdProvider` throws.
        viewModel.setUpdatedAccountId((parentFragment as SelectedAccountIdProvider?)?.selectedAccountId)
        viewModel.cancelActiveNotifications()
        showInterstitial()
        // This runs after the account id update, so ads are preloaded for the current account.
        viewModel.preloadAds(viewModel.getAccountId())

        viewModel.refreshFolder()
        // Clearing cached picture URIs before the full rebind makes every row reload its contact
        // picture.
        contactBadgeHelper.clearCachedContactPictureUris()

        mailListAdapter.notifyDataSetChanged()
        Timber.d("isFirstStart: $firstStart")
        if (hasOwnOptionsMenu()) {
            viewModel.trackOnResume(firstStart)
            // Posting defers the spotlight check until after the layout pass.
            binding!!.pclSwipeLayout.post { viewModel.shouldDisplaySpotLight() }
        }
        // This is cleared after tracking, so only the first resume reports `firstStart` as true.
        firstStart = false

        // The overlay is re-applied from the stored value, and a null value hides it.
        viewModel.getUndoableSwipeConfirmDialogLiveDataOverlayItem().value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: hideDeleteConfirmationOverlayOnMailItem()
        updateCategoriesHeader()

        visibleItemTracker?.checkForNewItems(binding!!.mailListView)

        viewModel.retrieveInboxAdsOnExpiryAdCheck(currentFolder)
    }

    override fun onStop() {
        super.onStop()
        // Resetting here lets items count as newly visible again after the fragment returns.
        visibleItemTracker?.resetState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment manager attaches the root, so it is not attached to `container` here.
        binding = MailListFragmentBinding.inflate(inflater, container, false)
        trackAccessibilityMode()
        return binding!!.root
    }
}
