/*
 * Binds one folder row of the folder management list and routes its touches to a
 * FolderManagementAdapterCallback. bind stores the folder first, because every visibility helper
 * and onClick read that field, then sets the subtitles and the overflow button from the folder's
 * flags and availableActions. Holders are recycled, so each branch resets what the other branch
 * set, such as visibility, listeners and the touch delegate.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import de.web.mobile.android.mail.R

class FolderManagementListItemViewHolder(
    item: View,
    private val callback: FolderManagementAdapterCallback
) : RecyclerView.ViewHolder(item),
    View.OnClickListener {

    /**
     * Assigned only in bind, so a click before any bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var folder: FolderManagementFolderItem

    private val popupMenu: ImageView = item.findViewById(R.id.folder_management_popup_menu)
    private val folderIcon: ImageView = item.findViewById(R.id.imgFolder)
    private val dragHandle: View = item.findViewById(R.id.folder_management_drag_handle)
    private val textViews: FolderManagementItemFolderTextView = item.findViewById(R.id.folder_text_view)

    fun bind(folder: FolderManagementFolderItem) {
        this.folder = folder
        folderIcon.setImageResource(folder.resourceId)
        setExpireDaysVisibility()
        setSubfolderVisibility()
        setSyncIconVisibility()
        setOverflowVisibility()
        textViews.setFolderNameText(folder.name)
        dragHandle.setOnClickListener(null)
        // The listener returns false, so the touch is not consumed and the handle's own touch
        // handling still runs; the drag starts on the first finger-down, without waiting for a
        // long press.
        dragHandle.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                callback.startDrag(this)
            }
            false
        }
        // The holder itself is the listener, and onClick checks the id so only taps on the row
        // report the folder.
        itemView.setOnClickListener(this)
    }

    private fun setSubfolderVisibility() {
        // Example: a count of 3 fills the subfolder subtitle with "3"; a count of zero hides the
        // line with GONE, so it takes no space.
        if (folder.subfolderCount > 0) {
            textViews.setSubfolderVisibility(View.VISIBLE)
            val subfolders = textViews.context.getString(
                R.string.folder_management_item_subtitle_subfolder,
                folder.subfolderCount.toString()
            )
            textViews.setSubfolderText(subfolders)
        } else {
            textViews.setSubfolderVisibility(View.GONE)
        }
    }

    private fun setOverflowVisibility() {
        if (folder.availableActions.contains(FolderManagementAction.HAS_OVERFLOW_MENU)) {
            popupMenu.visibility = View.VISIBLE
            popupMenu.setOnClickListener(
                FolderPopMenuClickListener(
                    itemView.context, popupMenu, folder, callback
                )
            )
            increaseClickAreaOfItemView()
        } else {
            // INVISIBLE keeps the button's space in the layout, and clearing the listener and the
            // delegate stops a recycled row from opening the previous folder's menu.
            popupMenu.visibility = View.INVISIBLE
            popupMenu.setOnClickListener(null)
            itemView.touchDelegate = null
        }
    }

    private fun setExpireDaysVisibility() {
        // The line is shown only when the folder allows changing expiry and has a positive day
        // count; every other case falls through to GONE below.
        if (folder.availableActions.contains(FolderManagementAction.CHANGE_EXPIRE_DAYS)) {
            if (folder.expireDays > 0) {
                val expireText = itemView.context.getString(
                    R.string.folder_management_item_subtitle_expire,
                    prettyPrintDays(folder.expireDays)
                )
                textViews.setExpireDaysText(expireText)
                textViews.setExpireDaysVisibility(View.VISIBLE)

                return
            }
        }

        textViews.setExpireDaysVisibility(View.GONE)
    }

    private fun setSyncIconVisibility() {
        if (folder.isSynced) {
            val syncText = itemView.context.getString(R.string.folder_management_item_subtitle_sync)
            textViews.setSyncText(syncText)
            textViews.setSyncVisibility(View.VISIBLE)
        } else {
            textViews.setSyncVisibility(View.GONE)
        }
    }

    private fun increaseClickAreaOfItemView() {
        // Posted so it runs after layout, when the button's hit rect and the item view's bounds
        // hold measured values.
        itemView.post(Runnable {
            val rect = Rect()
            popupMenu.getHitRect(rect)
            // The touch area reaches up to the parent's top, down to the item view's bottom, right
            // to its right edge, and 8 dp, converted to pixels, left of the button.
            rect.top = 0
            val context = itemView.context
            rect.right = itemView.right
            rect.left -= DeviceUtils.dpToPx(context, 8f)
            rect.bottom = itemView.bottom
            val delegate = TouchDelegate(rect, popupMenu)
            // The delegate is set on the button's parent, and the check guards against a parent
            // that is a ViewParent but not a View.
            if (popupMenu.parent is View) {
                (popupMenu.parent as View).touchDelegate = delegate
            }
        })
    }

    /**
     * Example: 92, 184 and 365 become 3, 6 and 12 months, and an unlisted value such as 45 gets
     * the plural days string with "45".
     */
    private fun prettyPrintDays(days: Int) = when (days) {
        0 -> itemView.context.getString(R.string.folder_management_expires_days_item_never)
        1 -> itemView.context.getString(R.string.folder_management_expires_days_item_day)
        3, 7, 14, 21, 30 ->
            itemView.context.getString(R.string.folder_management_expires_days_item_days, days.toString())
        92 -> itemView.context.getString(R.string.folder_management_expires_days_item_month, "3")
        184 -> itemView.context.getString(R.string.folder_management_expires_days_item_month, "6")
        365 -> itemView.context.getString(R.string.folder_management_expires_days_item_month, "12")
        else -> itemView.context.getString(R.string.folder_management_expires_days_item_days, days.toString())
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == itemView.id) {
            callback.itemClicked(folder)
        }
    }
}
