package com.meltarix.portal.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayStoreAvailabilityHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(app)
    private val helper = PlayStoreAvailabilityHelper(preferences, app)
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun account(push: Boolean) = Account().apply {
        loginName = "a@web.de"
        email = "a@web.de"
        euebrand = "webde"
        storeUri = "rest://token@webde:80"
        usingPush = push
        save(preferences)
    }

    @Test
    fun withoutPlayServicesOnlyPushAccountsAreWarned() {
        // no Play services app on this device
        assertTrue(helper.isGooglePlayServiceMissing())

        account(push = false)
        helper.showPlayStoreRequiredNotification()
        assertEquals(0, notifications.allNotifications.size)

        account(push = true)
        helper.showPlayStoreRequiredNotification()
        assertEquals(0, notifications.allNotifications.size) // notifications not allowed yet

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        helper.showPlayStoreRequiredNotification()
        assertEquals(1, notifications.allNotifications.size)
    }
}
