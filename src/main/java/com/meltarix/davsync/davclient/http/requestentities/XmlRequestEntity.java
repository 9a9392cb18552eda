/*
 * Wraps a Serializable object as an HTTP request body that is written as UTF-8 XML when the client
 * asks for it. writeContent registers the object's qualified name in a fresh XmlContext and binds
 * it to SerializeableObjectBuilder, which hands attribute and child writing back to the object's
 * own serializer. Nested Serializable children each get their own context and builder in the same
 * way, so the whole tree is written recursively. Children that already have an ElementDescriptor,
 * and plain text, go straight to the library's child writer.
 */
package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * An {@link HttpRequestEntity} for writing XML.
 */
public final class XmlRequestEntity implements HttpRequestEntity
{
    /**
     * The charset parameter declared here is the same one passed to the serializer in
     * writeContent, so the advertised encoding and the written bytes agree.
     */
    private final static MediaType APPLICATION_XML = new StructuredMediaType("application", "xml", "UTF-8");
    private final Serializable<?> xml;


    public XmlRequestEntity(Serializable<?> serializable)
    {
        this.xml = serializable;
    }


    @Override
    public Optional<MediaType> contentType()
    {
        return new Present<>(APPLICATION_XML);
    }


    @Override
    public Optional<Long> contentLength()
    {
        // The body is produced by streaming serialization, so its size cannot be known before
        // writeContent runs.
        return Absent.absent();
    }


    @Override
    public void writeContent(OutputStream outputStream) throws IOException
    {
        XmlObjectSerializer serializer = new XmlObjectSerializer();
        try
        {
            XmlContext xmlContext = new XmlContext();
            // The root tag comes from the Serializable's own qualified name, not from this class,
            // and a new XmlContext per call keeps registrations from one write out of the next.
            ElementDescriptor<Serializable<?>> xmlDescriptor = ElementDescriptor.register(xml.qualifiedName(), new SerializeableObjectBuilder(), xmlContext);
            SerializerContext xmlSerializerContext = new SerializerContext(xmlContext);
            // charset("UTF-8") reads the charset parameter of APPLICATION_XML and falls back to
            // the given name only if none is set; here both are "UTF-8".
            serializer.setOutput(xmlSerializerContext, outputStream, APPLICATION_XML.charset("UTF-8"));
            serializer.serialize(xmlSerializerContext, xmlDescriptor, xml);
        }
        catch (SerializerException e)
        {
            // Serializer failures are wrapped so that callers see only the IOException allowed by
            // the HttpRequestEntity signature.
            throw new IOException("Can't serialize XML entity", e);
        }
    }

    // generic builder that writes any Serializable as well as any simple java objects
    private final static class SerializeableObjectBuilder extends AbstractObjectBuilder<Serializable<?>>
    {
        /**
         * writer::writeAttribute adapts the library's attribute writer to the callback shape that
         * the object's serializer expects.
         */
        @Override
        public void writeAttributes(ElementDescriptor<Serializable<?>> element, Serializable<?> value,
                XmlObjectSerializer.IXmlAttributeWriter writer, SerializerContext context)
                throws SerializerException, IOException
        {
            value.serializer().serializeAttributes(writer::writeAttribute, context);
        }


        @Override
        public void writeChildren(ElementDescriptor<Serializable<?>> element, Serializable<?> value,
                XmlObjectSerializer.IXmlChildWriter childWriter, SerializerContext context)
                throws SerializerException, IOException
        {
            // The anonymous ChildWriter maps the three kinds of child a serializer can emit (a
            // nested Serializable, a value with its own descriptor, or text) onto the library
            // child writer.
            value.serializer().serializeChildren(new ChildWriter()
            {
                @Override
                public <T> void write(Serializable<T> serializable, SerializerContext serializerContext)
                        throws IOException, SerializerException
                {
                    // create an ad-hoc XmlContext for each child element
                    // TODO: can we find a better way?
                    XmlContext xmlContext = new XmlContext();
                    // Each nested Serializable is registered under its own qualified name with a
                    // new SerializeableObjectBuilder, which repeats this delegation one level
                    // deeper.
                    ElementDescriptor<Serializable<?>> xmlDescriptor = ElementDescriptor
                            .register(serializable.qualifiedName(), new SerializeableObjectBuilder(), xmlContext);
                    childWriter.writeChild(xmlDescriptor, serializable, serializerContext);
                }


                @Override
                public <T> void write(ElementDescriptor<T> descriptor, T t, SerializerContext serializerContext)
                        throws IOException, SerializerException
                {
                    // Values that come with their own descriptor already carry a builder, so they
                    // are passed on unchanged.
                    childWriter.writeChild(descriptor, t, serializerContext);
                }


                @Override
                public void write(String s, SerializerContext serializerContext)
                        throws IOException, SerializerException
                {
                    childWriter.writeText(s, serializerContext);
                }

            }, context);
        }
    }
}
