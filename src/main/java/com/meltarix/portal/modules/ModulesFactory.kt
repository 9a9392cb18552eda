/*
 * Builds the mail, news and cloud tabs, each wrapped in a ModulesAdapter with a type, a localized
 * tab name and an icon. It returns them as AppModules, holding both the full list and the enabled
 * subset. Mail is always enabled. The news and cloud flags are read from ConfigHandler on each
 * call.
 */
package com.meltarix.portal.modules

import android.content.Context

import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.news.NewsModule

import de.web.mobile.android.mail.R

object ModulesFactory {

    fun getEnabledModules(appContext: Context): AppModules {

        val mailTab = ModulesAdapter(
                module = MailModule(),
                appContext = appContext,
                isEnabled = true,
                type = ModuleType.MAIL,
                tabName = appContext.getString(R.string.module_mail_name),
                tabIcon = R.drawable.ic_tab_mail
        )

        val newsTab = ModulesAdapter(
                module = NewsModule(),
                appContext = appContext,
                isEnabled = ConfigHandler.isNewsEnabled(),
                type = ModuleType.NEWS_READER,
                tabName = appContext.getString(R.string.module_news_name),
                tabIcon = R.drawable.ic_tab_news
        )

        val cloudTab = ModulesAdapter(
                module = FileModule(false),
                appContext = appContext,
                isEnabled = ConfigHandler.isCloudEnabled(),
                type = ModuleType.ONLINE_STORAGE,
                tabName = appContext.getString(R.string.module_cloud_name),
                tabIcon = R.drawable.ic_tab_cloud
        )
        // The full list is ordered mail, cloud, news, no matter which tabs are enabled.
        val allModules = listOf(mailTab, cloudTab, newsTab)

        // Keeps the same order but drops disabled tabs. For example, with cloud disabled and news
        // enabled the result is [mail, news], so ModulesManager.getIndexOfTab(NEWS_READER) returns
        // 1.
        val enabledModules = mutableListOf<ModulesAdapter>().apply {
            // Mail is added without checking its isEnabled flag.
            add(mailTab)
            if (cloudTab.isEnabled) {
                add(cloudTab)
            }
            if (newsTab.isEnabled) {
                add(newsTab)
            }
        }

        return AppModules(enabledModules, allModules)
    }
}
