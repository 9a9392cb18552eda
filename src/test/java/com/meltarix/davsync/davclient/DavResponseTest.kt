/*
 * Checks how the DAV client turns HTTP responses into DAV responses. ResponseHttpResponseHandler
 * maps one plain response to a single DAV response whose getetag property comes from the ETag
 * header. MultistatusResponseHandler reads a 207 XML body into a reader that yields one response
 * per resource. Every test builds its HttpResponse with the response helper, which fixes the
 * request and response URIs so that relative hrefs resolve against the collection.
 */
package com.meltarix.davsync.davclient

import com.meltarix.davsync.davclient.http.responsehandlers.MultistatusResponseHandler
import com.meltarix.davsync.davclient.http.responsehandlers.ResponseHttpResponseHandler
import java.io.ByteArrayInputStream
import java.net.URI
import org.dmfs.httpessentials.HttpStatus
import org.dmfs.httpessentials.status.SimpleHttpStatus
import org.dmfs.httpessentials.client.HttpResponse
import org.dmfs.httpessentials.client.HttpResponseEntity
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.httpessentials.headers.EmptyHeaders
import org.dmfs.httpessentials.headers.Headers
import org.dmfs.httpessentials.types.MediaType
import org.dmfs.httpessentials.types.StringMediaType
import org.dmfs.jems.optional.Optional
import org.dmfs.jems.optional.elementary.Absent
import org.dmfs.jems.optional.elementary.Present
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under Robolectric with a plain Application, so none of the program's own application setup
 * runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DavResponseTest {

    /**
     * Builds an in-memory response. requestUri is a file inside the collection and responseUri is
     * the collection itself. Each contentStream call reads the body from a new stream, and a null
     * contentType gives an absent media type.
     */
    private fun response(status: HttpStatus, headers: Headers, body: String = "", contentType: String? = null) = object : HttpResponse {
        override fun status() = status
        override fun headers() = headers
        override fun requestUri(): URI = URI.create("https://dav.example/addressbook/a.vcf")
        override fun responseUri(): URI = URI.create("https://dav.example/addressbook/")
        override fun responseEntity() = object : HttpResponseEntity {
            override fun contentType(): Optional<MediaType> = contentType?.let { Present<MediaType>(StringMediaType(it)) } ?: Absent.absent()
            override fun contentLength(): Optional<Long> = Absent.absent()
            override fun contentStream() = ByteArrayInputStream(body.toByteArray())
        }
    }

    @Test
    fun etagOfAPlainResponseIsItsGetetagProperty() {
        // A status of OK with an ETag header makes getetag present, with the header's quoted value
        // passed through unchanged.
        val http = response(HttpStatus.OK, EmptyHeaders.INSTANCE.withHeader(DavHeaders.ETAG.entity("\"v2\"")))
        val dav = ResponseHttpResponseHandler(http).handleResponse(http)
        assertEquals(HttpStatus.OK, dav.propertyStatus(DavProperties.GETETAG))
        assertEquals("\"v2\"", dav.propertyValue(DavProperties.GETETAG))
        // calendar-data is there with an ETag, as propertyValue gives it
        assertEquals(HttpStatus.OK, dav.propertyStatus(DavProperties.CALENDAR_DATA))
    }

    @Test
    fun withoutEtagOrWithAnErrorStatusNoPropertyIsThere() {
        val noEtag = response(HttpStatus.OK, EmptyHeaders.INSTANCE)
        // Without an ETag header, getetag reports NOT_FOUND instead of being present with an empty
        // value.
        assertEquals(HttpStatus.NOT_FOUND, ResponseHttpResponseHandler(noEtag).handleResponse(noEtag).propertyStatus(DavProperties.GETETAG))
        // A 304 that carries an ETag still reports getetag as NOT_FOUND. Asking for its value
        // throws IllegalStateException, which runCatching captures.
        val notModified = response(HttpStatus.NOT_MODIFIED, EmptyHeaders.INSTANCE.withHeader(DavHeaders.ETAG.entity("\"v1\"")))
        val dav = ResponseHttpResponseHandler(notModified).handleResponse(notModified)
        assertEquals(HttpStatus.NOT_FOUND, dav.propertyStatus(DavProperties.GETETAG))
        assertTrue(runCatching { dav.propertyValue(DavProperties.GETETAG) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun multistatusResponsesAreReadOneByOneWithResolvedHrefs() {
        // Holds two responses. The first has a relative href and a propstat with getetag; the
        // second has only a 404 status at response level.
        val body = """<?xml version="1.0" encoding="utf-8"?>
            <d:multistatus xmlns:d="DAV:">
              <d:response><d:href>a.vcf</d:href>
                <d:propstat><d:prop><d:getetag>"1"</d:getetag></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat>
              </d:response>
              <d:response><d:href>/addressbook/b.vcf</d:href><d:status>HTTP/1.1 404 Not Found</d:status></d:response>
            </d:multistatus>"""
        val reader = MultistatusResponseHandler().handleResponse(response(SimpleHttpStatus(207, "Multi-Status"), EmptyHeaders.INSTANCE, body, "application/xml; charset=utf-8"))
        val first = reader.next()
        // The relative href a.vcf is resolved against the response URI's collection, giving the
        // full URI.
        assertEquals(URI.create("https://dav.example/addressbook/a.vcf"), first.href())
        assertEquals("\"1\"", first.propertyValue(DavProperties.GETETAG))
        // A response without a propstat reports its own 404 and NOT_FOUND for any property it is
        // asked about. After it the reader is exhausted.
        val second = reader.next()
        assertEquals(404, second.status().statusCode())
        assertEquals(HttpStatus.NOT_FOUND, second.propertyStatus(DavProperties.GETETAG))
        assertFalse(reader.hasNext())
    }

    @Test(expected = ProtocolException::class)
    fun aNonXmlBodyIsRefused() {
        // A 207 whose content type is JSON is refused with ProtocolException.
        MultistatusResponseHandler().handleResponse(response(SimpleHttpStatus(207, "Multi-Status"), EmptyHeaders.INSTANCE, "{}", "application/json"))
    }
}
