package com.meltarix.portal.android.mail.outboxsync.operation.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account's recipient suggestion service; both calls block until the answer is there.
 */
class SuggestionCommunicator(private val service: SuggestionService) {

    fun getSuggestion(searchText: String): Response<ResponseBody> = service.getSuggestion(searchText).execute()

    fun addSuggestion(suggestionRequestBody: SuggestionRequestBody): Response<ResponseBody> =
        service.addSuggestion(suggestionRequestBody).execute()

    /**
     * Retrofit interface of the suggestion service; the base URL is the account's suggestion
     * service address.
     */
    interface SuggestionService {
        @GET("suggestions")
        fun getSuggestion(@Query("q") searchText: String): Call<ResponseBody>

        @POST("suggestions")
        fun addSuggestion(@Body suggestionRequestBody: SuggestionRequestBody): Call<ResponseBody>
    }
}
