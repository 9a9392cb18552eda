/*
 * Shows the device's accounts as rows in a RecyclerView. setAccounts swaps in a new list and
 * rebinds every row, and each bound row forwards taps to the Listener: a row tap passes the
 * account uuid, the remove button passes id, uuid and address. A row shows the name as its
 * headline and the address beneath it.
 */
package com.meltarix.portal.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.web.mobile.android.mail.R

/**
 * The accounts on the settings overview: a tap opens the account's settings, the remove button
 * asks to remove the account from the device.
 */
class SettingsAccountAdapter(private val listener: Listener) : RecyclerView.Adapter<SettingsAccountAdapter.ViewHolder>() {

    interface Listener {
        fun onAccountClicked(accountUuid: String)

        fun onAccountRemoveClicked(accountId: Long, accountUuid: String, accountEmail: String)
    }

    /** One account row; without a name the address is shown alone. */
    data class Item(
        val accountId: Long,
        val accountUuid: String,
        val email: String,
        val name: String?
    )

    private var accounts: List<Item> = emptyList()

    fun setAccounts(accounts: List<Item>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_account_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = accounts[position]
        // A name of only spaces counts as missing here, matching the isNullOrBlank check below, so
        // the address becomes the headline and the second line hides rather than repeating it.
        holder.name.text = item.name?.takeIf { it.isNotBlank() } ?: item.email
        holder.email.text = item.email
        holder.email.visibility = if (item.name.isNullOrBlank()) View.GONE else View.VISIBLE
        // Listeners are set on every bind, so a recycled row reports the item now bound to it and
        // not one shown there before.
        holder.itemView.setOnClickListener { listener.onAccountClicked(item.accountUuid) }
        holder.remove.setOnClickListener { listener.onAccountRemoveClicked(item.accountId, item.accountUuid, item.email) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.settings_account_name)
        val email: TextView = view.findViewById(R.id.settings_account_email)
        val remove: View = view.findViewById(R.id.settings_account_remove)
    }
}
