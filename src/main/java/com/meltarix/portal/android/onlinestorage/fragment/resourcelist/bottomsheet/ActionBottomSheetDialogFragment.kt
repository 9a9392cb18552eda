/*
 * Builds the add-action bottom sheet from a mode kept in its arguments. newInstance puts the mode
 * in a bundle, and onCreateView reads it back and picks the rows for that mode. It then stacks one
 * BottomSheetItem per row in a vertical layout. Each row's view id is also the value it reports on
 * a tap, so the parent fragment tells rows apart by the same menu ids.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The add actions of a cloud screen as a bottom sheet, one row each for its [ActionBottomSheetMode]. A tap is
 * passed, with the row's id, to the parent fragment, which closes the sheet.
 */
class ActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** The screen that opened the sheet. */
    interface OnEntryClickListener {
        fun onClickBottomSheet(viewId: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments bundle itself is required, since requireArguments throws without one; only
        // a missing mode falls back to the timeline rows.
        val mode = BundleCompat.getSerializable(requireArguments(), ARG_MODE, ActionBottomSheetMode::class.java)
            ?: ActionBottomSheetMode.TIMELINE
        // No else branch: a new mode must get its own row list here before the code compiles.
        val entries = when (mode) {
            ActionBottomSheetMode.TIMELINE -> listOf(
                R.id.menu_import_photo to R.string.cloud_timeline_menu_import_photo,
                R.id.menu_take_photo to R.string.cloud_timeline_menu_take_photo
            )
            ActionBottomSheetMode.SHARES -> listOf(
                R.id.menu_import_document to R.string.cloud_bottom_sheet_upload_file,
                R.id.menu_new_folder to R.string.cloud_bottom_sheet_new_folder,
                R.id.menu_take_photo to R.string.cloud_timeline_menu_take_photo
            )
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            entries.forEach { (id, caption) ->
                addView(BottomSheetItem(context).apply {
                    this.id = id
                    setCaption(getString(caption))
                    setIconVisible(false)
                    // The sheet does not dismiss itself. When its parent fragment is absent or is
                    // not a listener, for example when the sheet is shown from an activity, the
                    // tap does nothing.
                    setOnClickListener { (parentFragment as? OnEntryClickListener)?.onClickBottomSheet(id) }
                })
            }
        }
    }

    companion object {
        const val TAG = "ActionBottomSheetDialogFragment"
        private const val ARG_MODE = "mode"

        fun newInstance(mode: ActionBottomSheetMode): ActionBottomSheetDialogFragment =
            ActionBottomSheetDialogFragment().apply {
                // Arguments are restored when the system recreates the fragment, so the mode
                // survives that.
                arguments = Bundle().apply { putSerializable(ARG_MODE, mode) }
            }
    }
}
