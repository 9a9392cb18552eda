/*
 * Shows the cloud folder list for choosing where files go, and hands the choice to
 * TargetOperationViewModel. onCreate sets the view model before calling the base class's onCreate,
 * then closes the activity when no account is selected. onViewCreated labels the single button by
 * the operation extra and wires it to onTargetChosen. It keeps the button enabled only while no
 * operation runs and the shown folder may take the files. The view model's done and upload-ended
 * events set the activity result and close the activity. With an ACTION_INSERT intent, the
 * activity closes when the upload ends rather than at the hand-over.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import javax.inject.Inject

/**
 * The folder list in which the user picks where files go (upload, copy, move): it shows folders only,
 * and its button hands the files to the folder shown. Its arguments are the target screen's extras.
 * Without a cloud account there is nothing to pick, and the screen closes.
 */
class TargetOperationFragment : ExplorerFragment() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    private lateinit var targetOperationViewModel: TargetOperationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the view model factory used on the next line is an
        // injected field of the base class.
        ComponentProvider.getApplicationComponent().inject(this)
        targetOperationViewModel =
            ViewModelProvider(this, explorerViewModelFactory)[TargetOperationViewModel::class.java]
        // Assigned before super.onCreate, so any use in the base class's onCreate finds the target
        // view model and not an unset field.
        viewModel = targetOperationViewModel
        super.onCreate(savedInstanceState)
        // With no selected account there is no folder to pick; finishing the activity ends the
        // screen, but the rest of onCreate still returns normally.
        if (onlineStorageAccountManager.selectedAccountId == null) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cloud_target_operation_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These arguments carry the target screen's extras; the view model reads them again on
        // every tap and every button update.
        val arguments = requireArguments()
        val chooseButton = view.findViewById<Button>(R.id.button_target_choose)
        // Copy and move get their own label; any other or missing operation value counts as an
        // upload, as in the view model's else branch.
        chooseButton.setText(
            when (arguments.getString(TargetOperationActivity.EXTRA_OPERATION)) {
                TargetOperationActivity.OPERATION_COPY -> R.string.cloud_target_choose_copy
                TargetOperationActivity.OPERATION_MOVE -> R.string.cloud_target_choose_move
                else -> R.string.cloud_target_choose_upload
            }
        )
        // saving a file for another screen (a mail's attachment) answers it how the upload ended
        val awaitUpload = requireActivity().intent.action == SmartDriveActivityHelper.ACTION_INSERT
        // awaitUpload is fixed once the view is created and is passed along with each tap.
        chooseButton.setOnClickListener { targetOperationViewModel.onTargetChosen(arguments, awaitUpload) }
        // Recomputes the enabled state from both sources. For example, a move out of folder A
        // while A is shown gives false from canChooseCurrentFolder, so the button stays off until
        // another folder is shown, unless the arguments allow the current folder.
        val updateButton = {
            chooseButton.isEnabled = targetOperationViewModel.operationRunningLiveData.value != true &&
                targetOperationViewModel.canChooseCurrentFolder(arguments)
        }
        // The title changes with every folder shown, so the button follows it.
        targetOperationViewModel.titleLiveData.observe(viewLifecycleOwner) { updateButton() }
        // Disables the button while an operation runs, so a second tap cannot start it again; a
        // failure sets running back to false and re-enables it.
        targetOperationViewModel.operationRunningLiveData.observe(viewLifecycleOwner) { updateButton() }
        // RESULT_OK is set on each hand-over; when awaiting an upload, the activity stays open
        // until uploadEndedLiveData emits.
        targetOperationViewModel.operationDoneLiveData.observe(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_OK)
            if (!awaitUpload) requireActivity().finish()
        }
        // A null error means the upload finished, so the RESULT_OK set earlier stands; otherwise
        // RESULT_FIRST_USER carries the error's intValue under KEY_RESULT_ERROR.
        targetOperationViewModel.uploadEndedLiveData.observe(viewLifecycleOwner) { error ->
            error?.let {
                requireActivity().setResult(Activity.RESULT_FIRST_USER, Intent().putExtra(SmartDriveActivityHelper.KEY_RESULT_ERROR, it.intValue))
            }
            requireActivity().finish()
        }
    }

    /**
     * The empty-state texts speak of folders, since shownResources drops every file.
     */
    override fun getEmptyMessage(): EmptyMessage =
        EmptyMessage(
            R.string.cloud_empty_state_no_folders_title,
            R.string.cloud_empty_state_no_folders_subtitle,
            R.raw.cloud_empty_state_folder
        )

    /**
     * Only containers are listed, so the user can open and choose folders but never sees files.
     */
    override fun shownResources(resources: List<Resource>): List<Resource> = resources.filter { it.isContainer }

    /**
     * Selection is off because the choice is the shown folder itself, not marked items.
     */
    override val isSelectionEnabled: Boolean
        get() = false

    /** Picking a target offers sorting only. */
    override fun setMenuItemsVisibility(menu: Menu) {
        // The base rules run first, so hiding search here overrides whatever they set.
        super.setMenuItemsVisibility(menu)
        menu.findItem(R.id.menu_search).isVisible = false
    }
}
