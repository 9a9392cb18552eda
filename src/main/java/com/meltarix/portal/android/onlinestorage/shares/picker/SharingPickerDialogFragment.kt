/*
 * Shows a bottom sheet for sharing one resource, either as a file sent to another app or as a
 * link. newInstance puts the account and resource into the arguments, and onCreate reads them back
 * after injection. onViewCreated wires the views, subscribes to the view model's LiveData streams,
 * prepares the app grid and loads the thumbnail. From then on each emission redraws the sheet or
 * starts an external activity. Two adapters take turns on a single RecyclerView, one for
 * link-capable apps and one for file export, and the current tab decides which one is attached.
 * Launching a target app, getting result code 2 from the detail screen, or dismissing the sheet
 * outside a configuration change finishes the hosting activity.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import kotlin.Pair
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * onEnterAnimationCompleted from the listener interface replays the settings icon animation once
 * the entry animation has finished.
 */
class SharingPickerDialogFragment : BottomSheetDialogFragment(), OnEnterAnimationCompleteListener {

    /**
     * The viewModels delegate builds the view model lazily on first access. That first access is
     * in initViewModel, so the factory must already be injected, which onCreate does before any
     * view callback.
     */
    @Inject
    internal lateinit var viewModelFactory: SharingPickerViewModelFactory

    private val viewModel: SharingPickerViewModel by viewModels { viewModelFactory }

    /**
     * Lists the apps offered for sending the share link. Its clicks go to
     * onAppSupportingLinksSharingClicked.
     */
    @Inject
    internal lateinit var appsListAdapter: SharingPickerAdapter

    /**
     * Lists the apps offered for exporting the file itself. It replaces the link adapter whenever
     * file mode is shown.
     */
    @Inject
    internal lateinit var appsListForBinaryAdapter: SharingPickerAdapter

    @Inject
    internal lateinit var fileHandler: FileHandler

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var labelsProvider: ShareLabelsProvider

    /**
     * Created in initViews, so observers that show or cancel the progress dialog must not run
     * before onViewCreated has called initViews.
     */
    private lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    /**
     * accountId and resource are set only in onCreate from the arguments. Reading them earlier
     * throws because they are lateinit.
     */
    private lateinit var accountId: AccountId
    private lateinit var connectionChecker: InternetConnectionChecker
    private lateinit var resource: Resource

