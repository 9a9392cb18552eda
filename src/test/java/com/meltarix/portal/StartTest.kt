package com.meltarix.portal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import backend.Backend
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.authentication.Browser
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The program starts as from the launcher, against the stand-in backend with its data folder: the
 * manifest's application runs its onCreate, HostActivity opens the login screen (no account yet),
 * the data's account signs in there as a user does (its address on the login screen, its password
 * on the authorization page the phone's browser shows), and the mail tab lists the account's inbox.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SystemAccountManager::class])
class StartTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    private fun launch(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    @Test
    fun theStartSignsInWithTheDataAccountAndShowsItsInbox() = LocalBackend(Backend.defaultData()).use { backend ->
        // the phone is online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val account = backend.standIn.accounts.all().first()
        // onCreate built the component, started the modules and made the tab manager, and queued its workers.
        assertTrue(app.modulesManager.orderedEnabledModules.isNotEmpty())
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("RequestPCLWorker").get().isNotEmpty())

        val main = signIn(account.address, account.password) { login -> println("First screen (${login.javaClass.simpleName}): " + texts(login)) }.get()

        // the app's start screen: the mail tab lists the inbox
        val newest = backend.standIn.mail.mailbox(account).folderOfType("INBOX").mails.maxBy { it.date }.fields.getString("subject")
        LocalBackend.waitFor { newest in texts(main) }
        println("Mail tab (${main.javaClass.simpleName}): " + texts(main))
        draw(main)
        assertFalse(main.isFinishing)
        assertTrue(newest in texts(main))
        val mainFragment = main.supportFragmentManager.findFragmentById(R.id.tab_one) as MainFragment
        assertTrue(mainFragment.childFragmentManager.fragments.any { it is MailListFragment })
        // one bottom tab per enabled module, the mail tab selected
        val tabs = main.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout)!!
        assertEquals(app.modulesManager.orderedEnabledModules.size, tabs.menu.size())
        assertEquals(0, tabs.selectedItemId)
        // the trusted domains of the data, which the program's start (no account yet) could not load, come with the sign-in
        val domains = EmigDomainsModule.emigDomainsComponent.domainRepo
        LocalBackend.waitFor { runBlocking(Dispatchers.IO) { domains.isEmailTrusted("info@bank.example") } }
        assertTrue(runBlocking(Dispatchers.IO) { domains.isEmailTrusted("info@bank.example") })

        // the shipped config offers the reminder to finish setting up, whose wizard begins with the contacts sync
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, app.getString(R.string.login_wizard_reminder_action_text), View.FIND_VIEWS_WITH_TEXT) }
            .first { it is Button && it.isShown }.performClick()
        val wizard = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == LoginWizardActivity::class.java.name }
        val step = launch(wizard).setup().get().findViewById<TextView>(R.id.login_wizard_step_title).text.toString()
        assertEquals(app.getString(R.string.login_wizard_step_carddav), step)
        // and its in-app message is stored, shown on the next start
        assertEquals(ListenableWorker.Result.success(), runWorker(app, RequestPCLWorker::class.java))
        val again = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        LocalBackend.waitFor { "Welcome" in texts(again) }
        assertTrue(texts(again), "Welcome" in texts(again))
    }

    companion object {
        /**
         * Signs [address] in from the launcher as a user does, no account stored yet: the launcher opens the login
         * screen (shown to [seen]), the address is typed and Continue tapped, the password goes in on the authorization
         * page that the phone's browser shows; answers the app's start screen (HostActivity), set up.
         */
        fun signIn(address: String, password: String, seen: (Activity) -> Unit = {}): ActivityController<HostActivity> {
            val app = RuntimeEnvironment.getApplication()
            fun launch(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            // the system's account manager asks the app's authenticator for tokens
            shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
            SystemAccountManager.bind()

            // no account: the launcher opens the login screen (an activity that finishes in onCreate is not started, as on a phone)
            val host = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).create().get()
            val loginIntent = shadowOf(app).nextStartedActivity
            assertEquals(LoginIntentHandler.getIntent(app).component, loginIntent.component)
            assertTrue(host.isFinishing)
            val login = launch(loginIntent).setup().get()
            seen(login)

            // the address, then Continue: the authorization page opens in the browser, where the password goes
            login.findViewById<EditText>(com.meltarix.portal.android.mail.login.R.id.login_email).setText(address)
            login.findViewById<Button>(com.meltarix.portal.android.mail.login.R.id.login_button).performClick()
            val grant = Robolectric.buildActivity(CodeGrantActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val redirect = Browser.signIn(shadowOf(app).nextStartedActivity.dataString!!, password)
            grant.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
            LocalBackend.waitFor { grant.get().isFinishing }
            assertTrue(grant.get().findViewById<TextView>(com.meltarix.portal.android.mail.login.R.id.code_grant_error).text.toString(), grant.get().isFinishing)
            val start = shadowOf(app).nextStartedActivity
            assertEquals(HostActivity::class.java.name, start.component!!.className)
            return Robolectric.buildActivity(HostActivity::class.java, start).setup()
        }
    }

    /** The visible texts of the screen, in the order they are laid out. */
    private fun texts(screen: Activity): String {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(view.text.ifBlank { view.hint }?.toString()?.ifBlank { null })
            else -> emptyList()
        }
        return texts(screen.window.decorView).joinToString(" | ")
    }

    /** Draws the screen into target/start-screen.png. */
    private fun draw(screen: Activity) {
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
