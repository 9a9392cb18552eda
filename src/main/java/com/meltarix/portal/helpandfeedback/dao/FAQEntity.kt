package com.meltarix.portal.helpandfeedback.dao

/**
 * One FAQ row: its title and the link it opens; a null action means the entry has no link.
 */
data class FAQEntity(
    val title: String,
    val action: String?
)
