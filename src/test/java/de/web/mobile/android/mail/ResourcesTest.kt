/*
 * Reads app_name from the resources packaged for the test run, under a plain Application, and
 * expects "Mail".
 */
package de.web.mobile.android.mail

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun appNameComesFromThePackagedResources() {
        assertEquals("Mail", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
