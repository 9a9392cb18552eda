/*
 * Wraps a PCLProvider and applies a second, local validation step to whatever message that
 * provider selects.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional

/**
 * Returns the message of the wrapped [PCLProvider] only if it also passes the local PCL filters.
 */
class CloudPclProvider(
    val pclProvider: PCLProvider,
    private val localPclValidator: LocalPclValidator
) {

    /**
     * Asks the wrapped provider first with the caller's validator. An empty result returns empty
     * at once; otherwise the same Optional is returned only when LocalPclValidator accepts its
     * message.
     */
    suspend fun getMessageToDisplay(customValidator: DisplayFilterValidator<*>): Optional<PCLMessage> {
        val optionalPclMessage = pclProvider.getMessageToDisplay(customValidator)

        if (optionalPclMessage.isPresent.not()) {
            return Optional.empty()
        }

        val pclMessage = optionalPclMessage.value
        return if (localPclValidator.isValid(pclMessage)) {
            optionalPclMessage
        } else {
            Optional.empty()
        }
    }
}
