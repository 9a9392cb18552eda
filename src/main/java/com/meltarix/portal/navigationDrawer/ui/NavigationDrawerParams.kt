/*
 * Gathers what the navigation drawer UI needs into one value: its view model, host and account
 * hooks, a lazily created tracker, the PIN lock manager and two callbacks.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.ui.pinlock.PinLockManager
import kotlin.Lazy

/**
 * pinLockManager is the only var, so it is the only property that can be reassigned after
 * construction.
 */
data class NavigationDrawerParams(
    val viewModel: NavigationDrawerViewModel,
    val hostActivityApi: HostActivityApi,
    val accountUIEvents: AccountUiEvents,
    val trackerHelper: Lazy<MailModuleTracker>,
    var pinLockManager: PinLockManager,
    val onEsimOfferClicked: (String) -> Unit,
    val saveAndRetrievePremiumFragment: (Int, Fragment) -> Unit,
)
