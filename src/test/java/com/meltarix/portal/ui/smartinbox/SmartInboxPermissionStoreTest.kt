/*
 * Tests the smart inbox permission store over an in-memory permissions database and real account
 * preferences. Permissions are written straight through the DAO, and the store's decisions are
 * read back. The store also needs a network handler; it gets one built on a communicator whose
 * first argument fails with "no network here" whenever it is invoked. Accounts are saved with a
 * chosen brand, because the test shows that which prompts appear depends on the brand as well as
 * on the stored permission state.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.room.Room
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permissions.PermissionsDatabase
import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.testFeatureProvider
import com.meltarix.portal.manager.TrafficControlConfigBlock
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The smart inbox wizard and newsletter teaser follow the stored permission of the account's
 * brand; loaded permissions replace the account's old ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmartInboxPermissionStoreTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own empty
     * database, which close() shuts after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, PermissionsDatabase::class.java).allowMainThreadQueries().build()
    private val dao = database.permissionDao()

    private val store = SmartInboxPermissionStore(
        SmartInboxPermissionNetworkHandler(networkUnusedHere()),
        dao,
        preferences,
    )

    @After
    fun close() = database.close()

    /**
     * Assembles the communicator's dependencies from throwaway shared preferences named
     * "traffic_test" and an AppMon pointed at a local address. This lets the store be built
     * without real configuration.
     */
    private fun networkUnusedHere(): MailCommunicatorProvider {
        val trafficPreferences = context.getSharedPreferences("traffic_test", 0)
        val featureManager = FeatureManager(emptyList(), testFeatureProvider(context, preferences))
        val trafficControl = TrafficControlProvider(
            TrafficControlPreferencesWrapper(trafficPreferences, TimeRetriever()), TimeRetriever(),
            TrafficControlConfigBlock(trafficPreferences),
            MailAppMonProxy(AppMon(context, OkHttpClient(), "http://127.0.0.1:9/"), featureManager)
        )
        return MailCommunicatorProvider({ error("no network here") }, OkHttpClient(), context, trafficControl, TimeRetriever(), preferences)
    }

    private fun account(brand: String) = Account().apply {
        loginName = "a@$brand.example"
        email = loginName
        euebrand = brand
        storeUri = "rest://token@$brand:80"
        save(preferences)
    }

    /**
     * Every permission carries the same version "102000" and the same timestamp; only the uuid,
     * the type and the state vary.
     */
    private fun permission(uuid: String, type: PermissionType, state: PermissionStatus) =
        PermissionData(uuid, type, state, "102000", "2024-01-01T00:00:00Z")

    @Test
    fun wizardUntilDecidedAndTeaserUntilGiven() {
        val uuid = account("webde").uuid
        // With nothing stored there is no permission, and both the wizard and the newsletter
        // teaser are due.
        assertNull(store.readPermission(uuid, PermissionType.SI_SMART_INBOX))
        assertTrue(store.shouldShowSmartInboxOnBoardingWizard(uuid))
        assertTrue(store.shouldShowSmartInboxTeaserForNewsletterMail(uuid))

        // REVOKED ends the wizard, but the teaser still shows; only VALID, below, ends the teaser.
        dao.replacePermissions(uuid, listOf(permission(uuid, PermissionType.SI_SMART_INBOX, PermissionStatus.REVOKED)))
        assertFalse(store.shouldShowSmartInboxOnBoardingWizard(uuid))
        assertTrue(store.shouldShowSmartInboxTeaserForNewsletterMail(uuid))

        // Replacing the permission with a VALID one swaps its state, as readPermission shows, and
        // stops the teaser.
        dao.replacePermissions(uuid, listOf(permission(uuid, PermissionType.SI_SMART_INBOX, PermissionStatus.VALID)))
        assertEquals(PermissionStatus.VALID, store.readPermission(uuid, PermissionType.SI_SMART_INBOX)!!.state)
        assertFalse(store.shouldShowSmartInboxTeaserForNewsletterMail(uuid))
    }

    @Test
    fun otherBrandsGetNeitherAndReplacingDropsOldPermissions() {
        val other = account("gmxcom").uuid
        // A gmxcom account gets neither prompt even with no permission stored, unlike the webde
        // account in the other test.
        assertFalse(store.shouldShowSmartInboxOnBoardingWizard(other))
        assertFalse(store.shouldShowSmartInboxTeaserForNewsletterMail(other))

        val uuid = account("gmxnet").uuid
        // The second replace drops SI_TRACK_AND_TRACE even though it names only SI_MANUAL, so
        // replacement covers the whole account, not one type.
        dao.replacePermissions(uuid, listOf(permission(uuid, PermissionType.SI_TRACK_AND_TRACE, PermissionStatus.VALID)))
        dao.replacePermissions(uuid, listOf(permission(uuid, PermissionType.SI_MANUAL, PermissionStatus.VALID)))
        assertNull(store.readPermission(uuid, PermissionType.SI_TRACK_AND_TRACE))
        assertEquals("102000", store.readPermission(uuid, PermissionType.SI_MANUAL)!!.version)
    }
}
