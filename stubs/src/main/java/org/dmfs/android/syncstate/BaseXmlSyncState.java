// Stand-in for org.dmfs.android:sync-state, not served by any registry here. Only the members the app calls.
package org.dmfs.android.syncstate;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.ElementMapObjectBuilder;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;


/**
 * A {@link SyncState} kept as one XML document: a {@code syncstate} element with one child per value. Subclasses say where
 * the document's bytes live.
 */
public abstract class BaseXmlSyncState implements SyncState
{
    private static final QualifiedName ROOT = QualifiedName.get("org.dmfs.syncstate", "syncstate");

    private final Map<ElementDescriptor<?>, Object> values = new HashMap<>();
    private XmlContext xmlContext = new XmlContext();
    private boolean changed;


    /**
     * The stored document, or {@code null} if nothing has been stored yet.
     */
    protected abstract byte[] read() throws IOException;

    /**
     * Replaces the stored document.
     */
    protected abstract void write(byte[] document) throws IOException;


    @SuppressWarnings("unchecked")
    @Override
    public final void load(XmlContext xmlContext) throws IOException
    {
        this.xmlContext = xmlContext;
        values.clear();
        changed = false;
        byte[] document = read();
        if (document == null || document.length == 0)
        {
            return;
        }
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(document), "UTF-8");
            XmlObjectPull pull = new XmlObjectPull(parser);
            pull.setContext(xmlContext);
            Map<ElementDescriptor<?>, Object> stored = pull.pull(root(xmlContext), null, new XmlPath());
            if (stored != null)
            {
                values.putAll(stored);
            }
        }
        catch (XmlPullParserException | XmlObjectPullParserException e)
        {
            throw new IOException("Can't read sync state", e);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public final <T> T get(ElementDescriptor<T> descriptor)
    {
        return (T) values.get(descriptor);
    }


    @Override
    public final <T> void set(ElementDescriptor<T> descriptor, T value)
    {
        if (value == null)
        {
            changed |= values.remove(descriptor) != null;
        }
        else
        {
            changed |= !value.equals(values.put(descriptor, value));
        }
    }


    @Override
    public void store() throws IOException
    {
        store(xmlContext, false);
    }


    /**
     * Writes the state with the given context. Unless {@code force} is set, an unchanged state is not written again.
     */
    public final void store(XmlContext xmlContext, boolean force) throws IOException
    {
        if (!changed && !force)
        {
            return;
        }
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            SerializerContext serializerContext = new SerializerContext(xmlContext);
            XmlObjectSerializer serializer = new XmlObjectSerializer();
            serializer.setOutput(serializerContext, out, "UTF-8");
            serializer.serialize(serializerContext, root(xmlContext), new HashMap<>(values));
            write(out.toByteArray());
            changed = false;
        }
        catch (SerializerException e)
        {
            throw new IOException("Can't write sync state", e);
        }
    }


    @SuppressWarnings("unchecked")
    private static ElementDescriptor<Map<ElementDescriptor<?>, Object>> root(XmlContext xmlContext)
    {
        ElementDescriptor<?> existing = ElementDescriptor.get(ROOT, xmlContext);
        return existing != null
                ? (ElementDescriptor<Map<ElementDescriptor<?>, Object>>) existing
                : ElementDescriptor.register(ROOT, ElementMapObjectBuilder.INSTANCE, xmlContext);
    }
}
