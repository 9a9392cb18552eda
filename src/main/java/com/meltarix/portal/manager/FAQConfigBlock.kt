package com.meltarix.portal.manager

import android.content.Context
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.dao.FAQEntity
import timber.log.Timber

/**
 * Replaces the stored FAQ entries of the help screen with those of a downloaded FAQ document;
 * entries without a title are left out.
 */
class FAQConfigBlock(
    private val context: Context,
    private val faqDao: FAQDao,
) : ConfigBlock<FAQConfigDocument> {

    override fun update(configDocument: FAQConfigDocument) {
        val entries = configDocument.entries
            .filter { it.title.isNotBlank() }
            .map { FAQEntity(it.title, it.action?.takeIf { action -> action.isNotBlank() }) }
        faqDao.deleteAll()
        faqDao.insertAll(entries)
        Timber.d("%d FAQ entries stored for %s", entries.size, context.packageName)
    }
}
