package com.meltarix.davsync.syncservice.carddav;

import com.meltarix.davsync.syncservice.SyncAdapter;

import java.util.List;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.ListObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;

/**
 * The CardDAV side of the contacts sync. It keeps, in the sync state, the source IDs of the contacts seen at the end of
 * the last run, so contacts that lose their source ID on some devices can be recognised.
 */
public final class CardDavSource
{
    private static final String NAMESPACE = "com.meltarix.syncstate";

    private static final ElementDescriptor<String> SOURCE_ID = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "sourceid"),
            StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);

    /**
     * The source IDs of the contacts, as a list of strings.
     */
    public static final ElementDescriptor<List<String>> SOURCE_IDS = ElementDescriptor.register(QualifiedName.get(NAMESPACE, "sourceids"),
            new ListObjectBuilder<>(SOURCE_ID), SyncAdapter.XML_CONTEXT);


    private CardDavSource()
    {
    }
}
