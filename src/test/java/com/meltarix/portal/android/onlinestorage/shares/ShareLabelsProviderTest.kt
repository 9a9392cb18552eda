/*
 * Checks the texts ShareLabelsProvider builds for share expiry and permission. A fixed clock is
 * passed through ShareExpirityDecider, so the past and future dates used below are relative to a
 * known instant.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareLabelsProviderTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fixed instant in epoch milliseconds, which the decider lambda returns as the current time.
     */
    private val now = 1_700_000_000_000L
    private val labels = ShareLabelsProvider(context, ShareExpirityDecider { now })

    @Test
    fun expirationTextTellsUnknownNeverPastAndFuture() {
        // The value 1 yields an empty text, while -1 yields the never-expires text.
        assertEquals("", labels.getShareExpirationFullText(1L))
        assertEquals(context.getString(R.string.cloud_sharing_never_expires), labels.getShareExpirationFullText(-1L))
        // One millisecond before now already counts as expired.
        val past = now - 1
        assertEquals(
            context.getString(R.string.cloud_sharing_expired_on, labels.getShareExpirationDateText(past)),
            labels.getShareExpirationFullText(past)
        )
        // 86 400 000 ms is one day after now, which gives the expires-on text with that date.
        val future = now + 86_400_000L
        assertEquals(
            context.getString(R.string.cloud_sharing_expires_on, labels.getShareExpirationDateText(future)),
            labels.getShareExpirationFullText(future)
        )
    }

    @Test
    fun externalShareShowsUnlimitedForNoExpiryAndNothingForReadOnly() {
        // For external shares an expiry of 0 reads as unlimited.
        assertEquals(
            context.getString(R.string.cloud_external_share_expiration_unlimited),
            labels.getExternalShareExpirationDateText(0L)
        )
        // A read-only share gets no permission text; only a writable one is labelled.
        assertEquals("", labels.getExternalSharePermissionText(false))
        assertEquals(context.getString(R.string.cloud_external_share_writable), labels.getExternalSharePermissionText(true))
    }
}
