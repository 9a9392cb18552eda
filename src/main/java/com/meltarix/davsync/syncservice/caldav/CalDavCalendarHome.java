/*
 * Presents an account's CalDAV calendar home as the root of a sync tree: its children are the
 * calendar collections and their children are event resources. A Depth 1 PROPFIND on the home
 * lists the calendars, and one per calendar lists the resources with their ETags. Both listings
 * are cached in fields once they have been read completely and are never refreshed, so later
 * server changes need a new instance. transactions hands every operation one HomeEditor, which
 * leads to a CalendarEditor and then an EventEditor. An EventEditor edits the iCalendar in memory,
 * and its commit sends one conditional PUT or DELETE and reports the resulting ETag to the
 * callback.
 */
package com.meltarix.davsync.syncservice.caldav;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.responsehandlers.MultistatusResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.VEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.carddav.DavRequest;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import biweekly.Biweekly;
import biweekly.ICalendar;
import biweekly.component.VEvent;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.entities.TextRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;
import org.dmfs.httpessentials.responsehandlers.StringResponseHandler;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.iterator.decorators.Mapped;


/**
 * The calendar home of an account on the CalDAV server: every collection below it whose resource type is a calendar
 * is one (others, like a scheduling inbox or outbox, are left out), its calendar resources (iCalendar, one event each,
 * with its exceptions) are listed with their ETags by one PROPFIND and loaded when needed. Its editors write each
 * changed event with one PUT (or DELETE) conditional on the ETag it was read with.
 */
public final class CalDavCalendarHome implements CalendarCollection
{
    /**
     * Asks for displayname and getctag, which are kept per calendar, and resourcetype, which
     * decides whether a member is a calendar.
     */
    private final static String HOME_PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\" xmlns:cs=\"http://calendarserver.org/ns/\"><d:prop><d:displayname/><cs:getctag/><d:resourcetype/></d:prop></d:propfind>";
    /**
     * The getetag of each member is what etags() keeps.
     */
    private final static String CALENDAR_PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:getetag/><d:resourcetype/></d:prop></d:propfind>";
    private final static StructuredMediaType XML = new StructuredMediaType("application", "xml", "UTF-8");

    private final HttpRequestExecutor executor;
    private final URI home;
    private final String authorization;
    /**
     * Null until calendars() has read the whole listing once; after that it is returned unchanged.
     */
    private Map<URI, String[]> calendars;
    /**
     * ETag listing per calendar URI. Each listing is filled on the first request for that
     * calendar, including an empty one, and EventEditor uses it for its conditional requests.
     */
    private final Map<URI, Map<URI, String>> etags = new LinkedHashMap<>();


    public CalDavCalendarHome(HttpRequestExecutor executor, URI home, String authorization)
    {
        this.executor = executor;
        this.home = home;
        this.authorization = authorization;
    }


    /**
     * The calendars by their URI, each with its display name and its ctag (either may be null).
     */
    Map<URI, String[]> calendars() throws IOException, ProtocolError, ProtocolException
    {
        if (calendars == null)
        {
            Map<URI, String[]> result = new LinkedHashMap<>();
            // Depth 1 returns the home itself plus its immediate members.
            MultistatusReader reader = executor.execute(home, new DavRequest<>(DavRequest.PROPFIND, new TextRequestEntity(XML, () -> HOME_PROPFIND),
                    new MultistatusResponseHandler(), "Depth", "1", "Authorization", authorization));
            while (reader.hasNext())
            {
                Response response = reader.next();
                URI href = home.resolve(response.href());
                // Keeps collections (paths ending in "/") other than the home itself, whose
                // resourcetype came back with 200 and contains the calendar element.
                if (href.getPath().endsWith("/") && !href.getPath().equals(home.getPath()) && HttpStatus.OK.equals(response.propertyStatus(DavProperties.RESOURCETYPE))
                        && response.propertyValue(DavProperties.RESOURCETYPE).containsKey(DavProperties.CALENDAR))
                {
                    // Index 0 holds the display name and index 1 the ctag; each is null when its
                    // property had no 200 status.
                    result.put(href, new String[] { value(response, DavProperties.DISPLAYNAME), value(response, DavProperties.GETCTAG) });
                }
            }
            // Assigned only after the whole response was read, so an exception midway leaves the
            // field null and the next call retries.
            calendars = result;
        }
        return calendars;
    }


