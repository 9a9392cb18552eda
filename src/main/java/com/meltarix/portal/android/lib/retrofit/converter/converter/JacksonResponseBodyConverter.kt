package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.ObjectReader
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body as JSON into the reader's type; the body is closed afterwards.
 */
internal class JacksonResponseBodyConverter(private val reader: ObjectReader) : Converter<ResponseBody, Any> {

    override fun convert(value: ResponseBody): Any = value.use { reader.readValue(it.charStream()) }
}
