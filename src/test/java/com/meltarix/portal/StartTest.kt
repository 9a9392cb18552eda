package com.meltarix.portal

import android.accounts.AccountManager
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program starts as from the launcher: the manifest's application runs its onCreate, then
 * HostActivity opens the login screen without an account and the mail tab with one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    private fun launcher() = Robolectric.buildActivity(
        HostActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)
    )

    @After
    fun tearDown() {
        // The application's WorkManager would otherwise be reused by later tests.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun withoutAnAccountTheLauncherOpensTheLogin() {
        // onCreate built the component, started the modules and made the tab manager, and queued its workers.
        assertTrue(app.modulesManager.orderedEnabledModules.isNotEmpty())
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("RequestPCLWorker").get().isNotEmpty())

        // An activity that finishes in onCreate is not started (as on a phone).
        val host = launcher().create().get()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginIntentHandler.getIntent(app).component, started.component)
        assertTrue(host.isFinishing)
        show(Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get())
    }

    /** Prints the visible texts of the first screen and draws it into target/start-screen.png. */
    private fun show(screen: Activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(view.text.ifBlank { view.hint }?.toString()?.ifBlank { null })
            else -> emptyList()
        }
        println("First screen (${screen.javaClass.simpleName}): " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun withAnAccountTheLauncherShowsTheMailList() {
        // stored as the login stores an account: the system account, then the app's settings
        val account = Account().apply {
            loginName = "user@web.de"
            email = "user@web.de"
            euebrand = "webde"
            storeUri = "rest://token@webde:80"
        }
        AccountManager.get(app).addAccountExplicitly(account.getAndroidAccount(app), null, null)
        account.save(ComponentProvider.getApplicationComponent().preferences)

        val host = launcher().setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertFalse(host.isFinishing)
        val mainFragment = host.supportFragmentManager.findFragmentById(R.id.tab_one) as MainFragment
        assertTrue(mainFragment.childFragmentManager.fragments.any { it is MailListFragment })
        // one bottom tab per enabled module, the mail tab selected
        val tabs = host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout)!!
        assertEquals(app.modulesManager.orderedEnabledModules.size, tabs.menu.size())
        assertEquals(0, tabs.selectedItemId)
    }
}
