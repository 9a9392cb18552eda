package com.meltarix.portal.mail.joins

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.news.NewsFragment
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.news.preferences.NewsPreferenceFragment
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The news joins: a news inbox ad opens its article in the news tab; news pushes kept in one store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsJoinsTest {

    @Test
    fun aTappedNewsInboxAdOpensItsArticleInTheNewsTab() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Invoice March")
        val program = JoinsProgram(backend)
        backend.standIn.ads.inboxAds[program.account.email].add(JSONObject(
            """{"position":1,"type":"news","sender":"Daily News","subject":"Storm ahead","preview":"Read on",
                "contentUrl":"http://127.0.0.1:8480/news/storm","expiresAt":"2099-01-01T00:00:00+0000"}""",
        ))
        // the config service switched inbox ads on (billing answers "unpaid", so ads are shown)
        program.app.getSharedPreferences(CocosModule.CONFIG_HANDLER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(AdvertisementConfigBlock.KEY_INBOX_AD_ENABLED, true).commit()
        // the account's set-up (after the login, as at each app start) keeps its hashed id, which names it to the ad service
        val setUp = thread { CommandsHelper().runAdditionalServiceCommand(program.account) }
        assertTrue(program.waitUntil { !setUp.isAlive })
        // listing the folders downloads the ads, then the inbox is synced
        service.syncInbox(program.account, 1)
        assertTrue("calls ${backend.calls.map { it.method + " " + it.path }}", program.waitUntil { backend.callsTo("/smadi/").isNotEmpty() })

        val host = program.start()
        val mailList = program.mailList(host)
        val list = mailList.binding!!.mailListView
        fun adRow() = mailList.viewModel.mailsUpdateLiveData.value?.newListItems.orEmpty().indexOfFirst { it is MailListInboxAdItem }
        assertTrue(program.waitUntil { adRow() >= 0 && list.findViewHolderForAdapterPosition(adRow()) != null })
        list.findViewHolderForAdapterPosition(adRow())!!.itemView.performClick()
        var started: Intent? = null
        assertTrue(program.waitUntil { started = shadowOf(host).nextStartedActivity; started != null })

        // the host takes the intent and shows the article in the news tab
        val again = Robolectric.buildActivity(HostActivity::class.java, started).setup().get()
        fun article() = again.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().firstOrNull()?.view as? WebView
        assertTrue(program.waitUntil { article()?.let { shadowOf(it).lastLoadedUrl } == "http://127.0.0.1:8480/news/storm" })
    }

    @Test
    fun newsPushesTurnedOnAtTheLoginShowInTheNewsSettingsWhoseSwitchAlsoStopsTheDailyRenewal() = LocalBackend().use { backend ->
        val program = JoinsProgram(backend)
        // the account's set-up reads its holder's country (news are offered in Germany, Austria, Switzerland)
        backend.standIn.accounts[program.account.email]!!.entry.put("countryIso", "DE")
        val setUp = thread { CommandsHelper().runAdditionalServiceCommand(program.account) }
        assertTrue(program.waitUntil { !setUp.isAlive })
        // the login wizard's news push step subscribes the account through the login module's adapter
        val login = ReflectionHelpers.getField<LoginModuleAdapter>(LoginModule.getLoginComponent().loginWizardHelper, "loginModuleAdapter")
        val account = ComponentProvider.getApplicationComponent().preferences.getAccount(program.account.uuid)!!
        runBlocking { login.subscribeForNewsPush(Account2(account)) }
        val subscriptions = backend.standIn.push.registrations[program.account.email].news
        assertEquals(setOf("de.web.mobile.android.mail/notification"), subscriptions)

        // the news settings, opened from the news tab's drawer, show the pushes on; the user switches them off
        val host = program.start()
        val tabs = host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout)
        tabs.findViewById<View>((0 until tabs.menu.size()).single { tabs.menu.getItem(it).title == host.getString(R.string.module_news_name) }).performClick()
        program.drawerEntry(host, host.getString(R.string.settings_action)).tap()
        val opened = program.started(host)
        assertEquals(NewsPreferenceActivity::class.java.name, opened.component?.className)
        val settings = Robolectric.buildActivity(NewsPreferenceActivity::class.java, opened).setup().get()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<NewsPreferenceFragment>().single()
        val switch = fragment.findPreference<SwitchPreferenceCompat>("news_push")!!
        assertTrue(switch.isChecked)
        assertTrue(program.waitUntil { fragment.listView.findViewHolderForAdapterPosition(0) != null })
        fragment.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(program.waitUntil { subscriptions.isEmpty() && !switch.isChecked })

        // the daily renewal, as WorkManager runs it, subscribes nothing again
        runWorker(program.app, NewsPushSubscriptionUpdateWorker::class.java)
        assertTrue(subscriptions.isEmpty())
    }
}
