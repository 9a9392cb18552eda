/*
 * Turns any request object into a JSON body: the ObjectWriter serializes it to bytes, which are
 * sent with a JSON media type that names UTF-8.
 */
package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Writes a request body as UTF-8 JSON.
 */
internal class JacksonRequestBodyConverter(private val writer: ObjectWriter) : Converter<Any, RequestBody> {

    /**
     * Jackson writes the bytes as UTF-8, matching the charset in the media type.
     */
    override fun convert(value: Any): RequestBody = writer.writeValueAsBytes(value).toRequestBody(MEDIA_TYPE)

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
