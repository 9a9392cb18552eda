/*
 * Checks that FeatureManager enables a feature only when the build's list contains it. For
 * ONE_INBOX, the account's own isOneInboxActive must also be set. Ids without an account, such as
 * -100, give false. A manager built with only WEB_LOGIN rejects ONE_INBOX and APP_MON but enables
 * WEB_LOGIN, whose config switch is stored as true.
 */
package com.meltarix.portal.featuretoggle

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.WebLoginConfigBlock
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

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    // the web login's own switch (config service) is on, so only the build's list decides below
    private val features = testFeatureProvider(context, preferences,
        context.getSharedPreferences("feature_test", 0).apply { edit().putBoolean(WebLoginConfigBlock.KEY_ENABLED, true).commit() })

    @Test
    fun oneInboxFollowsTheAccountAndTheBuildsFeatureList() {
        // Only this account turns on its own ONE_INBOX flag; the other keeps its default.
        val account = Account().apply { loginName = "a@web.de"; isOneInboxActive = true; save(preferences) }
        val other = Account().apply { loginName = "b@web.de"; save(preferences) }
        // Uses the build's EnabledFeatures list, which the first assertion shows includes
        // ONE_INBOX.
        val manager = FeatureManager(EnabledFeatures().getFeatures(), features)

        assertTrue(manager.isFeatureActivatedForAccount(account.id, FeatureEnum.ONE_INBOX))
        assertFalse(manager.isFeatureActivatedForAccount(other.id, FeatureEnum.ONE_INBOX))
        // the unified view (-100) and unknown ids have no account of their own
        assertFalse(manager.isFeatureActivatedForAccount(-100L, FeatureEnum.ONE_INBOX))

        // Only WEB_LOGIN is in the list, so every other feature is off whatever the account says.
        val withoutOneInbox = FeatureManager(listOf(FeatureEnum.WEB_LOGIN), features)
        // The Account overload gives false even though this account has isOneInboxActive set.
        assertFalse(withoutOneInbox.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX))
        assertFalse(withoutOneInbox.isFeatureEnabled(FeatureEnum.APP_MON))
        // Enabled because the list contains it and the stored KEY_ENABLED is true.
        assertTrue(withoutOneInbox.isFeatureEnabled(FeatureEnum.WEB_LOGIN))
    }
}
