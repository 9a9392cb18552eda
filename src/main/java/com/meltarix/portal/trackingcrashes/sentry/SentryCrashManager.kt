/*
 * Manages the Sentry client from start to finish. register starts it with the build's DSN, tags
 * events with a per-install id and wraps the default uncaught-exception handler that is in place
 * after init; deregister closes the client. The crash time that the wrapper stores is what
 * hasCrashedSince reads. Handled crashes pass through the throttling library before they are
 * captured.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.CrashManager
import de.web.mobile.android.mail.R
import io.sentry.Sentry
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.UserBuilder
import io.sentry.event.interfaces.ExceptionInterface
import java.util.UUID
import timber.log.Timber

/**
 * Crash reports through Sentry. Uncaught crashes are reported by Sentry's own handler, after their
 * time has been noted here. Handled crashes are throttled: one report per stack-trace fingerprint
 * and day, carrying how often it was held back.
 */
class SentryCrashManager(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val preferences: SharedPreferences,
    private val sentryThrottling: SentryThrottling,
) : CrashManager {

    /**
     * Created and stored on the first read, then reused, so every report from one install carries
     * the same id until these preferences are cleared.
     */
    override val deviceIdentifier: String
        get() = preferences.getString(KEY_DEVICE_IDENTIFIER, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_IDENTIFIER, it).apply() }

    override fun register() {
        Sentry.init(context.getString(R.string.sentry_dsn), CustomSentryClientFactory(context))
        Sentry.getContext().user = UserBuilder().setId(deviceIdentifier).build()
        // Read right after Sentry.init, so the handler captured here is the one in place at that
        // moment; the wrapper below forwards to it.
        val sentryHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Writes the crash time with commit, which is synchronous, because the process may die
        // right after the handler returns. Only after that write does the earlier handler run.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            preferences.edit().putLong(KEY_LAST_CRASH_TIME, timeProvider.getCurrentTimeMillis()).commit()
            sentryHandler?.uncaughtException(thread, throwable)
        }
    }

    override fun deregister() {
        Sentry.close()
    }

    override fun submitHandledCrash(throwable: Throwable, description: String) {
        // Events that are held back go only to the debug log and never reach Sentry.
        val captureResult = sentryThrottling.captureEvent(throwable, description)
        if (!captureResult.shouldSend) {
            Timber.d("Handled crash held back (%d so far today): %s", captureResult.eventCount, description)
            return
        }
        // Sent at warning level rather than error, with the throttler's count attached as extra
        // data.
        Sentry.capture(
            EventBuilder()
                .withMessage(description)
                .withLevel(Event.Level.WARNING)
                .withSentryInterface(ExceptionInterface(throwable))
                .withExtra("held_back_count", captureResult.eventCount)
        )
    }

    /**
     * Returns 0 when no crash was stored. A stored time equal to the asked time counts, so a crash
     * at 1000 gives true for 1000 and false for 1001. Asking with 0 or less returns true even when
     * nothing was stored.
     */
    override fun hasCrashedSince(timeInMillis: Long): Boolean =
        preferences.getLong(KEY_LAST_CRASH_TIME, 0L) >= timeInMillis

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        // Breadcrumbs are kept in the current Sentry context and go out with later events.
        Sentry.getContext().recordBreadcrumb(
            BreadcrumbBuilder()
                .setMessage(breadcrumb.message)
                .setCategory(breadcrumb.category)
                .setData(breadcrumb.data)
                .build()
        )
    }

    private companion object {
        const val KEY_DEVICE_IDENTIFIER = "sentry_device_identifier"
        const val KEY_LAST_CRASH_TIME = "sentry_last_crash_time"
    }
}
