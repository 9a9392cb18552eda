package com.meltarix.portal.authentication

import android.widget.Button
import android.widget.EditText
import backend.Uas
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.login.ui.LoginActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An account of a brand without OAuth2 logs in with its password at the legacy login service (over HTTPS, with the
 * stand-in's certificate that this run trusts): its mobile token opens a session, whose context the account's
 * services are then reached through.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyLoginTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLegacyAccountLogsInAtTheLoginService() = LocalBackend().use { backend ->
        backend.standIn.accounts.add("user@mail.kundenserver.de", "secret", brand = "eue")
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()
        screen.findViewById<EditText>(R.id.login_email).setText("user@mail.kundenserver.de")
        screen.findViewById<EditText>(R.id.login_password).setText("secret")
        screen.findViewById<Button>(R.id.login_button).performClick()

        waitUntil("the app's start") { screen.isFinishing }
        assertNotNull(ComponentProvider.getApplicationComponent().preferences.getAccountByName("user@mail.kundenserver.de", null))
        assertEquals(listOf("/uas/token", "/uas/session"), backend.callsTo("/uas/").map { it.path }.take(2))
        // the identity check reached the account's services through the session
        assertEquals(1, backend.calls.count { it.path.endsWith("/account/Identities") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trust() = Uas.trustInThisRun()

        /** Later tests trust the JDK's certificates again. */
        @JvmStatic
        @AfterClass
        fun forget() = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType").forEach { System.clearProperty(it) }
    }
}
