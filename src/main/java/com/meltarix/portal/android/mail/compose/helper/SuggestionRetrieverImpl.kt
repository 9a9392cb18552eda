/*
 * Fetches suggestions for a search text and reads the response body with Jackson as a JSON list of
 * SuggestionResponse. It keeps only entries whose cepType is EMAIL or GROUP.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.chips.SuggestionResponse
import com.meltarix.portal.android.chips.SuggestionRetriever
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import java.io.IOException
import timber.log.Timber

class SuggestionRetrieverImpl(
    private val suggestionCommunicator: SuggestionCommunicator
) : SuggestionRetriever {

    override fun retrieveSuggestions(searchText: String): List<SuggestionResponse>? {
        try {
            val response = suggestionCommunicator.getSuggestion(searchText)
            if (response.isSuccessful) {
                val objectMapper = ObjectMapper()
                val results: List<SuggestionResponse> =
                    objectMapper.readValue(
                        response.body()?.byteStream(),
                        object : TypeReference<List<SuggestionResponse>>() {}
                    )
                return results.filter { it.cepType in listOf("EMAIL", "GROUP") }
            }
        } catch (e: RequestException) {
            Timber.w("RequestException during retrieveSuggestions : ${e.localizedMessage}")
        } catch (e: IOException) {
            Timber.w("IOException during retrieveSuggestions : ${e.localizedMessage}")
        } catch (e: Exception) {
            Timber.w("Exception during retrieveSuggestions : ${e.localizedMessage}")
        }

        // Reached after an unsuccessful response or after any caught failure, such as malformed
        // JSON, which is logged as a warning. A successful call with no EMAIL or GROUP entry gives
        // an empty list instead.
        return null
    }
}
