/*
 * Plugs Jackson into Retrofit so request and response bodies are serialized and parsed with a
 * single ObjectMapper. For each endpoint type, Retrofit asks the factory for a converter; the
 * factory builds a Jackson reader or writer for that type and wraps it in a body converter. The
 * Builder either makes a default mapper or adopts a supplied one, and can register a handler that
 * turns unparsable date strings into null.
 */
package com.meltarix.portal.android.lib.retrofit.converter.converter

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Date

class JacksonConverterFactory private constructor(
        private val mapper: ObjectMapper
) : Converter.Factory() {

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Building the JavaType from the full reflective Type keeps generic arguments, so a
        // List<Foo> body is read as Foo elements rather than plain maps.
        val javaType = mapper.typeFactory.constructType(type)
        val reader = mapper.readerFor(javaType)
        return JacksonResponseBodyConverter(reader)
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val javaType = mapper.typeFactory.constructType(type)
        val writer = mapper.writerFor(javaType)
        return JacksonRequestBodyConverter(writer)
    }

    /**
     * Both fields are optional; build() falls back to a default mapper when none is set.
     */
    data class Builder(
            var mapper: ObjectMapper? = null,
            var enableDateDeserializationProblemHandler: Boolean = false
    ) {

        fun mapper(mapper: ObjectMapper) = apply { this.mapper = mapper }

        fun enableDateDeserializationProblemHandler(enableDateDeserializationProblemHandler: Boolean) = apply { this.enableDateDeserializationProblemHandler = enableDateDeserializationProblemHandler }

        fun build(): JacksonConverterFactory {
            when (mapper) {
                null -> {
                    // The Kotlin module lets Jackson construct Kotlin classes through their
                    // constructors, including default parameter values.
                    val defaultMapper = ObjectMapper().registerKotlinModule()
                    // With this disabled, JSON fields that have no matching property are skipped
                    // instead of failing the parse.
                    defaultMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                    if (enableDateDeserializationProblemHandler) {
                        defaultMapper.addHandler(dateDeserializationProblemHandler())
                    }
                    return JacksonConverterFactory(defaultMapper)
                }
                else -> {
                    // Unlike the default branch, this registers the handler on the caller's own
                    // mapper instance, so the handler also affects any other use of that mapper.
                    if (enableDateDeserializationProblemHandler) {
                        mapper!!.addHandler(dateDeserializationProblemHandler())
                    }
                    return JacksonConverterFactory(mapper!!)
                }
            }

        }

        // Treats date strings that cannot be parsed as missing values.
        private fun dateDeserializationProblemHandler() = object : DeserializationProblemHandler() {
            override fun handleWeirdStringValue(
                    ctxt: DeserializationContext,
                    targetType: Class<*>,
                    valueToConvert: String,
                    failureMsg: String
            ): Any? {
                // Only Date targets are handled: a string such as "not-a-date" becomes null. For
                // any other target type, NOT_HANDLED lets Jackson raise its usual error.
                return if (targetType == Date::class.java) null else DeserializationProblemHandler.NOT_HANDLED
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): JacksonConverterFactory {
            return Builder().build()
        }

        @JvmStatic
        fun create(mapper: ObjectMapper): JacksonConverterFactory {
            return Builder().mapper(mapper).build()
        }
    }
}
