package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;

/**
 * A WebDAV property and how its value is read.
 */
public interface PropertyType<T>
{
    QualifiedName qualifiedName();

    /**
     * The descriptor that parses the property's element into its value.
     */
    ElementDescriptor<T> elementDescriptor();
}
