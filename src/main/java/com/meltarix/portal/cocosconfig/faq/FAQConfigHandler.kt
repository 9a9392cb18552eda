package com.meltarix.portal.cocosconfig.faq

import com.meltarix.portal.cocosconfig.ConfigBlock

/**
 * Hands a downloaded FAQ document to its config block.
 */
class FAQConfigHandler(private val faqConfigBlock: ConfigBlock<FAQConfigDocument>) {

    fun handleConfig(configDocument: FAQConfigDocument) {
        faqConfigBlock.update(configDocument)
    }
}
