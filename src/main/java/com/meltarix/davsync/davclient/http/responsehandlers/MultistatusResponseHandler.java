/*
 * Checks that an HTTP response carries XML and turns its body into a lazily parsed sequence of
 * WebDAV Response objects. handleResponse rejects any content type other than application/xml or
 * text/xml and sets up a namespace-aware pull parser over the body stream, using the declared
 * charset or UTF-8. It then hands that parser, with the response URI in the parser context, to
 * SimpleMultistatusReader. The reader pulls one response element per hasNext call and holds it
 * until next takes it. When no further element is found, or parsing fails, it marks itself closed
 * and closes the body stream.
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Extracts objects from a Multistatus response.
 * <p>
 * <strong>Attention: make sure you always call {@link MultistatusReader#hasNext()} first, and {@link MultistatusReader#next()} last, so the input gets consumed properly.</strong>
 * Not consuming the response might lead to an IOException being thrown at some point. Since it is lazily parsed it is not always possible to determine when exactly.
 */
public final class MultistatusResponseHandler extends XmlResponseHandler<MultistatusReader>
{

    private static final MediaType APPLICATION_XML = new StructuredMediaType("application", "xml");
    private static final MediaType TEXT_XML = new StructuredMediaType("text", "xml");

    @Override
    public MultistatusReader handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException
    {
        HttpResponseEntity body = response.responseEntity();
        Optional<MediaType> contentType = body.contentType();
        // TODO: check status code and throw exception - ProtocolError?

        if (!new Sieved(new AnyOf(APPLICATION_XML::equals, TEXT_XML::equals), contentType).isPresent())
        {
            // Sieved keeps the content type only if it equals one of the two XML types, so a
            // missing content type is rejected as well and the message then shows the absent
            // optional.
            throw new ProtocolException(String.format("Invalid Media Type %s, expected %s or %s.", contentType, APPLICATION_XML, TEXT_XML));
        }

        try
        {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            // Namespace awareness is needed so that elements can be matched by qualified name,
            // such as WebDav.RESPONSE and WebDav.MULTISTATUS.
            xmlPullParserFactory.setNamespaceAware(true);

            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            // value() cannot fail here because the check above proved the content type present;
            // without a charset parameter the body is decoded as UTF-8.
            xmlPullParser.setInput(body.contentStream(), contentType.value().charset("UTF-8"));

            // The entity is passed along with the parser so that the reader can close the body
            // stream once iteration ends or fails.
            return new SimpleMultistatusReader(new XmlObjectPull(xmlPullParser, new DavParserContext(response.responseUri())), body);
        }
        catch (XmlPullParserException e)
        {
            // Parser setup failures are reported as a MultistatusResponseException rather than an
            // XmlPullParserException.
            throw new MultistatusResponseException("Can't initialize pull parser", e);
        }
    }


    /**
     * Extract a response from a multistatus response.
     */
    private final static class SimpleMultistatusReader implements MultistatusReader
    {
        private final XmlObjectPull pullParser;
        private final HttpResponseEntity entity;
        /**
         * Holds one element that hasNext has already pulled; null means nothing is buffered. Once
         * closed is true, hasNext returns false from then on.
         */
        private Response nextResponse;
        private boolean closed;


        public SimpleMultistatusReader(XmlObjectPull pullParser, HttpResponseEntity entity)
        {
            this.pullParser = pullParser;
            this.entity = entity;
        }


        @Override
        public boolean hasNext()
        {
            if (closed)
            {
                return false;
            }
            // A new element is pulled only when nothing is buffered, so calling hasNext several
            // times before next does not skip responses.
            if (nextResponse == null)
            {
                try
                {
                    // Pulls the next response element found under the multistatus element; a null
                    // result means the document holds no more responses.
                    nextResponse = pullParser.pull(WebDav.RESPONSE, null, new XmlPath(WebDav.MULTISTATUS));
                }
                catch (XmlPullParserException | XmlObjectPullParserException | IOException e)
                {
                    // closed is set before the stream is closed so that the finally block's
                    // close() returns at once instead of reading further from a broken stream, and
                    // a close failure is kept as a suppressed exception beside the original cause.
                    closed = true;
                    try
                    {
                        entity.contentStream().close();
                    }
                    catch (IOException closeError)
                    {
                        e.addSuppressed(closeError);
                    }
                    throw new MultistatusResponseException("Can't read response", e);
                }
                finally
                {
                    // This runs both when the pull returned null at the end of the responses and
                    // after a failure, so the stream is closed in either case.
                    if (nextResponse == null)
                    {
                        close();
                    }
                }
            }
            return nextResponse != null;
        }


        @Override
        public Response next()
        {
            // next checks hasNext itself, so calling it directly still returns the buffered or
            // freshly pulled element, and it throws only when none is left.
            if (!hasNext())
            {
                throw new NoSuchElementException(
                        "No other response found. Make sure you call hasNext() before calling next().");
            }
            Response next = nextResponse;
            // Clearing the buffer makes the next hasNext pull a fresh element instead of returning
            // this one again.
            nextResponse = null;
            return next;
        }


        @Override
        public void remove()
        {
            // Not supported.
            throw new UnsupportedOperationException("removing responses is not supported");
        }


        /**
         * close is called only from hasNext's finally block, and the closed flag makes repeat
         * calls return without touching the stream.
         */
        private void close()
        {
            try
            {
                if (closed)
                {
                    return;
                }

                // Reads to the end of multistatus so the whole body is consumed before the stream
                // is closed. The stream is closed and closed is set even if reading fails.
                try
                {
                    pullParser.pull(WebDav.MULTISTATUS, null, new XmlPath()); // make sure we get the end of the
                    // document
                }
                finally
                {
                    closed = true;
                    entity.contentStream().close();
                }
            }
            catch (XmlPullParserException | IOException | XmlObjectPullParserException e)
            {
                // Errors while draining or closing reach the caller as a
                // MultistatusResponseException thrown out of hasNext.
                throw new MultistatusResponseException("Can't close input", e);
            }
        }
    }
}