    private static String value(Response response, com.meltarix.davsync.davclient.model.webdav.PropertyType<String> property)
    {
        // The property value when its status is 200, null otherwise.
        return HttpStatus.OK.equals(response.propertyStatus(property)) ? response.propertyValue(property) : null;
    }


    /**
     * The ETags of the calendar's resources by their URI.
     */
    Map<URI, String> etags(URI calendar) throws IOException, ProtocolError, ProtocolException
    {
        if (!etags.containsKey(calendar))
        {
            Map<URI, String> result = new LinkedHashMap<>();
            MultistatusReader reader = executor.execute(calendar, new DavRequest<>(DavRequest.PROPFIND, new TextRequestEntity(XML, () -> CALENDAR_PROPFIND),
                    new MultistatusResponseHandler(), "Depth", "1", "Authorization", authorization));
            while (reader.hasNext())
            {
                Response response = reader.next();
                URI href = calendar.resolve(response.href());
                // Skips collections, including the calendar's own entry, and members whose getetag
                // did not come back with 200.
                if (!href.getPath().endsWith("/") && HttpStatus.OK.equals(response.propertyStatus(DavProperties.GETETAG)))
                {
                    result.put(href, response.propertyValue(DavProperties.GETETAG));
                }
            }
            // Stored only after a complete read; a failure leaves no entry, so the next call asks
            // again.
            etags.put(calendar, result);
        }
        return etags.get(calendar);
    }


    ICalendar iCalendar(URI href) throws IOException, ProtocolError, ProtocolException
    {
        String text = executor.execute(href, new DavRequest<>(HttpMethod.GET, EmptyHttpRequestEntity.INSTANCE, new StringResponseHandler(),
                "Accept", "text/calendar", "Authorization", authorization));
        // Only the first iCalendar in the body is used; a body with none throws ProtocolException.
        ICalendar iCalendar = Biweekly.parse(text).first();
        if (iCalendar == null)
        {
            throw new ProtocolException("No iCalendar at " + href);
        }
        return iCalendar;
    }


    /**
     * Lets Directory methods that can't throw checked exceptions list the calendars; a failure
     * becomes an IllegalStateException.
     */
    private Map<URI, String[]> calendarsUnchecked()
    {
        try
        {
            return calendars();
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            throw new IllegalStateException("Can't list " + home, e);
        }
    }


    @Override
    public String version()
    {
        return "";
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // Only Calendar-type ids match. The id's text is taken as the calendar URI, the same form
        // iterator() produces, and a text that is no valid URI makes URI.create throw
        // IllegalArgumentException.
        return Calendar.TYPE.equals(id.type()) && calendarsUnchecked().containsKey(URI.create(id.toString()));
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("A calendar home holds only calendars");
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return Collections.emptyIterator();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new UnsupportedOperationException("Calendars are read through their change sets");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException("Calendars are read through their change sets");
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<CalendarCollection> treeTransformation)
    {
        // All operations share this one editor. Mapped converts lazily, so each operation runs
        // only when its Transaction is committed, in the transformation's order.
        HomeEditor editor = new HomeEditor();
        return new Mapped<>(operation -> () -> operation.apply(editor), treeTransformation);
    }


    @Override
    public Id<CalendarCollection> id()
    {
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // A snapshot of the cached calendar URIs, each as a StringId whose text is the full URI.
        List<Id<?>> ids = new ArrayList<>();
        for (URI href : calendarsUnchecked().keySet())
        {
            ids.add(new StringId<>(Calendar.TYPE, href.toString()));
        }
        return ids.iterator();
    }


    private final class HomeEditor extends NoEntities<CalendarCollection>
    {
        @SuppressWarnings("unchecked")
        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            // Unchecked: the id is assumed to be a calendar's, and its text to be the calendar
            // URI.
            return (TreeEditor<V>) new CalendarEditor(URI.create(id.toString()));
        }


