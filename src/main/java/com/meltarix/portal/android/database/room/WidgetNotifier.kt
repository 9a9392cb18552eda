package com.meltarix.portal.android.database.room

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import javax.inject.Inject

/**
 * Tells the app's home-screen widgets that the mails they show have changed.
 */
class WidgetNotifier @Inject constructor(private val context: Context) {

    /**
     * Sends an update to each widget provider of this app that has widgets placed; nothing when none has.
     */
    fun notifyWidgets() {
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        appWidgetManager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .forEach { info ->
                val ids = appWidgetManager.getAppWidgetIds(info.provider)
                if (ids.isNotEmpty()) {
                    context.sendBroadcast(
                        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            .setComponent(info.provider)
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
                    )
                }
            }
    }
}
