package com.meltarix.portal.android.securityverification.ui

import com.meltarix.portal.android.securityverification.network.rest.confirmation.ConfirmationProcessMetadataResponse
import retrofit2.Response

/**
 * Turns the metadata of a login into the description the login information card shows: one line
 * each for time, device and place (with the IP address), leaving out what the backend did not send.
 */
class ConfirmationProcessMetadataResponseProcessor {

    fun createLoginDescriptionFromResponse(response: Response<ConfirmationProcessMetadataResponse>): String {
        val metadata = response.body() ?: return ""
        val place = listOfNotNull(metadata.location.nonBlank(), metadata.ipAddress.nonBlank()?.let { "($it)" })
            .joinToString(" ")
        return listOfNotNull(metadata.loginTime.nonBlank(), metadata.device.nonBlank(), place.nonBlank())
            .joinToString("\n")
    }

    private fun String?.nonBlank(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
}
