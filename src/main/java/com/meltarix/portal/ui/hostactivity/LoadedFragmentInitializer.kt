/*
 * Carries start-up state from the host activity's launch bundle into the fragment it loads, and
 * sets up the navigation drawer. setComingFrom reads the origin from the bundle and, for
 * unified-folder widget clicks, stores an account and folder. initialize then uses that origin to
 * choose whether the hamburger shows, and registers the drawer toggle with the drawer. The stored
 * account and folder can be read once, because the getter returns a copy and clears the backing
 * field.
 */
package com.meltarix.portal.ui.hostactivity

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.parcelable.getParcelableOrDefault
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity

abstract class LoadedFragmentInitializer(
    val hostActivity: HostActivity,
) : Runnable {

    /**
     * setComingFrom sets this for any non-null bundle, to null if the key is missing; a null value
     * makes initialize skip handleComingFrom.
     */
    var comingFrom: String? = null
    var loadedFragmentPosition = 0

    var loadedFragment: ModuleFragmentApi? = null

    private var _customAccountAndFolderAtStart: CustomAccountAndFolderAtStart? = null

    var customAccountAndFolderAtStart: CustomAccountAndFolderAtStart?
        get() {
            // Copy, then clear, so a second read returns null until setComingFrom or the setter
            // stores a value again.
            val savedAccountAndFolder = _customAccountAndFolderAtStart?.copy()
            _customAccountAndFolderAtStart = null
            return savedAccountAndFolder
        }
        set(customAccountAndFolderAtStart) {
            _customAccountAndFolderAtStart = customAccountAndFolderAtStart
        }

    fun setComingFrom(bundle: Bundle?) {
        // The also assigns comingFrom as a side effect of the comparison, so it changes for every
        // non-null bundle, not only widget clicks.
        if (bundle != null &&
            bundle.getString("HostActivity.COMING_FROM_KEY").also { comingFrom = it }
            ==
            "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK"
        ) {
            val accountId = bundle.getLong("MailListFragment.AccountId", -1L)
            val folder: Folder? = bundle.getParcelableOrDefault("MailListFragment.Folder", null)
            // -1 is the default when no id is stored; the account and folder are kept only when
            // both the id and the folder are present.
            if (accountId != -1L && folder != null) {
                // An id of -333 is reported as a handled crash, yet the pair is still stored
                // below.
                if (accountId == -333L) {
                    try {
                        throw IllegalArgumentException("Invalid accountId used on LoadedFragmentInitialiser: $accountId")
                    } catch (e: IllegalArgumentException) {
                        ComponentProvider.getApplicationComponent().crashManager
                            .submitHandledCrash(e, "")
                    }
                }
                _customAccountAndFolderAtStart = CustomAccountAndFolderAtStart(accountId, folder)
            }
        }
    }

    fun initialize(actionBarDrawerToggle: ModuleActionBarDrawerToggle? = null, navigationDrawer: DrawerLayout) {
        // This run is Kotlin's scope function, not Runnable.run.
        comingFrom?.run { handleComingFrom() }
        if (actionBarDrawerToggle != null) {
            // syncState makes the indicator match the drawer's current open state before the
            // toggle starts receiving drawer events.
            actionBarDrawerToggle.syncState()
            navigationDrawer.addDrawerListener(actionBarDrawerToggle)
        }
    }

    @Suppress("ComplexMethod")
    private fun handleComingFrom() {
        // Only the smart-service label and one-inbox origins hide the hamburger; every other
        // value, unknown ones included, shows it.
        when (comingFrom) {
            "HostActivity.COMING_FROM_NAV_DRAWER",
            "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK",
            "HostActivity.COMING_FROM_GROUP_NOTIFICATION"
            -> hostActivity.showHamburger(true)

            "HostActivity.COMING_FROM_SMART_SERVICE_LABEL" -> hostActivity.showHamburger(false)
            "HostActivity.COMING_FROM_ONE_INBOX" -> hostActivity.showHamburger(false)

            else -> hostActivity.showHamburger(true)
        }
    }
}
