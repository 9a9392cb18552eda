/*
 * Shows an empty-state screen for a smart category folder, plus a button that either activates
 * OneInbox or opens onboarding, depending on whether the smart inbox permission is granted.
 * newInstance packs the account id and SmartFolderData into the arguments. onCreate reads them
 * back and builds the view model, and onCreateView composes the EmptyView and button from the view
 * model's flows and the _smartCategory LiveData. While the view is started, onViewCreated watches
 * the OneInbox state and pops the back stack once it turns true. onResume pops it when the parent
 * no longer selects this account, then refreshes the permission and OneInbox checks.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.mail.maillist.view.SelectedAccountIdProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Account and folder lookups come from the view model, so neither works before onCreate has
 * assigned it.
 */
class CategoryRejectionFragment :
    Fragment(),
    BottomNavigationBarListener,
    AccountIdProvider,
    FolderIdProvider {

    /**
     * Filled by the inject call in onCreate, which runs before the view exists, so every tracking
     * call from the UI finds it set.
     */
    @Inject
    lateinit var trackerHelper: Tracker

    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * Assigned only in onCreate; if the arguments lack folder data, onCreate throws, and this is
     * never set.
     */
    private lateinit var viewModel: CategoryRejectionViewModel
    /**
     * Mirrors the view model's folder type for Compose. It starts as UndefinedSmartFolder, so the
     * !! in the AndroidView update block never meets null.
     */
    private val _smartCategory = MutableLiveData<FolderType.SmartFolder>(FolderType.SmartFolder.UndefinedSmartFolder)
    /**
     * The setter updates both the view model and the LiveData, so the composed EmptyView is
     * rebuilt for the new category.
     */
    var latestSmartFolderData: CategoryRejectionViewModel.SmartFolderData
        get() = viewModel.smartFolderData
        set(smartFolderData) {
            viewModel.smartFolderData = smartFolderData
            _smartCategory.value = smartFolderData.folderType
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // Saved state wins over arguments as the factory's defaultArgs after recreation, but the
        // folder data below is always read from arguments.
        val stateBundle = savedInstanceState ?: arguments

        // A missing or wrongly typed SMART_FOLDER_DATA_EXTRA ends in the IllegalStateException at
        // the end of this chain.
        arguments?.parcelable<CategoryRejectionViewModel.SmartFolderData>(SMART_FOLDER_DATA_EXTRA)?.let {
            val accountId: Long = arguments?.getLong(ACCOUNT_ID_EXTRA) ?: -333

            val factory = CategoryRejectionFragmentViewModelFactory(
                activity = this,
                defaultArgs = stateBundle,
                smartFolderData = it,
                accountId = accountId
            )
            // ViewModelProvider returns the existing instance for this fragment after recreation,
            // so the factory's inputs only count the first time.
            viewModel = ViewModelProvider(this, factory)[CategoryRejectionViewModel::class.java]
            // Read from the view model rather than from the argument, so a value set through
            // latestSmartFolderData survives recreation.
            _smartCategory.value = viewModel.smartFolderData.folderType
        } ?: throw IllegalStateException("unknown folder data")
    }

    /**
     * From API 33 it uses the typed getParcelable; earlier versions use the untyped call and rely
     * on the reified return type for the cast.
     */
    private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.getParcelable(key)
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave when the parent no longer shows this fragment's account
        val selectedId = (parentFragment as? SelectedAccountIdProvider)?.selectedAccountId
        // A parent that is not a SelectedAccountIdProvider gives null, which also exits.
        // popBackStack is asynchronous, so the checks below still run.
        if (selectedId == null || viewModel.accountId != selectedId) {
            exitFragment()
        }
        // Runs on every resume so that a permission granted in OnboardingActivity shows up on
        // return.
        viewModel.checkSmartInboxPermissionGranted()
        viewModel.checkIsOneInboxEnabled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LooksTheme {
                    val smartFolder by _smartCategory.observeAsState()
                    // Null means not yet loaded. The UI treats it as
                    // DEFAULT_SMARTINBOX_PERMISSION_GRANTED (false), but tracking waits for a real
                    // value.
                    val isSmartInboxPermissionGranted by viewModel.smartInboxPermissionStateFlow.collectAsState(
                        initial = null
                    )
                    val isWizardDisabled by viewModel.isWizardDisabled.collectAsState(initial = false)

                    // Keyed on the value, so null then false tracks once, and a later change to
                    // true tracks again.
                    LaunchedEffect(isSmartInboxPermissionGranted) {
                        isSmartInboxPermissionGranted?.let { trackNewView(it) }
                    }

                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // update runs again whenever a state read inside it changes. The view is
                        // tracked once per loaded permission state, not once per such pass.
                        AndroidView(
                            modifier = Modifier.padding(16.dp),
                            update = {
                                setMissingPermissionViewData(
                                    it,
                                    smartFolder!!,
                                    isSmartInboxPermissionGranted ?: DEFAULT_SMARTINBOX_PERMISSION_GRANTED,
                                    isWizardDisabled
                                )
                                setupAppBarTitle()
                            },
                            factory = {
                                EmptyView(it)
                            }
                        )
                        // With the wizard disabled there is no button, and the content text
                        // switches to the activate-from-web string.
                        if (!isWizardDisabled) {
                            // Granted selects the OneInbox activation label; otherwise the
                            // missing-permission label. The click sends the same flag.
                            LooksTextButton(onClick = { onButtonClick(isSmartInboxPermissionGranted ?: DEFAULT_SMARTINBOX_PERMISSION_GRANTED) }) {
                                Text(
                                    text = context.getString(
                                        if (isSmartInboxPermissionGranted ?: DEFAULT_SMARTINBOX_PERMISSION_GRANTED) {
                                            R.string.category_rejection_oneinbox_activation_button_label
                                        } else {
                                            R.string.category_rejection_missing_smartinbox_permission_button_label
                                        }
                                    ).uppercase(),
                                    fontSize = 18.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the empty-state view event; getLabel encodes the permission state and category.
     */
    private fun trackNewView(isSmartInboxPermissionGranted: Boolean) {
        trackerHelper.callTracker(
            currentAccountId,
            MailListTrackerSections.CATEGORY_REJECTION_NEW_EMPTY_STATE,
            getLabel(isSmartInboxPermissionGranted)
        )
    }

    /**
     * The click is tracked before the action, so it is recorded even when openOnboardingActivity
     * finds no account.
     */
    private fun onButtonClick(isSmartInboxPermissionGranted: Boolean) {
        trackerHelper.callTracker(
            currentAccountId,
            MailListTrackerSections.CATEGORY_REJECTION_ACTIVATION_BUTTON_CLICKED,
            getLabel(isSmartInboxPermissionGranted)
        )

        if (isSmartInboxPermissionGranted) {
            activateOneInbox()
        } else {
            openOnboardingActivity()
        }
    }

    /**
     * The shared view model is notified before the local activation starts. A null account throws
     * here at the !!.
     */
    private fun activateOneInbox() {
        val state = FragmentsSharedViewModel.ExternalOneInboxActivationState(
            viewModel.getAccount()!!.uuid,
            FragmentsSharedViewModel.ExternalOneInboxActivationSource.CATEGORY_REJECTION
        )
        fragmentsSharedViewModel.onOneInboxActivation(state)
        viewModel.activateOneInbox()
    }

    /**
     * Example: with granted true, the label is
     * contentposition=oneinbox_inactive&campaign=smartcategory_emptystate&smartcategory= followed
     * by the pixel label of the current folder type.
     */
    private fun getLabel(isSmartInboxPermissionGranted: Boolean): String {
        return listOf(
            "contentposition=${if (isSmartInboxPermissionGranted) "oneinbox_inactive" else "sip1_missing"}",
            "campaign=${CATEGORY_REJECTION_ONBOARDING_CAMPAIGN}",
            "smartcategory=${
            MailListTrackerHelper.folderTypeToPixelLabel(
                latestSmartFolderData.folderType,
                this.currentAccountId
            )
            }"
        ).joinToString(separator = "&")
    }

    /**
     * With no account, nothing is started. The intent carries the same campaign value that
     * tracking uses.
     */
    private fun openOnboardingActivity() {
        viewModel.getAccount()?.let {
            requireContext().startActivity(
                OnboardingActivity
                    .getIntent(requireContext(), it.uuid)
                    .putExtra(
                        "info.layer.pcl.campaign",
                        CATEGORY_REJECTION_ONBOARDING_CAMPAIGN
                    )
            )
        }
    }

    /**
     * A folder, when given, is set in the drawer before popping. onResume passes none, and
     * OneInbox activation passes this category's folder.
     */
    private fun exitFragment(folderToSelectAfterExit: Folder? = null) {
        if (folderToSelectAfterExit != null) {
            viewModel.setFolderInDrawer(folderToSelectAfterExit)
        }
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection stops when the view drops below STARTED and restarts on START. Any true value
        // exits and selects the category folder.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.oneInboxStateFlow.collect { isActivate ->
                    if (isActivate) {
                        exitFragment(latestSmartFolderData.folder)
                    }
                }
            }
        }
    }

    override fun onItemSelected() {
        setupAppBarTitle()
    }

    /**
     * Reselecting the tab does nothing here.
     */
    override fun onItemReselected() {}

    /**
     * Runs from both the AndroidView update block and onItemSelected. The cast fails if the host
     * activity is not a HostActivityApi.
     */
    private fun setupAppBarTitle() {
        val hostActivity = activity as HostActivityApi
        if (hostActivity.currentMainFragment is MainFragment) {
            // Only Newsletter, Contracts, Orders and Social have titles. UndefinedSmartFolder or
            // General throws, so this screen needs one of the four.
            val toolbarTitleId = when (latestSmartFolderData.folderType) {
                FolderType.SmartFolder.Newsletter -> R.string.newsletter_category_text
                FolderType.SmartFolder.Contracts -> R.string.contracts_category_text
                FolderType.SmartFolder.Orders -> R.string.shopping_category_text
                FolderType.SmartFolder.Social -> R.string.social_media_category_text
                FolderType.SmartFolder.UndefinedSmartFolder, FolderType.SmartFolder.General -> throw IllegalStateException()
            }
            hostActivity.updateToolbarTitle(getString(toolbarTitleId), null)
        }
    }

    /**
     * Title text comes from a lambda with the category name formatted in. The content text is
     * computed now and is either the activate-from-web string or the permission-dependent text
     * with the same name.
     */
    private fun setMissingPermissionViewData(
        it: EmptyView,
        smartFolderType: FolderType.SmartFolder,
        isSmartInboxPermissionGranted: Boolean,
        isWizardDisabled: Boolean,
    ) {
        val emptyViewData = EmptyViewData.forCategoryRejection(smartFolderType, isSmartInboxPermissionGranted)
        val emptyStateHtmlText =
            if (isWizardDisabled) getString(R.string.empty_list_activate_from_web) else getString(
                emptyViewData.emptyStateContentTextId,
                getString(emptyViewData.localizedCategoryNameId)
            )
        it.setEmptyViewData(
            emptyViewData = emptyViewData,
            titleText = {
                getString(
                    emptyViewData.emptyStateTitleTextId,
                    getString(emptyViewData.localizedCategoryNameId)
                )
            },
            contentText = { emptyStateHtmlText }
        )
    }

    /**
     * Fixed by the view model at creation, and it is the id that onResume compares against the
     * parent's selection.
     */
    override fun getCurrentAccountId(): Long = viewModel.accountId

    override fun getCurrentFolder(): Folder {
        return viewModel.smartFolderData.folder
    }

    companion object {
        const val TAG = "CategoryRejectionFragment"
        const val ACCOUNT_ID_EXTRA = "account_id_key"
        const val SMART_FOLDER_DATA_EXTRA = "folder_data_key"
        const val CATEGORY_REJECTION_ONBOARDING_CAMPAIGN = "smartcategory_emptystate"
        const val DEFAULT_SMARTINBOX_PERMISSION_GRANTED = false

        /**
         * The caller's bundle itself is filled and becomes the arguments, so anything already in
         * it is kept beside the two keys.
         */
        fun newInstance(
            accountId: Long,
            smartFolderType: FolderType.SmartFolder,
            smartFolder: Folder.VirtualFolder,
            bundle: Bundle
        ) = CategoryRejectionFragment().apply {
            arguments = bundle.apply {
                putLong(ACCOUNT_ID_EXTRA, accountId)
                putParcelable(
                    SMART_FOLDER_DATA_EXTRA,
                    CategoryRejectionViewModel.SmartFolderData(smartFolder, smartFolderType)
                )
            }
        }
    }
}
