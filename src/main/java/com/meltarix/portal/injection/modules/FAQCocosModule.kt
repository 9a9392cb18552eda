package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.dao.FAQDatabase
import com.meltarix.portal.manager.FAQConfigBlock

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The help-and-feedback FAQ: its config block, read by FAQConfigHandler on its own (it carries a
 * FAQ document, not the shared config document), and the DAO of the database the FAQ entries are
 * stored in.
 */
@Module
class FAQCocosModule {

    @Provides
    fun provideFAQConfigBlock(configBlock: FAQConfigBlock): ConfigBlock<FAQConfigDocument> {
        return configBlock
    }

    @Provides
    @Singleton
    fun provideFAQDao(context: Context): FAQDao {
        return FAQDatabase(context, FAQ_DATABASE_NAME).faqDao()
    }

    private companion object {
        const val FAQ_DATABASE_NAME = "faq.db"
    }
}
