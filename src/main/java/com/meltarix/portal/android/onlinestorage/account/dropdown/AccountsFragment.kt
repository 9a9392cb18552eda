/*
 * Hosts a spinner that switches between online storage accounts. onCreate injects the account
 * manager. onCreateView builds the adapter and fills it from that manager. While started, the
 * fragment stays subscribed to GenericAccountEvent on EventBus, and each event rebuilds the list.
 * The list puts the selected account first and selects position 0. Choosing a row passes that
 * account's id to selectAccount. The whole container is hidden unless there are at least two
 * accounts and one is selected.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsAdapter.AccountItemModel
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountsFragment : Fragment() {

    private lateinit var accountsSpinner: Spinner

    private lateinit var accountsAdapter: AccountsAdapter

    private lateinit var containerRoot: ViewGroup

    /**
     * Injected in onCreate, which runs before onCreateView reads it through updateAccountsList.
     */
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A parent container is required. The inflater is cloned onto the container's context so
        // the layout takes that context's theme.
        val view = inflater.cloneInContext(container!!.context)
            .inflate(R.layout.cloud_fragment_accounts, container, false)
        bindViews(view)
        initAccountsList()
        return view
    }

    private fun bindViews(view: View) = with(view) {
        containerRoot = findViewById(R.id.root)
        accountsSpinner = findViewById(R.id.accountSpinner)

        fixOnDragRippleAffect()
    }

    /**
     * Returning true consumes ACTION_MOVE, so dragging over the spinner never reaches it. Every
     * other touch event returns false and is handled normally.
     */
    private fun fixOnDragRippleAffect() {
        accountsSpinner.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice. Because the subscription is
        // sticky, the last posted GenericAccountEvent is delivered right after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun initAccountsList() {
        accountsAdapter = AccountsAdapter(requireActivity(), R.layout.cloud_navigation_drawer_listitem_account)

        updateAccountsList()
        // The listener is attached before the adapter, so the selection made in updateAccountsList
        // fires once the adapter is set.
        accountsSpinner.onItemSelectedListener = onAccountSelectedListener()

        accountsSpinner.adapter = accountsAdapter
    }

    private fun onAccountSelectedListener() = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val account: AccountItemModel = accountsAdapter.getItem(position) as AccountItemModel
            onlineStorageAccountManager.selectAccount(account.accountId)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Example with accounts [A, B, C] and B selected: remove(B) leaves [A, C], so the spinner
     * shows [B, A, C]. Removal uses equals().
     */
    private fun updateAccountsList() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount
        val orderedAccounts = onlineStorageAccountManager.accountsCount

        if (orderedAccounts > 1 && selectedAccount != null) {
            containerRoot.visibility = View.VISIBLE

            val allAccounts = ArrayList(onlineStorageAccountManager.listOfAccounts)
            allAccounts.remove(selectedAccount)
            val accountsSelectedFirst = listOf(selectedAccount) + allAccounts

            val accountItemModels: ArrayList<AccountItemModel> = accountsSelectedFirst.mapTo(ArrayList(
                accountsSelectedFirst.size
            )) { account ->
                AccountItemModel(account.fullName, account.loginName, account.accountId)
            }

            accountsAdapter.setAccountList(accountItemModels)
            // Position 0 is always the current account, so the closed spinner shows it.
            accountsSpinner.setSelection(0)
        } else {
            containerRoot.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent) {
        updateAccountsList()
    }

    companion object {

        @JvmStatic
        fun newInstance(): AccountsFragment {
            return AccountsFragment()
        }
    }
}
