/*
 * Debug drawer panel showing the cloud accounts as one selectable text, built by describeAccounts
 * from the injected account manager. onCreateView makes the TextView and keeps it, and onOpened
 * rebuilds its text, so account changes made while the drawer was closed show on opening.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import io.palaima.debugdrawer.base.DebugModuleAdapter
import javax.inject.Inject

/**
 * Debug drawer module listing the cloud accounts: login, id, brand and capabilities, and which one is selected
 * and which one auto upload goes to. The list is read again each time the drawer opens.
 */
class AccountsInfoModule : DebugModuleAdapter() {

    @Inject
    lateinit var acc: OnlineStorageAccountManager

    private var textView: TextView? = null

    init {
        // Runs in the constructor, so acc is set before any view method reads it.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        TextView(parent.context).also {
            textView = it
            it.setTextIsSelectable(true)
            it.text = describeAccounts(it)
        }

    override fun onOpened() {
        textView?.let { it.text = describeAccounts(it) }
    }

    private fun describeAccounts(view: View): String {
        val accounts = acc.listOfAccounts
        if (accounts.isEmpty()) {
            return view.context.getString(R.string.cloud_debug_no_accounts)
        }
        val selected = acc.selectedAccountId
        val autobackup = acc.autobackupAccountId
        // Accounts are separated by a blank line; an account that is both selected and the auto
        // upload target gets both tags, as in "name [selected] [auto upload]".
        return accounts.joinToString("\n\n") { account ->
            buildString {
                append(account.loginName)
                if (account.accountId == selected) append(" [selected]")
                if (account.accountId == autobackup) append(" [auto upload]")
                append("\nid: ").append(account.accountId.value)
                append("\nbrand: ").append(account.brand)
                append("\ncapabilities: ").append(account.capabilities.joinToString())
            }
        }
    }
}
