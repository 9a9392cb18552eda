package com.meltarix.portal.featuretoggle

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.features.FeatureProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureManagerTest {

    private val preferences = Preferences(RuntimeEnvironment.getApplication())

    @Test
    fun oneInboxFollowsTheAccountAndTheBuildsFeatureList() {
        val account = Account().apply { loginName = "a@web.de"; isOneInboxActive = true; save(preferences) }
        val other = Account().apply { loginName = "b@web.de"; save(preferences) }
        val manager = FeatureManager(EnabledFeatures().getFeatures(), FeatureProvider(preferences))

        assertTrue(manager.isFeatureActivatedForAccount(account.id, FeatureEnum.ONE_INBOX))
        assertFalse(manager.isFeatureActivatedForAccount(other.id, FeatureEnum.ONE_INBOX))
        // the unified view (-100) and unknown ids have no account of their own
        assertFalse(manager.isFeatureActivatedForAccount(-100L, FeatureEnum.ONE_INBOX))

        val withoutOneInbox = FeatureManager(listOf(FeatureEnum.WEB_LOGIN), FeatureProvider(preferences))
        assertFalse(withoutOneInbox.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX))
        assertFalse(withoutOneInbox.isFeatureEnabled(FeatureEnum.APP_MON))
        assertTrue(withoutOneInbox.isFeatureEnabled(FeatureEnum.WEB_LOGIN))
    }
}
