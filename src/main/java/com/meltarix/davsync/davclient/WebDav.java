package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.status.StatusLineHttpStatus;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.ElementMapObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;

/**
 * The WebDAV (RFC 4918) elements of a multistatus answer. They live in the default XML context, so any parser finds
 * them.
 */
public final class WebDav
{
    public final static String NAMESPACE = "DAV:";

    public final static ElementDescriptor<String> HREF = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "href"), StringObjectBuilder.INSTANCE);
    public final static ElementDescriptor<String> STATUS = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "status"), StringObjectBuilder.INSTANCE);
    public final static ElementDescriptor<Map<ElementDescriptor<?>, Object>> PROP = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "prop"),
            ElementMapObjectBuilder.INSTANCE);
    public final static ElementDescriptor<PropStat> PROPSTAT = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "propstat"),
            new PropStatBuilder());
    public final static ElementDescriptor<Response> RESPONSE = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "response"),
            new ResponseBuilder());
    public final static ElementDescriptor<Object> MULTISTATUS = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "multistatus"),
            new AbstractObjectBuilder<Object>()
            {
            });


    private WebDav()
    {
    }


    /**
     * The properties of one {@code propstat} element with their common status.
     */
    static final class PropStat
    {
        private Map<ElementDescriptor<?>, Object> properties = Collections.emptyMap();
        private HttpStatus status;
    }


    private static final class PropStatBuilder extends AbstractObjectBuilder<PropStat>
    {
        @Override
        public PropStat get(ElementDescriptor<PropStat> descriptor, PropStat recycle, ParserContext context)
        {
            return new PropStat();
        }


        @SuppressWarnings("unchecked")
        @Override
        public <V> PropStat update(ElementDescriptor<PropStat> descriptor, PropStat object, ElementDescriptor<V> childDescriptor, V child, ParserContext context)
        {
            if (childDescriptor == PROP && child != null)
            {
                object.properties = (Map<ElementDescriptor<?>, Object>) child;
            }
            else if (childDescriptor == STATUS && child != null)
            {
                object.status = new StatusLineHttpStatus(child.toString().trim());
            }
            return object;
        }
    }


    private static final class ResponseBuilder extends AbstractObjectBuilder<Response>
    {
        @Override
        public Response get(ElementDescriptor<Response> descriptor, Response recycle, ParserContext context)
        {
            return new MultistatusResponse();
        }


        @Override
        public <V> Response update(ElementDescriptor<Response> descriptor, Response object, ElementDescriptor<V> childDescriptor, V child, ParserContext context)
        {
            MultistatusResponse response = (MultistatusResponse) object;
            if (childDescriptor == HREF && child != null)
            {
                String href = child.toString();
                response.hrefs.add(context instanceof DavParserContext ? ((DavParserContext) context).resolve(href) : URI.create(href.trim()));
            }
            else if (childDescriptor == STATUS && child != null)
            {
                response.status = new StatusLineHttpStatus(child.toString().trim());
            }
            else if (childDescriptor == PROPSTAT && child != null)
            {
                PropStat propStat = (PropStat) child;
                for (Map.Entry<ElementDescriptor<?>, Object> property : propStat.properties.entrySet())
                {
                    response.propertyStatus.put(property.getKey().qualifiedName, propStat.status);
                    response.properties.put(property.getKey().qualifiedName, property.getValue());
                }
            }
            return object;
        }
    }


    private static final class MultistatusResponse implements Response
    {
        private final List<URI> hrefs = new ArrayList<>();
        private final Map<QualifiedName, HttpStatus> propertyStatus = new HashMap<>();
        private final Map<QualifiedName, Object> properties = new HashMap<>();
        private HttpStatus status;


        @Override
        public URI href() throws IllegalStateException
        {
            if (hrefs.isEmpty())
            {
                throw new IllegalStateException("Response without href");
            }
            return hrefs.get(0);
        }


        @Override
        public List<URI> hrefs() throws IllegalStateException
        {
            return Collections.unmodifiableList(hrefs);
        }


        @Override
        public HttpStatus status()
        {
            return status;
        }


        @Override
        public <T> HttpStatus propertyStatus(PropertyType<T> property) throws IllegalStateException
        {
            HttpStatus result = propertyStatus.get(property.qualifiedName());
            return result == null ? HttpStatus.NOT_FOUND : result;
        }


        @SuppressWarnings("unchecked")
        @Override
        public <T> T propertyValue(PropertyType<T> property) throws IllegalStateException
        {
            if (!HttpStatus.OK.equals(propertyStatus(property)) || !properties.containsKey(property.qualifiedName()))
            {
                throw new IllegalStateException("Property not found: " + property.qualifiedName());
            }
            return (T) properties.get(property.qualifiedName());
        }
    }
}
