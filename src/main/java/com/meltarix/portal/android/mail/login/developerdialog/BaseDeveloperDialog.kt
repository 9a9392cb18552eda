/*
 * Shows a Material alert dialog whose body is a RecyclerView with one row per entry in items. The
 * hosting activity must implement DeveloperDialogListener. onAttach captures it, and tapping a
 * User row passes that row's email, password and brand to it and then dismisses the dialog.
 * Separator rows only show their text and ignore taps. The adapter reads items by position at bind
 * time, so the list has to be filled before the rows are laid out.
 */
package com.meltarix.portal.android.mail.login.developerdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.login.R

@StabilityInferred(parameters = 0)
open class BaseDeveloperDialog : DialogFragment() {

    /**
     * Set in onAttach. Reading it before attach throws, because it is lateinit.
     */
    lateinit var activityCommunicationInterface: DeveloperDialogListener
    val items = mutableListOf<ListItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws an IllegalStateException when the host does not implement the listener, so a
        // misconfigured host fails on attach rather than on the first tap.
        activityCommunicationInterface = if (context is DeveloperDialogListener) {
            context
        } else {
            error("Activity must implement DeveloperDialogInterface")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val layoutInflater = activity.layoutInflater

        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = LoginViewHolderAdapter(layoutInflater)
        }

        return MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.developer_dialog_title)
            .setView(recyclerView)
            .create()
    }

    inner class LoginViewHolder(item: View) : RecyclerView.ViewHolder(item)

    inner class LoginViewHolderAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<LoginViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginViewHolder {
            val itemView = inflater.inflate(R.layout.view_developerdialog_item, parent, false)
            return LoginViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: LoginViewHolder, position: Int) {
            // The cast requires the root of view_developerdialog_item to be a LinearLayout, and
            // the !! requires the layout to contain the textView id. Otherwise binding throws.
            val itemLayout = holder.itemView as LinearLayout
            val text = holder.itemView.findViewById<MaterialTextView>(R.id.textView)!!

            when (val item = items[position]) {
                is ListItem.User -> {
                    text.text = item.text

                    if (item.isPaid) {
                        setDrawableEnd(text, R.drawable.ic_money)
                    } else {
                        clearDrawables(text)
                    }

                    // Dismissing after the callback closes the dialog once the host has received
                    // the selection.
                    itemLayout.setOnClickListener {
                        activityCommunicationInterface.onUserSelected(item.email, item.password, item.brand)
                        dismiss()
                    }
                }

                else -> {
                    // A recycled view may come from a User row, so the icon and click listener are
                    // reset here. Without this, a separator could keep a stale listener that
                    // selects another user.
                    text.text = item.text
                    clearDrawables(text)
                    itemLayout.setOnClickListener(null)
                }
            }
        }

        override fun getItemCount() = items.size
    }

    private fun setDrawableEnd(textView: TextView, res: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
    }

    private fun clearDrawables(textView: TextView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    sealed class ListItem constructor(val text: String) {
        class Separator(text: String) : ListItem(text)

        class User(
            val email: String,
            val password: String,
            val brand: AccountBrand,
            val isPaid: Boolean = false
        ) : ListItem(email)
    }
}
