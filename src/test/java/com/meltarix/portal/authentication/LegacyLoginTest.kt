package com.meltarix.portal.authentication

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import backend.Uas
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.login.ui.LoginActivity
import com.meltarix.portal.injection.ComponentProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegacyLoginTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLegacyAccountLogsInAtTheLoginService() = LocalBackend(legacy = false).use { backend ->
        timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= 4) { println("TIMBER $message"); t?.printStackTrace(System.out) } } })
        backend.standIn.accounts.add("user@mail.kundenserver.de", "secret", brand = "eue")
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()
        screen.findViewById<EditText>(R.id.login_email).setText("user@mail.kundenserver.de")
        screen.findViewById<EditText>(R.id.login_password).setText("secret")
        screen.findViewById<Button>(R.id.login_button).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("LEGACY calls " + backend.calls.map { it.method + " " + it.path + " " + it.body.take(100) + " " + it.headers["Authorization"] })
        assertTrue(ComponentProvider.getApplicationComponent().preferences.getAccountByName("user@mail.kundenserver.de", null) != null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trust() = Uas.trustInThisRun()
    }
}
