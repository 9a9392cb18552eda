package com.meltarix.portal.android.onlinestorage.jobs

import android.accounts.AccountManager
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.CloudDrive
import backend.CloudService
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The address of the account that the cloud tests store (LocalBackend.storeAccount's). */
internal const val USER = "user@webde.example"

/** The stand-in's cloud drive of the tests' account, which a test fills with its files and reads after the job. */
internal val LocalBackend.drive: CloudDrive get() = standIn.cloud.drive(USER)

/** Stores the account as the login does, with the stand-in's tokens of the cloud's own scopes (RestFS, push, purchases, deletion). */
internal fun storeCloudAccount(app: WebdeMailApplication, backend: LocalBackend): Account = backend.storeAccount(app, USER).also { account ->
    listOf(CloudService.RESTFS_SCOPE, "cloud_push", "cloud_iap_user_id", "cloud_account_deletion_ott").forEach { scope ->
        AccountManager.get(app).setAuthToken(account.getAndroidAccount(app), scope, backend.standIn.signIn.newAccessToken(backend.standIn.accounts[USER]!!, scope))
    }
}

/** Stores the account (the cloud's mobile context names the stand-in's RestFS), and opens its cloud tab from the launcher. */
internal fun openCloudTab(app: WebdeMailApplication, backend: LocalBackend): SmartDriveFragment {
    storeCloudAccount(app, backend)
    return showCloudTab(app)
}

/** Starts the program from the launcher and taps its cloud tab. */
internal fun showCloudTab(app: WebdeMailApplication): SmartDriveFragment {
    val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    val cloudTab = app.modulesManager.orderedEnabledModules.indexOfFirst { it.moduleType == ModuleType.ONLINE_STORAGE }
    host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout).selectedItemId = cloudTab
    shadowOf(Looper.getMainLooper()).idle()
    return host.supportFragmentManager.fragments.filterIsInstance<SmartDriveFragment>().single()
}

/** The cloud tab's drawer (closed, so its views are found by id). */
internal fun drawer(smartDrive: SmartDriveFragment): Fragment =
    smartDrive.requireActivity().supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG)!!

/** The texts shown in [view] and its children. */
internal fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The shown row of the list that shows [name]. */
internal fun RecyclerView.row(name: String): View = (0 until childCount).map { getChildAt(it) }.single { name in texts(it) }

/** A finger on [row] of [list] for [hold] ms, then lifted. */
internal fun touch(list: RecyclerView, row: View, hold: Long) {
    val down = SystemClock.uptimeMillis()
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
    list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun longPress(list: RecyclerView, row: View) = touch(list, row, ViewConfiguration.getLongPressTimeout() + 100L)

/** The selection's action bar, while shown. */
internal fun actionBar(activity: Activity): ActionBarContextView? {
    fun find(view: View): ActionBarContextView? = when {
        view is ActionBarContextView -> view.takeIf { it.isShown }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView)
}

/** The actions that the selection's action bar offers. */
internal fun selectionActions(activity: Activity) = actionBar(activity)!!.let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }
    .filterIsInstance<ActionMenuView>().single().menu

/** Runs the main looper until [condition] holds; fails naming the calls the backend had. */
internal fun LocalBackend.waitFor(condition: () -> Boolean) {
    // a condition may take what it finds (a started activity), so it is not asked again once it held
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    assertTrue("timed out; calls: " + calls.map { it.method + " " + it.path + "?" + it.query }, condition())
}

internal fun <T : Any> LocalBackend.waitForValue(value: () -> T?): T {
    var found: T? = null
    waitFor { value().also { found = it } != null }
    return found!!
}
