package com.meltarix.davsync.davclient.xml;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * An XML element that writes itself: its name, attributes and children.
 */
public interface Serializable<T>
{
    QualifiedName qualifiedName();

    Serializer serializer();


    /**
     * Writes the attributes and children of a {@link Serializable}.
     */
    interface Serializer
    {
        void serializeAttributes(AttributeWriter attributeWriter, SerializerContext serializerContext) throws IOException, SerializerException;

        void serializeChildren(ChildWriter childWriter, SerializerContext serializerContext) throws IOException, SerializerException;
    }


    /**
     * Writes one attribute.
     */
    interface AttributeWriter
    {
        void write(QualifiedName name, String value, SerializerContext serializerContext) throws IOException, SerializerException;
    }
}
