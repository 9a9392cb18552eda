/*
 * Checks that TimelineSyncStore keeps one set of sync data per AccountId: the data written for one
 * account is read back through a fresh getInstance call, a second account sees only defaults, and
 * clear() restores those defaults.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimelineSyncStoreTest {

    @Test
    fun syncDataIsKeptPerAccountAndClearedToTheStart() {
        val context = RuntimeEnvironment.getApplication()
        val first = TimelineSyncStore.getInstance(AccountId("a/1"), context)
        val second = TimelineSyncStore.getInstance(AccountId("b/2"), context)

        first.syncData = TimelineSyncData(42L, "etag-1", 7)

        // A fresh getInstance call for the same id returns the stored data, so the data does not
        // live only in the first object.
        assertEquals(TimelineSyncData(42L, "etag-1", 7), TimelineSyncStore.getInstance(AccountId("a/1"), context).syncData)
        // An account that was never written reads the defaults: 0, null and 0.
        assertEquals(TimelineSyncData(0L, null, 0), second.syncData)
        first.clear()
        assertEquals(TimelineSyncData(0L, null, 0), first.syncData)
    }
}
