package com.meltarix.portal.helpandfeedback.dao

/**
 * Stored FAQ entries of the help screen, filled from the downloaded FAQ configuration.
 */
interface FAQDao {
    fun getAll(): List<FAQEntity>

    fun deleteAll()

    fun insertAll(entries: List<FAQEntity>)
}
