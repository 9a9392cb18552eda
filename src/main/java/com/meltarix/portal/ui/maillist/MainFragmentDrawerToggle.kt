/*
 * A drawer toggle that logs each drawer opening for the current account. In the activity's
 * lifecycle scope, it then finds the navigation drawer fragment by tag. Through that fragment it
 * logs an onboarding teaser view when the teaser is visible and triggers loading of the normal
 * folders. The owner should set accountId before the drawer opens so both tracking calls carry the
 * right account.
 */
package com.meltarix.portal.ui.maillist

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.tracking.MailTrackerSections
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class MainFragmentDrawerToggle(
  private val activity: AppCompatActivity?,
  drawerLayout: DrawerLayout?,
  toolbar: Toolbar?,
  openDrawerContentDescRes: Int,
  closeDrawerContentDescRes: Int,
  val tracker: MailModuleTracker,
  private val featureManager: FeatureManager
) : ModuleActionBarDrawerToggle(
  activity,
  drawerLayout,
  toolbar,
  openDrawerContentDescRes,
  closeDrawerContentDescRes
) {

  /**
   * Stays -1 until the owner assigns it, and is passed to the tracker unchanged.
   */
  var accountId: Long = -1

  override fun onDrawerOpened(drawerView: View) {
    // This tracking call runs immediately, before any coroutine work, so it fires even when the
    // activity is null.
    tracker.callTracker(accountId, MailTrackerSections.FOLDER_LIST_DRAWER)
    (activity as? LifecycleOwner)?.lifecycleScope?.launch {
      getNavDrawerFragment()?.apply {
        if (getTeaserViewVisibilityCompose()) {
          tracker.callTracker(
            accountId,
            MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW,
            "campaign=onboarding_navdrawer"
          )
        }
        // Folder loading is triggered whether or not the teaser was shown.
        triggerDrawerGetNormalFolders()
      }
    }
  }

  private fun getNavDrawerFragment(): NavigationDrawerFragment? {
    // Yields null when the activity is null, no fragment has the tag, or the tagged fragment is of
    // another type.
    var fragment = activity?.supportFragmentManager?.findFragmentByTag(NavigationDrawerFragment.TAG)
    fragment = fragment as? NavigationDrawerFragment
    return fragment
  }
}
