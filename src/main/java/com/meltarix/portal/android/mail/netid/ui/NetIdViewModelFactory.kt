/*
 * Gives the netID sign-in screen its view model. The lifecycle library calls create with the class
 * it wants, and the factory builds a NetIdViewModel from the text, query-parsing, link-building,
 * network and account objects that were injected into it.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.timing.LoginTimer
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Reusable
import javax.inject.Inject

/**
 * Builds the netID sign-in's [NetIdViewModel] from the module's graph.
 */
@Reusable
class NetIdViewModelFactory @Inject internal constructor(
    private val moduleAdapter: NetIdModuleAdapter,
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val loginTimer: LoginTimer,
    private val tracker: Tracker,
) : ViewModelProvider.Factory {

    /**
     * Because T is erased at run time, the cast in create cannot be checked; the require line is
     * what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for NetIdViewModel itself or for any supertype such as
        // ViewModel; any other class throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(NetIdViewModel::class.java)) { "Unknown ViewModel $modelClass" }
        // A new view model is built on every call; the ViewModelProvider that calls this keeps the
        // instance for its owner.
        return NetIdViewModel(textsProvider, queryParser, followUriBuilder, netIdModuleNetworkCommunicatorProvider, accountManager) as T
    }
}
