package com.meltarix.portal.android.onlinestorage.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Stores an account whose mobile context names the RestFS here, and opens its cloud tab from the launcher. */
internal fun openCloudTab(app: WebdeMailApplication, backend: LocalBackend): SmartDriveFragment {
    backend.context["restFsUri"] = backend.url("/restfs/")
    backend.context["restFsAtHint"] = "restfs"
    backend.scopes["restfs"] = "cloud_restfs"
    backend.storeAccount(app)
    val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    val cloudTab = app.modulesManager.orderedEnabledModules.indexOfFirst { it.moduleType == ModuleType.ONLINE_STORAGE }
    host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout).selectedItemId = cloudTab
    shadowOf(Looper.getMainLooper()).idle()
    return host.supportFragmentManager.fragments.filterIsInstance<SmartDriveFragment>().single()
}

/** The texts shown in [view] and its children. */
internal fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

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
