/*
 * Checks which onboarding pages OnboardingScreenRepository lists for an account, using an
 * in-memory Room permissions database. Each test account's permission rows are written through the
 * DAO. The repository reads them back through OnboardingFlowRepository and
 * SmartInboxPermissionStore. The store's network handler gets a communicator whose first argument
 * throws whenever it is invoked, so the expected page lists come from the stored rows.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.room.Room
import com.meltarix.portal.TimeRetriever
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
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wizard shows every page while the smart inbox is missing, else only the missing ones, else none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingScreenRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    /**
     * allowMainThreadQueries lets the DAO writes and the repository reads run directly on the test
     * thread. The database lives with this test instance and is closed in close().
     */
    private val database = Room.inMemoryDatabaseBuilder(context, PermissionsDatabase::class.java).allowMainThreadQueries().build()
    private val dao = database.permissionDao()
    private val repository = OnboardingScreenRepository(
        OnboardingFlowRepository(SmartInboxPermissionStore(SmartInboxPermissionNetworkHandler(networkUnusedHere()), dao, preferences))
    )

    @After
    fun close() = database.close()

    /**
     * Builds the whole chain that MailCommunicatorProvider's constructor asks for: traffic control
     * over its own shared preferences, a feature manager and app monitoring.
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

    /**
     * Each call replaces the account's rows with one PermissionData per pair, so every account
     * starts from exactly the listed states.
     */
    private fun store(uuid: String, vararg states: Pair<PermissionType, PermissionStatus>) =
        dao.replacePermissions(uuid, states.map { (type, state) -> PermissionData(uuid, type, state, "102000", "2024-01-01T00:00:00Z") })

    @Test
    fun screenOrderFollowsTheMissingPermissions() {
        // Account a has no SI_SMART_INBOX row, so every PermissionType comes back in declaration
        // order, even the track-and-trace page that is already valid.
        store("a", PermissionType.SI_TRACK_AND_TRACE to PermissionStatus.VALID)
        assertEquals(PermissionType.entries.toList(), repository.screenOrder("a"))

        // Account b has the smart inbox valid. SI_MANUAL is revoked and SI_INTEREST_BASED_ADS has
        // no row, so only those two remain, while the valid track-and-trace page drops out.
        store(
            "b", PermissionType.SI_SMART_INBOX to PermissionStatus.VALID,
            PermissionType.SI_MANUAL to PermissionStatus.REVOKED, PermissionType.SI_TRACK_AND_TRACE to PermissionStatus.VALID,
        )
        assertEquals(listOf(PermissionType.SI_MANUAL, PermissionType.SI_INTEREST_BASED_ADS), repository.screenOrder("b"))

        // With every type valid nothing is missing, and the list is empty.
        store("c", *PermissionType.entries.map { it to PermissionStatus.VALID }.toTypedArray())
        assertEquals(emptyList<PermissionType>(), repository.screenOrder("c"))
    }
}
