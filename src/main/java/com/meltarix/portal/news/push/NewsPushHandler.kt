/*
 * Turns a news push intent into a status bar notification. handlePushMessage returns false at the
 * first failing check: a missing or blank url, news pushes switched off, or app notifications
 * disabled. Otherwise it makes the news channel on Android 8 and later, builds a launcher intent
 * that carries the url, and posts the notification. The @Inject fields are filled in the init
 * block, so a plain constructor call gives a ready handler.
 */
package com.meltarix.portal.news.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.NewsIntentResolver
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows a news push as a notification while the user wants news notifications; tapping it opens
 * the app's launcher screen with the article's address, which the news tab then opens. A push
 * without an article address is dropped.
 */
class NewsPushHandler {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var newsPushAccountManager: NewsPushAccountManager

    @Inject
    lateinit var featureManager: FeatureManager

    init {
        // Runs on construction, so the application component has to exist before a handler is
        // made; reading a field before this throws.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** True when a notification was shown for the push. */
    fun handlePushMessage(intent: Intent): Boolean {
        // A missing extra, or one like "  ", makes takeIf give null, and the push is dropped.
        val url = intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotBlank() } ?: return false
        if (!newsPushAccountManager.isNewsPushEnabled) return false
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on each push does no harm: for an id that already exists,
            // Android keeps the user's settings of the channel.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.news_notification_channel), NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
        // This is null when the package has no launcher activity. The push then returns false,
        // though the channel may already have been created.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra(NewsIntentResolver.EXTRA_NEWS_URL, url) ?: return false
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.news_ic_category)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_TEXT))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, url.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            )
            .build()
        // The url's hash serves as both the request code and the notification id. A repeat push
        // for the same article therefore replaces the shown notification and its PendingIntent
        // extras instead of adding another.
        @Suppress("MissingPermission")
        manager.notify(url.hashCode(), notification)
        return true
    }

    companion object {
        const val CHANNEL_ID = "news"
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEXT = "text"
    }
}
