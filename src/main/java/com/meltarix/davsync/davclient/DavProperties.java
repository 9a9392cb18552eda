package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;

import biweekly.ICalendar;
import biweekly.io.text.ICalReader;

import java.io.IOException;
import java.util.Map;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.ElementMapObjectBuilder;
import org.dmfs.xmlobjects.builder.QualifiedNameObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;

/**
 * The WebDAV, CardDAV and CalDAV properties the sync reads.
 */
public final class DavProperties
{
    public final static String CALDAV_NAMESPACE = "urn:ietf:params:xml:ns:caldav";
    public final static String CARDDAV_NAMESPACE = "urn:ietf:params:xml:ns:carddav";

    /**
     * The entity tag of a resource.
     */
    public final static PropertyType<String> GETETAG = new SimplePropertyType<>(
            ElementDescriptor.register(QualifiedName.get(WebDav.NAMESPACE, "getetag"), StringObjectBuilder.INSTANCE));

    /**
     * The name of a collection to show.
     */
    public final static PropertyType<String> DISPLAYNAME = new SimplePropertyType<>(
            ElementDescriptor.register(QualifiedName.get(WebDav.NAMESPACE, "displayname"), StringObjectBuilder.INSTANCE));

    /**
     * The entity tag of a calendar collection (CalendarServer's getctag): it changes with every change of its content.
     */
    public final static PropertyType<String> GETCTAG = new SimplePropertyType<>(
            ElementDescriptor.register(QualifiedName.get("http://calendarserver.org/ns/", "getctag"), StringObjectBuilder.INSTANCE));

    /**
     * The types of a resource: the elements its resourcetype holds that are known here (like {@link #CALENDAR}).
     */
    public final static PropertyType<Map<ElementDescriptor<?>, Object>> RESOURCETYPE = new SimplePropertyType<>(
            ElementDescriptor.register(QualifiedName.get(WebDav.NAMESPACE, "resourcetype"), ElementMapObjectBuilder.INSTANCE));

    /**
     * The resource type of a calendar collection.
     */
    public final static ElementDescriptor<QualifiedName> CALENDAR = ElementDescriptor.registerWithParents(QualifiedName.get(CALDAV_NAMESPACE, "calendar"),
            QualifiedNameObjectBuilder.INSTANCE, RESOURCETYPE.elementDescriptor());

    /**
     * The calendar data of a CalDAV resource, parsed.
     */
    public final static PropertyType<ICalendar> CALENDAR_DATA = new SimplePropertyType<>(
            ElementDescriptor.register(QualifiedName.get(CALDAV_NAMESPACE, "calendar-data"), new ICalendarBuilder()));

    /**
     * The vCard of a CardDAV resource, as text.
     */
    public final static PropertyType<String> ADDRESS_DATA = new SimplePropertyType<>(
            ElementDescriptor.register(QualifiedName.get(CARDDAV_NAMESPACE, "address-data"), StringObjectBuilder.INSTANCE));


    private DavProperties()
    {
    }


    private static final class SimplePropertyType<T> implements PropertyType<T>
    {
        private final ElementDescriptor<T> descriptor;


        private SimplePropertyType(ElementDescriptor<T> descriptor)
        {
            this.descriptor = descriptor;
        }


        @Override
        public QualifiedName qualifiedName()
        {
            return descriptor.qualifiedName;
        }


        @Override
        public ElementDescriptor<T> elementDescriptor()
        {
            return descriptor;
        }
    }


    /**
     * Collects the element's text and parses it as an iCalendar when the element ends.
     */
    private static final class ICalendarBuilder extends AbstractObjectBuilder<ICalendar>
    {


        @Override
        public ICalendar get(ElementDescriptor<ICalendar> descriptor, ICalendar recycle, ParserContext context)
        {
            context.setState(new StringBuilder());
            return null;
        }


        @Override
        public ICalendar update(ElementDescriptor<ICalendar> descriptor, ICalendar object, String text, ParserContext context)
        {
            Object state = context.getState();
            if (state instanceof StringBuilder)
            {
                ((StringBuilder) state).append(text);
            }
            return object;
        }


        @Override
        public ICalendar finish(ElementDescriptor<ICalendar> descriptor, ICalendar object, ParserContext context) throws XmlObjectPullParserException
        {
            Object state = context.getState();
            context.setState(null);
            if (!(state instanceof StringBuilder))
            {
                return object;
            }
            try (ICalReader reader = new ICalReader(state.toString()))
            {
                return reader.readNext();
            }
            catch (IOException e)
            {
                throw new XmlObjectPullParserException("Can't parse calendar-data", e);
            }
        }
    }
}
