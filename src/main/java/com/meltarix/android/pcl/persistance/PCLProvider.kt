package com.meltarix.android.pcl.persistance

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional

/**
 * Reads and writes the stored PCL messages and picks the one to display.
 */
class PCLProvider(private val pclDatabase: PclDatabase) {

    fun getMessagesByTag(tag: String): List<PCLMessage> = pclDatabase.queryByTag(tag)

    fun saveMessage(message: PCLMessage) = pclDatabase.save(message)

    fun deleteMessage(id: String) = pclDatabase.delete(id)

    /**
     * @return the first message the user has not acted on yet and whose display filter the
     * validator accepts, Optional.empty if there is none
     */
    suspend fun getMessageToDisplay(validator: DisplayFilterValidator<*>): Optional<PCLMessage> {
        val message = pclDatabase.queryAll().firstOrNull {
            it.userAction.isNullOrBlank() && validator.isValidJson(it.displayFilter, it.displayCounter, it.tag)
        }
        return Optional.ofNullable(message)
    }
}
