/*
 * Checks on a Robolectric-backed FAQDatabase named faq-test.db that deleteAll followed by
 * insertAll leaves only the new entries, returned by getAll in insertion order (b before a, not
 * sorted), with a null link kept as null.
 */
package com.meltarix.portal.helpandfeedback.dao

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FAQDatabaseTest {

    @Test
    fun downloadedEntriesReplaceTheOldOnesInTheirOrder() {
        val dao = FAQDatabase(RuntimeEnvironment.getApplication(), "faq-test.db").faqDao()
        dao.insertAll(listOf(FAQEntity("old", null)))

        dao.deleteAll()
        dao.insertAll(listOf(FAQEntity("b", "https://help/b"), FAQEntity("a", null)))

        assertEquals(listOf(FAQEntity("b", "https://help/b"), FAQEntity("a", null)), dao.getAll())
    }
}
