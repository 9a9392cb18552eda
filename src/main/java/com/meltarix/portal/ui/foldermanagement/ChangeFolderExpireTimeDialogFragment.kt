/*
 * Shows a bottom sheet where the user picks how many days mails in a folder are kept before
 * deletion. newInstance stores the folder id, folder name and current day count in the fragment
 * arguments. onAttach finds the callback on the parent fragment or the activity and builds the
 * fixed list of options. onCreateView then renders a Compose view with the current value
 * preselected. When the user picks an option, it reports the days and folder id to the callback
 * and dismisses. onAttach must run before onCreateView, because the view reads the list built
 * there.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.ui.foldermanagement.view.DeleteMailAfterViewTheme
import com.meltarix.portal.ui.foldermanagement.view.DeleteMailsAfterView
import de.web.mobile.android.mail.R

class ChangeFolderExpireTimeDialogFragment : BottomSheetDialogFragment() {

    /**
     * Filled in onAttach. The view reports the chosen position as an index into this list, so the
     * order of entries decides which day count is returned.
     */
    private var expireDaysList: List<ExpireTimeObject> = emptyList()
    private var expireTimeSelectedCallback: ExpireTimeSelected? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity. If neither implements the
        // interface, attaching fails with an exception.
        expireTimeSelectedCallback = when {
            parentFragment is ExpireTimeSelected -> parentFragment as ExpireTimeSelected
            activity is ExpireTimeSelected -> activity as ExpireTimeSelected
            else -> throw IllegalArgumentException("Parent of $this has to implement ExpireTimeSelected interface")
        }

        // A days value of 0 marks the "never" entry, which getDefaultIndex searches for as the
        // fallback selection.
        expireDaysList = listOf(
            ExpireTimeObject(0, getString(R.string.folder_management_expires_days_item_never)),
            ExpireTimeObject(1, getString(R.string.folder_management_expires_days_item_day)),
            ExpireTimeObject(3, getString(R.string.folder_management_expires_days_item_days, "3")),
            ExpireTimeObject(7, getString(R.string.folder_management_expires_days_item_days, "7")),
            ExpireTimeObject(14, getString(R.string.folder_management_expires_days_item_days, "14")),
            ExpireTimeObject(21, getString(R.string.folder_management_expires_days_item_days, "21")),
            ExpireTimeObject(30, getString(R.string.folder_management_expires_days_item_days, "30")),
            ExpireTimeObject(92, getString(R.string.folder_management_expires_days_item_month, "3")),
            ExpireTimeObject(184, getString(R.string.folder_management_expires_days_item_month, "6")),
            ExpireTimeObject(365, getString(R.string.folder_management_expires_days_item_month, "12"))

        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                DeleteMailAfterViewTheme {
                    val folderName = arguments?.getString(FOLDER_NAME_ARGUMENT_KEY) ?: ""
                    DeleteMailsAfterView(
                        folderName = folderName,
                        expireTimeObjects = expireDaysList,
                        previouslySelectedExpireTimeIndex = getDayIndex(
                            requireArguments().getInt(
                                CURRENT_EXPIRE_DAYS_ARGUMENT_KEY,
                                0
                            )
                        ),
                        onDaySelected = {
                            val folderId = this@ChangeFolderExpireTimeDialogFragment
                                .requireArguments()
                                .getLong(FOLDER_ID_ARGUMENT_KEY)
                            expireTimeSelectedCallback?.selectedExpireTimeForFolder(
                                expireDays = expireDaysList[it].days,
                                folderId = folderId
                            )
                            dismiss()
                        }
                    )
                }
            }
        }

        // Show the bottom sheet fully expanded, without a collapsed state
        dialog?.setOnShowListener { _ ->
            val bottomSheet = composeView.parent as View
            // The cast assumes the Compose view is a direct child of the sheet container once the
            // dialog is shown. That container is what the behavior is looked up from.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        return composeView
    }

    /**
     * Example: a stored value of 14 finds index 4. A value of 10 is not in the list, so
     * indexOfFirst gives -1, which becomes null and falls back to the default index 0.
     */
    private fun getDayIndex(argumentDay: Int): Int {
        var dayIndex: Int? = expireDaysList.indexOfFirst { it.days == argumentDay }
        dayIndex = if (dayIndex == -1) null else dayIndex
        return dayIndex ?: getDefaultIndex()
    }


    /**
     * Returns the position of the 0-day entry, falling back to the first position if no such entry
     * exists.
     */
    private fun getDefaultIndex(): Int {
        val default = expireDaysList.indexOfFirst { it.days == 0 }
        return if (default == -1) 0 else default
    }

    companion object {
        private const val FOLDER_ID_ARGUMENT_KEY = "folder_id"
        private const val CURRENT_EXPIRE_DAYS_ARGUMENT_KEY = "current_expire_days"
        private const val FOLDER_NAME_ARGUMENT_KEY = "folder_name"
        const val TAG = "ChangeFolderExpireTimeDialogFragment"

        @JvmStatic
        fun newInstance(
            folderId: Long,
            folderName: String,
            expireDays: Int
        ): ChangeFolderExpireTimeDialogFragment {
            // onCreateView reads these values back under the same keys.
            val args = Bundle().apply {
                putLong(FOLDER_ID_ARGUMENT_KEY, folderId)
                putInt(CURRENT_EXPIRE_DAYS_ARGUMENT_KEY, expireDays)
                putString(FOLDER_NAME_ARGUMENT_KEY, folderName)
            }
            return ChangeFolderExpireTimeDialogFragment().apply {
                arguments = args
            }
        }
    }
}
