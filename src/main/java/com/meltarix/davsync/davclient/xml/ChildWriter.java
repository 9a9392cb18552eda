package com.meltarix.davsync.davclient.xml;

import java.io.IOException;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Writes the children of an XML element: nested {@link Serializable}s, values with their descriptor, or text.
 */
public interface ChildWriter
{
    <T> void write(Serializable<T> serializable, SerializerContext serializerContext) throws IOException, SerializerException;

    <T> void write(ElementDescriptor<T> descriptor, T t, SerializerContext serializerContext) throws IOException, SerializerException;

    void write(String s, SerializerContext serializerContext) throws IOException, SerializerException;
}
