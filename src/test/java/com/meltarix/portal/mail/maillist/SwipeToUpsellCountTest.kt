/*
 * Builds one SwipeToUpsellPreferenceProvider over real debug preferences and a fixed remote config
 * block that asks for 5 swipes. One test checks that the count rises by one per
 * updateUserSwipeCount call and returns to 0 after the debug screen's clear. The other checks that
 * the needed count switches from the remote 5 to the debug value once the override is on.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellInterface
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Swipe-to-upsell: swipes are counted, and the needed count comes from the debug override or the remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwipeToUpsellCountTest {
    private val context = RuntimeEnvironment.getApplication()
    private val debug = Swipe2UpsellDebugPreferences(context)
    /**
     * Only the Swipe2Upsell block feeds the provider here; the other adapter members return empty
     * strings or false to satisfy the interface.
     */
    private val remote = object : CoCosConfigModuleAdapter {
        override fun getSwipe2UpsellConfigBlock() = object : Swipe2UpsellInterface {
            override fun isSwipe2UpsellEnabled() = true
            override fun getVariant() = "remote"
            override fun getNumberOfSwipesNeededToEnableUpsell() = 5
        }
        override fun getCriteoPublisherId() = ""
        override suspend fun getOneInboxOffText() = ""
        override suspend fun getOneInboxOnText() = ""
        override fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean> = flowOf(false)
    }
    /**
     * The provider reads through the same debug object the tests write to, so counter clears and
     * overrides set through debug show up in its getters.
     */
    private val provider = SwipeToUpsellPreferenceProvider(context, debug, remote)

    @Test
    fun swipesAreCountedAndClearedByTheDebugScreen() {
        provider.updateUserSwipeCount()
        provider.updateUserSwipeCount()
        assertEquals(2, provider.swipesCount)
        debug.clearSwipeCounter()
        assertEquals(0, provider.swipesCount)
    }

    @Test
    fun neededSwipesComeFromTheRemoteConfigUnlessTheDebugOverrideIsOn() {
        assertEquals(5, provider.numberOfSwipesNeededToEnableUpsell)
        // With the override on, the debug value of 2 replaces the remote 5.
        debug.setSwipe2UpsellDebugOverride(true)
        debug.setNumberOfSwipesNeededToEnableUpsell(2)
        assertEquals(2, provider.numberOfSwipesNeededToEnableUpsell)
    }
}
