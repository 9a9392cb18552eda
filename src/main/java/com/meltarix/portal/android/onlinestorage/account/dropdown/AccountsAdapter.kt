/*
 * An ArrayAdapter of account rows for a spinner that switches accounts. getView draws the closed
 * spinner as one row with a dropdown arrow and no divider. getDropDownView draws each open-list
 * row on an elevated background and hides the divider only under the last row. AccountViewHolder
 * fills a freshly inflated row for both paths. setAccountList swaps the whole list and tells the
 * spinner to redraw.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView

class AccountsAdapter(
    activity: Activity,
    private val resourceId: Int
) : ArrayAdapter<AccountsAdapter.AccountItemModel>(activity, resourceId) {

    /**
     * convertView is ignored, so every call inflates a new row; the lint suppression covers that.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewItem = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        val viewHolder = AccountViewHolder(viewItem)
        val userModel = getItem(position) as AccountItemModel
        // The closed spinner shows a single row, so its divider is always hidden and the arrow is
        // always shown.
        return viewHolder.bind(userModel, isLastItem = true, showDropdownIcon = true)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewItem = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)

        // The 24dp elevation, converted to pixels, lets the Material drawable tint the dropdown
        // rows to match that elevation when the theme enables elevation overlays.
        val background: MaterialShapeDrawable =
            MaterialShapeDrawable.createWithElevationOverlay(parent.context, DeviceUtils.dpToPx(viewItem.context, 24f).toFloat())
        viewItem.background = background

        val viewHolder = AccountViewHolder(viewItem)
        val userModel = getItem(position) as AccountItemModel
        return viewHolder.bind(userModel, isLastItem = isLastPosition(position))
    }

    /**
     * With three items, only position 2 counts as last.
     */
    private fun isLastPosition(position: Int): Boolean {
        return position == count - 1
    }

    /**
     * Clears the old items before adding the new ones, then notifies once so the spinner rebuilds
     * its rows.
     */
    fun setAccountList(newAccountList: List<AccountItemModel>) {
        clear()
        addAll(newAccountList)
        notifyDataSetChanged()
    }

    data class AccountItemModel(
        val fullName: String,
        val email: String,
        val accountId: AccountId
    )

    class AccountViewHolder(private val itemView: View) {

        private val accountInfoView: AccountInfoView = itemView.findViewById(R.id.account_info_view)

        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(
            model: AccountItemModel,
            isLastItem: Boolean,
            showDropdownIcon: Boolean = false
        ): View {
            accountInfoView.setText(model.fullName, model.email)
            // The icon is only set here and never cleared.
            if (showDropdownIcon) {
                accountInfoView.setRightIcon(R.drawable.cloud_ic_arrow_drop_down)
            }

            // INVISIBLE rather than GONE keeps the divider's space, so the last row is as tall as
            // the others.
            if (isLastItem) {
                divider.visibility = View.INVISIBLE
            } else {
                divider.visibility = View.VISIBLE
            }
            return itemView
        }
    }
}