        @Override
        public void commit(String version, OnCommitCallback<CalendarCollection> callback)
        {
            // The home has nothing of its own to write; events and calendars commit through their
            // own editors.
            throw new UnsupportedOperationException("Commit the events, not the calendar home");
        }
    }


    /**
     * The editor of a calendar: it hands out the editors of its events; the calendar itself is not changed on the
     * server.
     */
    private final class CalendarEditor extends NoEntities<Calendar>
    {
        private final URI calendar;


        private CalendarEditor(URI calendar)
        {
            this.calendar = calendar;
        }


        /**
         * The editor of the resource with the given URI, or, for an id that is no resource of the calendar (a new
         * event's UID), of a new resource named after it.
         */
        @SuppressWarnings("unchecked")
        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            // Any id other than an event id is rejected before the listing is fetched.
            if (!Event.TYPE.equals(id.type()))
            {
                throw new IllegalArgumentException("Calendars hold only events");
            }
            try
            {
                // A relative id resolves against the calendar, while an absolute URI stays
                // unchanged. Text that is no valid URI throws IllegalArgumentException, which the
                // first catch turns into a new event.
                URI href = calendar.resolve(id.toString());
                // A listed resource gets its ETag, so the commit overwrites or deletes it only if
                // it is unchanged on the server.
                if (etags(calendar).containsKey(href))
                {
                    return (TreeEditor<V>) new EventEditor(href, etags(calendar).get(href));
                }
            }
            catch (IllegalArgumentException e)
            {
                // no URI (a UID of an event made on the device), so a new event
            }
            catch (IOException | ProtocolError | ProtocolException e)
            {
                throw new IllegalStateException("Can't list " + calendar, e);
            }
            // Any id not found in the listing ends here. Characters other than ASCII letters,
            // digits, '.', '_' and '-' are dropped; for example, "ab 12@h" becomes "ab12h", giving
            // "ab12h.ics". If nothing is left, a random UUID is used as the name.
            String name = id.toString().replaceAll("[^A-Za-z0-9._-]", "");
            // A null ETag makes the commit a create-only PUT.
            return (TreeEditor<V>) new EventEditor(calendar.resolve((name.isEmpty() ? java.util.UUID.randomUUID().toString() : name) + ".ics"), null);
        }


        @Override
        public void commit(String version, OnCommitCallback<Calendar> callback) throws EditorException
        {
            // Nothing is sent to the server; the callback only gets the calendar's id and the
            // version passed in.
            notifyCommit(callback, new StringId<>(Calendar.TYPE, calendar.toString()), version);
        }
    }


    /**
     * The editor of one calendar resource: its instances are edited in the resource as it was read (an empty one for a
     * new event), which the commit writes back.
     */
    private final class EventEditor extends NoEntities<Event>
    {
        private final URI href;
        private final String etag;
        /**
         * Null until the first subtreeEditor call; commit writes only when it is set.
         */
        private ICalendar iCalendar;
        /**
         * Set by delete(); the DELETE request is sent only at commit.
         */
        private boolean deleted;


        private EventEditor(URI href, String etag)
        {
            this.href = href;
            this.etag = etag;
        }


        private ICalendar loaded() throws IOException, ProtocolError, ProtocolException
        {
            if (iCalendar == null)
            {
                // A new resource starts as an empty ICalendar without a GET, and an existing one
                // is fetched once.
                iCalendar = etag == null ? new ICalendar() : CalDavCalendarHome.this.iCalendar(href);
            }
            return iCalendar;
        }


        @Override
        public void delete()
        {
            deleted = true;
        }


        @SuppressWarnings("unchecked")
        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            ICalendar iCalendar;
            try
            {
                iCalendar = loaded();
            }
            catch (IOException | ProtocolError | ProtocolException e)
            {
                throw new IllegalStateException("Can't load " + href, e);
            }
            // Each VEvent's instance id is compared to the requested one, so a master and its
            // exceptions get separate editors.
            InstanceId instanceId = new InstanceId(id.toString());
            for (VEvent vEvent : iCalendar.getEvents())
            {
                if (new com.meltarix.davsync.syncframework.caldav.VEventInstance(iCalendar, vEvent).id().equals(instanceId))
                {
                    // The VEventEditor changes the VEvent in place inside this iCalendar, and it
                    // reaches the server only when this EventEditor commits.
                    return (TreeEditor<V>) new VEventEditor(iCalendar, vEvent);
                }
            }
            VEvent vEvent = new VEvent();
            if (!instanceId.isMaster())
            {
                // For an exception, the instance id's text is parsed as milliseconds since the
                // epoch to set the RECURRENCE-ID, so it must be a decimal long or
                // NumberFormatException is thrown.
                vEvent.setRecurrenceId(new Date(Long.parseLong(instanceId.toString())));
            }
            // Added to the loaded calendar, so the commit's PUT includes it.
            iCalendar.addEvent(vEvent);
            return (TreeEditor<V>) new VEventEditor(iCalendar, vEvent);
        }


        @Override
        public void commit(String version, OnCommitCallback<Event> callback) throws EditorException, IOException, ProtocolError, ProtocolException
        {
            String newEtag = null;
            // The resource is deleted if it was marked deleted or if every VEvent has been
            // removed. A null iCalendar means no instance was edited, so nothing is sent.
            if (deleted || (iCalendar != null && iCalendar.getEvents().isEmpty()))
            {
                // A resource that was never on the server has nothing to delete.
                if (etag != null)
                {
                    // The If-Match makes the server refuse the DELETE if the resource changed
                    // since the listing, and any status other than 204 or 200 throws.
                    executor.execute(href, new DavRequest<>(HttpMethod.DELETE, EmptyHttpRequestEntity.INSTANCE, expect(HttpStatus.NO_CONTENT, HttpStatus.OK),
                            "If-Match", etag, "Authorization", authorization));
                }
            }
            else if (iCalendar != null)
            {
                // An effectively final copy for the body lambda.
                ICalendar written = iCalendar;
                newEtag = executor.execute(href, new DavRequest<>(HttpMethod.PUT,
                        new TextRequestEntity(new StructuredMediaType("text", "calendar", "UTF-8"), () -> Biweekly.write(written).go()),
                        response -> {
                            expect(HttpStatus.CREATED, HttpStatus.NO_CONTENT, HttpStatus.OK).handleResponse(response);
                            // The new ETag comes from the response header; if the header is
                            // missing, null is reported as the version.
                            return response.headers().contains(DavHeaders.ETAG) ? response.headers().header(DavHeaders.ETAG).value() : null;
                        },
                        etag == null ? "If-None-Match" : "If-Match", etag == null ? "*" : etag, "Authorization", authorization));
            }
            // Reports the resource URI as the id, also after a delete or when nothing was sent;
            // newEtag is null in those cases.
            notifyCommit(callback, new StringId<>(Event.TYPE, href.toString()), newEtag);
        }
    }


    private static <T> void notifyCommit(OnCommitCallback<T> callback, Id<T> id, String version) throws EditorException
    {
        // A null callback is allowed and skips the notification.
        if (callback != null)
        {
            try
            {
                callback.onCommit(id, version);
            }
            catch (Exception e)
            {
                // Any exception from the callback, including one rethrown from its error
                // procedure, surfaces as an EditorException.
                throw new EditorException("Can't complete the commit of " + id, e);
            }
        }
    }


    /**
     * An editor of a directory that holds only directories.
     */
    private abstract static class NoEntities<T> implements TreeEditor<T>
    {
        @Override
        public void delete()
        {
            // EventEditor overrides this; the home and calendar editors keep the throwing default.
            throw new UnsupportedOperationException("Calendars are not deleted on the server");
        }


        @Override
        public <V> void deleteEntity(Id<V> id)
        {
            throw new UnsupportedOperationException("Only directories here");
        }


        @Override
        public void deleteEntity(HashId id)
        {
            throw new UnsupportedOperationException("Only directories here");
        }


        @Override
        public <V> void putEntity(Entity<V> entity)
        {
            throw new UnsupportedOperationException("Only directories here");
        }
    }


    /**
     * The handler closes the response body before checking the status, then returns null for a
     * listed status or throws UnexpectedStatusException carrying the actual status.
     */
    private static HttpResponseHandler<Void> expect(HttpStatus... statuses)
    {
        return response -> {
            HttpStatus status = response.status();
            response.responseEntity().contentStream().close();
            for (HttpStatus expected : statuses)
            {
                if (expected.equals(status))
                {
                    return null;
                }
            }
            throw new UnexpectedStatusException(status, "Unexpected status");
        };
    }
}