    private val expiredIndicator: ImageView by lazyBindView(R.id.ic_expired_indicator)
    private val thumbnail: ImageView by lazyBindView(R.id.ic_thumb)
    private val btnSettings: ImageView by lazyBindView(R.id.btn_settings)
    private val btnLink: View by lazyBindView(R.id.btn_link)
    private val btnCreateLink: View by lazyBindView(R.id.btn_create_link)
    private val copy: ImageView by lazyBindView(R.id.ic_copy)
    private val name: TextView by lazyBindView(R.id.tv_name)
    private val link: TextView by lazyBindView(R.id.tv_link)
    private val linkTitle: TextView by lazyBindView(R.id.tv_link_title)
    private val tvTitle: TextView by lazyBindView(R.id.tv_title)
    private val tabLayout: TabLayout by lazyBindView(R.id.cloud_sharing_picker_tab_layout)
    private val rvAppsList: RecyclerView by lazyBindView(R.id.rv_apps_list)

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop with the view. initialize runs
     * after all subscriptions, using the resource read in onCreate.
     */
    private fun initViewModel() {
        viewModel.shareDetailsLiveData.observe(viewLifecycleOwner, ::handleShareDetails)
        viewModel.compatibleAppsForLinkLiveData.observe(viewLifecycleOwner, appsListAdapter::setItems)
        viewModel.compatibleAppsForBinaryLiveData.observe(viewLifecycleOwner, appsListForBinaryAdapter::setItems)
        viewModel.openShareDetailsLiveData.observe(viewLifecycleOwner, ::handleOpenShareDetails)
        viewModel.canShowBlockingDialogLiveData.observe(viewLifecycleOwner, ::handleCanShowBlocking)
        viewModel.sharingStateLiveData.observe(viewLifecycleOwner, ::handleSharingState)
        viewModel.shareCreationErrorLiveData.observe(viewLifecycleOwner, ::handleShareCreationError)
        viewModel.launchActivityForSharingLinkLiveData.observe(viewLifecycleOwner, ::handleLaunchActivityForSharingLink)
        viewModel.animateSettingButtonLiveData.observe(viewLifecycleOwner) { animateSettingsIcon() }
        viewModel.downloadForSharingBinaryLiveData.observe(viewLifecycleOwner, ::handleDownloadForSharingBinary)
        // Only content the event has not yet delivered is passed on, so an export is not started
        // again when the same event is observed a second time.
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let(::handleOpenResourceAction)
        }
        viewModel.initialize(resource)
    }

    /**
     * The detail screen opens only if the connection check passes. Its result comes back in
     * onActivityResult under REQUEST_CODE_SHARING.
     */
    private fun handleOpenShareDetails(resourceToOpen: Resource) {
        if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
            ShareDetailActivity.startShareDetailActivityForResult(this, resourceToOpen, REQUEST_CODE_SHARING)
        }
    }

    private fun handleLaunchActivityForSharingLink(it: Pair<SharingPickerViewModel.ShareDetailModel, PickerItem.AppItem>) {
        val (model, item) = it
        tracker.callTracker(TrackerSection.ITEM_SHARE_LINK)
        // Clipboard targets get the bare URL, while every other app gets the composed message. For
        // example, a class name containing "Clipboard" matches after lowercasing, so only shareUrl
        // is sent, and it must be non-null here.
        val shareUrl = if (item.className.lowercase(Locale.US).contains("clipboard")) {
            model.shareUrl!!
        } else {
            getShareIntentMessage(model)
        }
        PickerItemActivityLauncher.launchActivityForSharingLink(
            requireContext(),
            item,
            shareUrl
        )
        // The host activity is closed once the target app has been launched.
        requireActivity().finish()
    }

    /**
     * Any error type other than LINK_CREATION_FAILED is reported to the user as a missing internet
     * connection.
     */
    private fun handleShareCreationError(errorType: SharingPickerViewModel.ErrorType) {
        when (errorType) {
            SharingPickerViewModel.ErrorType.LINK_CREATION_FAILED -> {
                StyledToast.make(
                    requireActivity(),
                    getString(R.string.cloud_quick_share_failed),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                StyledToast.make(
                    requireActivity(),
                    getString(R.string.cloud_no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Each mode change is tracked, then the matching layout is applied. Other states leave the UI
     * as it is.
     */
    private fun handleSharingState(sharingState: SharingPickerViewModel.SharingState) {
        when (sharingState) {
            SharingPickerViewModel.SharingState.SEND_FILE -> {
                tracker.callTracker(TrackerSection.PI_SHARE_FILE)
                onFileTabSelected()
            }
            SharingPickerViewModel.SharingState.SEND_LINK,
            SharingPickerViewModel.SharingState.SEND_FOLDER_LINK -> {
                tracker.callTracker(TrackerSection.PI_SHARE_LINK)
                onLinkTabSelected()
            }
            else -> {}
        }
    }

    /**
     * The progress dialog is requested with a delay, and cancel withdraws it whether or not it has
     * appeared yet.
     */
    private fun handleCanShowBlocking(showBlockingDialog: Boolean) {
        if (showBlockingDialog) {
            delayedProgressDialogStarter.showDelayed(resources)
        } else {
            delayedProgressDialogStarter.cancel()
        }
    }

    private fun handleOpenResourceAction(shareIntent: OpenResourceState) {
        if (shareIntent is OpenResourceState.LaunchShareIntent) {
            openLaunchActivityForFileExport(shareIntent)
        }
    }

    /**
     * A file that is already stored locally is handed straight to the chosen app. Otherwise a
     * download starts in share mode with the same target component, as long as the connection
     * check passes.
     */
    private fun handleDownloadForSharingBinary(it: Pair<Resource, PickerItem.AppItem>) {
        val (resource, item) = it
        tracker.callTracker(TrackerSection.ITEM_SHARE_FILE)
        val alreadyDownloaded = fileHandler.isAlreadyDownloaded(resource)
        if (alreadyDownloaded) {
            openLaunchActivityForFileExport(
                OpenResourceState.LaunchShareIntent(
                    viewModel.resource,
                    ComponentName(item.packageName, item.className),
                    accountId
                )
            )
            requireActivity().finish()
        } else {
            if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                fileHandler.downloadResourceWithFragment(
                    requireActivity(),
                    resource,
                    filemode = FileMode.MODE_SHARE,
                    componentName = ComponentName(item.packageName, item.className)
                )
            }
        }
    }

    /**
     * Any sharing state other than SEND_FILE, including none yet, draws the link layout. The
     * loaded details also end any pending progress dialog.
     */
    private fun handleShareDetails(shareDetailModel: SharingPickerViewModel.ShareDetailModel) {
        if (viewModel.sharingStateLiveData.value == SharingPickerViewModel.SharingState.SEND_FILE) {
            onFileTabSelected()
        } else {
            onLinkTabSelected()
        }
        name.text = shareDetailModel.name
        link.text = shareDetailModel.shareUrl
        // A null isExpired is treated as not expired.
        setExpiredState(shareDetailModel.isExpired == true)
        delayedProgressDialogStarter.cancel()
    }

    private fun openLaunchActivityForFileExport(openResourceState: OpenResourceState.LaunchShareIntent) {
        PickerItemActivityLauncher.launchActivityForFileExport(
            requireContext(),
            openResourceState.componentName,
            openResourceState.selectedResource,
            openResourceState.accountId
        )
        requireActivity().finish()
    }

    /**
     * An expired link is shown at half opacity across the link, its title and the copy icon, but
     * it stays clickable.
     */
    private fun setExpiredState(expired: Boolean) {
        val alpha = if (expired) {
            0.5f
        } else {
            1.0f
        }
        link.alpha = alpha
        linkTitle.alpha = alpha
        copy.alpha = alpha
    }

    private fun showCorrectShareButton(isShared: Boolean) {
        if (isShared) {
            btnLink.visibility = View.VISIBLE
            btnCreateLink.visibility = View.GONE
        } else {
            btnLink.visibility = View.GONE
            btnCreateLink.visibility = View.VISIBLE
        }
    }

    /**
     * This only changes the list's opacity (0.4 when disabled). Click listeners stay active either
     * way.
     */
    private fun hintAppListBeingSelectable(enabled: Boolean) {
        rvAppsList.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * The thumbnail is requested at the dimension-defined size. When no thumbnail URL can be
     * built, Glide gets a null model and the type icon placeholder stays visible.
     */
    private fun loadThumbnail() {
        val thumbSize = resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
        Glide.with(this)
            .load(
                ThumbnailUtils.buildThumbnailUrl(resource, thumbSize)?.let {
                    CachingGlideUrl(HeaderProvider(requireContext()), it, thumbSize)
                }
            )
            .placeholder(getResourceIconDrawable())
            .transform(
                CenterCrop(),
                RoundedCorners(DeviceUtils.dpToPx(requireContext(), 4F))
            )
            .into(thumbnail)
    }

    /**
     * Folders get the folder icon, and files get an icon picked from their name and MIME type.
     */
    private fun getResourceIconDrawable(): Drawable? {
        return AppCompatResources.getDrawable(
            requireContext(),
            if (resource.isContainer) {
                R.drawable.cloud_ic_thumb_folder_selectable
            } else {
                IconHelper.getFileIconRes(resource.name, resource.mimeType)
            }
        )
    }

    /**
     * The dialog starter and connection checker must exist before initViewModel subscribes,
     * because its handlers use them. The checker takes the fragment's root view, which exists by
     * now.
     */
    private fun initViews() {
        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)
        connectionChecker = InternetConnectionChecker(view)
        btnSettings.setOnClickListener {
            viewModel.onSettingsClicked()
        }
        btnCreateLink.setOnClickListener {
            viewModel.onMakeShareableClicked()
        }
        initializeTabLayout()
        link.setOnClickListener { copyToClipboard() }
        copy.setOnClickListener { copyToClipboard() }
        setSettingsAnimatedVectorDrawableRes(R.drawable.cloud_ic_settings_animated)
    }

    /**
     * Folders hide the tabs, so only link mode is reachable. For files, position 0 means send file
     * and any other position means send link.
     */
    private fun initializeTabLayout() {
        if (resource.isContainer) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // onFileTabSelected and onLinkTabSelected also call select. Selecting the tab
                    // that is already active only reaches the empty onTabReselected, while
                    // switching tabs reports the mode to the view model again.
                    if (tab.position == 0) {
                        viewModel.onSendFileModeSelected()
                    } else {
                        viewModel.onSendLinkModeSelected()
                        animateSettingsIcon()
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Copies the URL from the latest share details. If there are none yet, the clip holds null
     * text, and the toast and tracking still run.
     */
    private fun copyToClipboard() {
        val clipboard = requireActivity()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, viewModel.shareDetailsLiveData.value?.shareUrl)

        clipboard.setPrimaryClip(clip)
        StyledToast.make(
            requireActivity(),
            R.string.cloud_sharing_url_copied,
            Toast.LENGTH_SHORT
        ).show()
        tracker.callTracker(TrackerSection.SHARE_LINK_CLICKED)
    }

    private fun setupAppsList() {
        appsListAdapter.setOnPickerItemClickListener(object : OnPickerItemClickListener {
            override fun onPickerItemClicked(pickerItem: PickerItem.AppItem) {
                viewModel.onAppSupportingLinksSharingClicked(pickerItem)
            }
        })
        appsListForBinaryAdapter.setOnPickerItemClickListener(object : OnPickerItemClickListener {
            override fun onPickerItemClicked(pickerItem: PickerItem.AppItem) {
                viewModel.onAppSupportingLinksSharingBinaryClicked(pickerItem)
            }
        })
        // The grid has four columns. Items whose view type is 1 take the whole row and all others
        // take one cell. The lookup reads rvAppsList.adapter, so it follows whichever adapter is
        // currently attached.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (rvAppsList.adapter!!.getItemViewType(position) == 1) {
                    gridLayoutManager.spanCount
                } else 1
            }
        }
        // The RecyclerView's own size does not depend on its contents, so adapter changes do not
        // force it to lay itself out again.
        rvAppsList.setHasFixedSize(true)
        rvAppsList.layoutManager = gridLayoutManager
        rvAppsList.adapter = appsListAdapter
    }

    /**
     * create returns null if the resource cannot be loaded as an animated vector, and the !! then
     * throws.
     */
    private fun setSettingsAnimatedVectorDrawableRes(@DrawableRes animatedVectorDrawableRes: Int) {
        val iconAnimated = AnimatedVectorDrawableCompat.create(
            btnSettings.context,
            animatedVectorDrawableRes
        )!!
        btnSettings.setImageDrawable(iconAnimated)
    }

    /**
     * Nothing happens unless the settings button currently shows an animated vector drawable,
     * which setSettingsAnimatedVectorDrawableRes installs.
     */
    private fun animateSettingsIcon() {
        val settingIconDrawable = btnSettings.drawable
        if (settingIconDrawable is AnimatedVectorDrawableCompat) {
            settingIconDrawable.start()
        }
    }

    /**
     * Missing share details count as not shared and not expired. For example, a shared but expired
     * link shows the settings button, the expired indicator and the error icon, and dims the app
     * list to 0.4.
     */
    private fun onLinkTabSelected() {
        val isShared = viewModel.shareDetailsLiveData.value?.isShared ?: false
        val isExpired = viewModel.shareDetailsLiveData.value?.isExpired ?: false
        if (resource.isContainer) {
            tvTitle.setText(R.string.cloud_share_folder_link_description)
        } else {
            tvTitle.setText(R.string.cloud_share_link_description)
        }
        btnSettings.visibility = if (isShared) View.VISIBLE else View.INVISIBLE
        expiredIndicator.visibility = if (isShared && isExpired) View.VISIBLE else View.INVISIBLE
        setSettingsAnimatedVectorDrawableRes(if (isShared && isExpired) R.drawable.cloud_ic_settings_error_animated else R.drawable.cloud_ic_settings_animated)

        showCorrectShareButton(isShared)
        // Passing true removes and recycles the views of the previous adapter instead of reusing
        // them for the new one.
        rvAppsList.swapAdapter(appsListAdapter, true)
        hintAppListBeingSelectable(isShared && !isExpired)
        tabLayout.getTabAt(1)?.select()
    }

    /**
     * File mode hides the link buttons and settings and always leaves the app list fully opaque.
     */
    private fun onFileTabSelected() {
        tvTitle.setText(R.string.cloud_share_file_description)
        btnSettings.visibility = View.INVISIBLE
        expiredIndicator.visibility = View.INVISIBLE
        hideShareButton()
        rvAppsList.swapAdapter(appsListForBinaryAdapter, true)
        hintAppListBeingSelectable(true)
        tabLayout.getTabAt(0)?.select()
    }

    private fun hideShareButton() {
        btnLink.visibility = View.GONE
        btnCreateLink.visibility = View.GONE
    }

    /**
     * Builds the text sent to non-clipboard apps from the name, branded app name, URL and optional
     * writable and expiration parts. For example, a read-only share with expiration -1 passes
     * empty strings for both optional parts.
     */
    private fun getShareIntentMessage(shareDetailModel: SharingPickerViewModel.ShareDetailModel): String {
        val brandedAppName = resources.getString(R.string.cloud_app_name_branded)
        val name = shareDetailModel.name
        val url = shareDetailModel.shareUrl
        val writableText = if (shareDetailModel.writable == true) {
            getString(R.string.cloud_sharing_share_writable_text)
        } else {
            ""
        }
        val expiration = shareDetailModel.expiration
        // -1 marks a share without expiration date
        val expirationText = if (expiration == -1L) {
            ""
        } else {
            getString(
                R.string.cloud_sharing_share_expiration_text,
                labelsProvider.getShareExpirationDateText(shareDetailModel.expiration!!)
            )
        }
        return resources.getString(
            R.string.cloud_sharing_share_url_text,
            name,
            brandedAppName,
            url,
            writableText,
            expirationText
        )
    }

    /**
     * Injection has to come first because the viewModels factory and the adapters are lateinit.
     * Missing arguments make requireArguments or !! throw here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        accountId = requireArguments().getParcelable(ACCOUNT_ID_KEY)!!
        resource = requireArguments().getParcelable(RESOURCE_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.cloud_fragment_sharing_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        setupAppsList()
        loadThumbnail()
    }

    /**
     * In landscape the sheet is forced fully open. The fragment view's parent is the bottom sheet
     * container that BottomSheetBehavior is looked up on.
     */
    override fun onStart() {
        super.onStart()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet = requireView().parent as View
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onEnterAnimationCompleted() {
        animateSettingsIcon()
    }

    /**
     * This runs on every resume, including the return from ShareDetailActivity, but it is skipped
     * once the activity is finishing.
     */
    override fun onResume() {
        super.onResume()
        if (!requireActivity().isFinishing) {
            viewModel.maybeCreateAShare()
        }
    }

    /**
     * Rotation also dismisses the dialog, so the host is finished only when it is not being
     * recreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.takeIf {
            !it.isChangingConfigurations
        }?.finish()
    }

    /**
     * Result code 2 from the detail screen closes the host. Any other result reloads the share
     * state, since its settings may have changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SHARING) {
            if (resultCode == 2) {
                activity?.finish()
            } else {
                viewModel.refreshSharingState()
            }
        } else {
            Timber.w("bad activity result")
        }
    }

    companion object {
        /**
         * These argument keys are shared by newInstance and onCreate, and REQUEST_CODE_SHARING
         * pairs the detail request with its result.
         */
        private const val RESOURCE_KEY = "RESOURCE_ID"
        private const val ACCOUNT_ID_KEY = "ACCOUNT_ID_KEY"
        private const val REQUEST_CODE_SHARING = 17

        /**
         * The account and resource go into the arguments, so they survive fragment recreation and
         * onCreate can read them again.
         */
        fun newInstance(
            accountId: AccountId,
            resource: Resource
        ): SharingPickerDialogFragment {
            val f = SharingPickerDialogFragment()
            val args = Bundle()
            args.putParcelable(RESOURCE_KEY, resource)
            args.putParcelable(ACCOUNT_ID_KEY, accountId)
            f.arguments = args
            return f
        }
    }
}
