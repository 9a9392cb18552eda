/*
 * Drives FeedbackDataRepository over ListFaqDao, an in-memory FAQDao whose insertAll appends and
 * whose deleteAll empties the list. With no stored FAQs the repository shows six fallback rows;
 * stored FAQs take their place, and deleteAllItems empties the dao so the fallback returns.
 */
package com.meltarix.portal.helpandfeedback.db

import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.dao.FAQEntity
import com.meltarix.portal.helpandfeedback.ui.FeedbackItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackDataRepositoryTest {

    private class ListFaqDao(var entries: List<FAQEntity>) : FAQDao {
        override fun getAll() = entries
        override fun deleteAll() {
            entries = emptyList()
        }
        override fun insertAll(entries: List<FAQEntity>) {
            this.entries += entries
        }
    }

    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty list.
     */
    private val dao = ListFaqDao(emptyList())
    private val repository = FeedbackDataRepository(RuntimeEnvironment.getApplication(), dao)

    @Test
    fun chatSectionOnlyForDachOrMailComAccounts() {
        // six fallback rows: n + 6 rows with the chat section, n + 4 without
        assertEquals(12, repository.getFallbackFeedbackItems(isAccountCountryDach = true, isMailComAccount = false).size)
        // isMailComAccount alone also adds the chat section: 6 fallback rows + 6 = 12.
        assertEquals(12, repository.getFeedbackItems(isAccountCountryDach = false, isMailComAccount = true).size)
        // Neither flag: 6 + 4 = 10.
        assertEquals(10, repository.getFeedbackItems(isAccountCountryDach = false, isMailComAccount = false).size)
    }

    @Test
    fun storedFaqsReplaceFallbackAndKeepLinklessEntries() {
        // Two stored FAQs make n = 2, so the expected count without the chat section is 2 + 4 = 6.
        dao.entries = listOf(FAQEntity("With link", "http://localhost/faq#a"), FAQEntity("No link", null))
        val rows = repository.getFeedbackItems(isAccountCountryDach = false, isMailComAccount = false)
        assertEquals(6, rows.size)
        // Both descriptions end with "link", so the filter keeps exactly the two FAQ rows, in
        // stored order.
        val clickable = rows.filterIsInstance<FeedbackItem.ClickableText>().filter { it.description.endsWith("link") }
        assertEquals("http://localhost/faq?source=inapp#a", (clickable[0].action as FeedBackAction.OpenChromeTab).url)
        // assertSame: the linkless entry gets the EmptyAction object itself.
        assertSame(FeedBackAction.EmptyAction, clickable[1].action)

        repository.deleteAllItems()
        // After deleteAllItems the fallback rows are back: 10 rows without the chat section.
        assertTrue(repository.getFeedbackItems(false, false).size == 10)
    }
}
