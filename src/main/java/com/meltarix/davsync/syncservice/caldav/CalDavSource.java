/*
 * Reads the account's calendar home on a CalDAV server and turns it into a change set for the
 * device's calendar tree. prepare must run first, because it sets the Bearer authorization that
 * directory and changeSet pass to CalDavCalendarHome. changeSet lists the server calendars at once
 * and compares each calendar's tag with the device calendar's version. For each calendar that
 * differs, it queues an operation that writes the calendar's entities and calls syncEvents, which
 * compares event ETags the same way and rewrites instances, alarms and attendees through replace.
 * Device calendars and events the server lacks are queued for deletion, and the event listings and
 * downloads happen only when the transformation is applied.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.syncframework.caldav.VEventInstance;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import de.web.mobile.android.mail.R;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;

import timber.log.Timber;


/**
 * The CalDAV side of the calendar sync, the dominant one: the calendars below the account's calendar home on the
 * server ({@code R.string.davsync_caldav_path} below the sync service URL), reached with an OAuth2 token of the
 * account. Its change set brings every calendar to the device (name, owner, version), every event whose ETag differs
 * from the device's version with all its instances, alarms and attendees, and removes from the device the events and
 * calendars the server no longer has.
 */
public final class CalDavSource implements com.meltarix.davsync.syncservice.SyncSource<CalendarCollection>
{
    private final Account account;
    private final HttpRequestExecutor executor;
    private final URI home;
    /**
     * Null until prepare succeeds; it holds the full header value, for example "Bearer " followed
     * by the token.
     */
    private String authorization;


    /**
     * Builds the calendar home by resolving the CalDAV path resource against the service URL
     * resource, so a relative path lands below the service URL.
     */
    public CalDavSource(Context context, Account account)
    {
        this(account, new DefaultExecutor(context),
                URI.create(context.getString(R.string.davsync_service_url)).resolve(context.getString(R.string.davsync_caldav_path)));
    }


    public CalDavSource(Account account, HttpRequestExecutor executor, URI home)
    {
        this.account = account;
        this.executor = executor;
        this.home = home;
    }


    /**
     * Gets an access token for the account; without one the run ends (counted as an auth error).
     */
    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws IOException
    {
        try
        {
            // Passing true asks the AccountManager to notify the user when the account needs new
            // credentials, instead of failing silently; a null token is then counted as an auth
            // error.
            String token = AccountManager.get(context).blockingGetAuthToken(account, context.getString(R.string.davsync_caldav_oauth_scope), true);
            if (token == null)
            {
                syncResult.stats.numAuthExceptions++;
                return false;
            }
            authorization = "Bearer " + token;
            return true;
        }
        catch (AuthenticatorException | OperationCanceledException e)
        {
            Timber.e(e, "No access token for the calendars");
            syncResult.stats.numAuthExceptions++;
            return false;
        }
    }


    /**
     * Uses the authorization from prepare, so it must be called after a successful prepare.
     */
    @Override
    public Directory<CalendarCollection> directory(SyncState syncState)
    {
        return new CalDavCalendarHome(executor, home, authorization);
    }


    @SuppressWarnings("unchecked")
    @Override
    public ChangeSet<CalendarCollection> changeSet(Directory<CalendarCollection> device, SyncState syncState) throws IOException, ProtocolError, ProtocolException
    {
        CalDavCalendarHome server = new CalDavCalendarHome(executor, home, authorization);
        // Device calendars keyed by their id string, which is the server URI of the calendar;
        // whatever is left in this map after the server loop is gone on the server.
        Map<String, Directory<Calendar>> localCalendars = new HashMap<>();
        for (Iterator<? extends Directory<Calendar>> calendars = device.directories(Calendar.TYPE); calendars.hasNext(); )
        {
            Directory<Calendar> calendar = calendars.next();
            localCalendars.put(calendar.id().toString(), calendar);
        }
        List<TreeOperation<CalendarCollection>> operations = new ArrayList<>();
        for (Map.Entry<URI, String[]> calendar : server.calendars().entrySet())
        {
            Id<Calendar> calendarId = new StringId<>(Calendar.TYPE, calendar.getKey().toString());
            // Removing the entry before the tag check matters: an unchanged calendar must leave
            // the map too, or the loop below would delete it.
            Directory<Calendar> local = localCalendars.remove(calendarId.toString());
            // Index 0 is the display name and index 1 the calendar tag; without a name the last
            // path segment is used, for example "work" for a path ending in "/work/".
            String name = calendar.getValue()[0] != null ? calendar.getValue()[0] : lastSegment(calendar.getKey());
            String ctag = calendar.getValue()[1];
            // A null tag never matches, so a calendar without a tag is fully synced on every run.
            if (local != null && ctag != null && ctag.equals(local.version()))
            {
                // nothing changed in this calendar since the last run
                continue;
            }
            // Runs only when the transformation is applied, so the event listing and downloads in
            // syncEvents happen then, inside the editor's transaction.
            operations.add(editor -> {
                TreeEditor<Calendar> calendarEditor = editor.subtreeEditor(calendarId);
                calendarEditor.putEntity(new ServerCalendar(name));
                calendarEditor.putEntity(new Owner(account.name));
                syncEvents(server, calendar.getKey(), local, calendarEditor);
                // Committing with the server tag makes it the device calendar's version, which the
                // check above compares on the next run.
                calendarEditor.commit(ctag, null);
            });
        }
        // Calendars still in the map exist only on the device and are deleted together with their
        // contents.
        for (Directory<Calendar> gone : localCalendars.values())
        {
            operations.add(editor -> {
                TreeEditor<Calendar> calendarEditor = editor.subtreeEditor(gone.id());
                calendarEditor.delete();
                calendarEditor.commit(null, null);
            });
        }
        return new ChangeSet<CalendarCollection>()
        {
            @Override
            public Id<CalendarCollection> id()
            {
                return CalendarCollection.ID;
            }


            @Override
            public TreeTransformation<CalendarCollection> treeTransformation()
            {
                // Each call gives a new iterator over the same operations, so the list is built
                // once but can be walked again.
                return new TreeTransformation.DelegatingTreeTransformation<>(operations.iterator());
            }
        };
    }


    /**
     * Writes each event of the server calendar whose ETag differs from the device's version into the calendar's editor
     * and deletes the device's events the server doesn't have.
     */
    private void syncEvents(CalDavCalendarHome server, URI calendar, Directory<Calendar> local, TreeEditor<Calendar> calendarEditor)
            throws IOException, ProtocolError, ProtocolException, EditorException, RemoteException, OperationApplicationException
    {
        // Stays empty for a calendar new to the device, so every server event is written and
        // nothing is deleted.
        Map<String, Directory<Event>> localEvents = new HashMap<>();
        if (local != null)
        {
            for (Iterator<? extends Directory<Event>> events = local.directories(Event.TYPE); events.hasNext(); )
            {
                Directory<Event> event = events.next();
                localEvents.put(event.id().toString(), event);
            }
        }
        // Event ids are the resource URIs from the calendar listing, and the ETag is compared with
        // the device event's version the same way the calendar tag is.
        for (Map.Entry<URI, String> resource : server.etags(calendar).entrySet())
        {
            Id<Event> eventId = new StringId<>(Event.TYPE, resource.getKey().toString());
            Directory<Event> localEvent = localEvents.remove(eventId.toString());
            if (localEvent != null && resource.getValue().equals(localEvent.version()))
            {
                continue;
            }
            // Only changed or new events are downloaded; an unchanged event keeps its device data
            // untouched.
            ICalendar iCalendar = server.iCalendar(resource.getKey());
            TreeEditor<Event> eventEditor = calendarEditor.subtreeEditor(eventId);
            // Starts as all instance ids the device has for the event; every instance still
            // present on the server is taken out below, and what remains is deleted.
            Set<Id<?>> staleInstances = new HashSet<>();
            if (localEvent != null)
            {
                for (Id<?> instanceId : localEvent)
                {
                    staleInstances.add(instanceId);
                }
            }
            // Each VEvent of the resource, such as a recurring master and its overridden
            // occurrences, becomes one device instance.
            for (VEvent vEvent : iCalendar.getEvents())
            {
                VEventInstance instance = new VEventInstance(iCalendar, vEvent);
                staleInstances.remove(instance.id());
                // The device instance, if any, supplies the alarm and attendee ids that replace
                // may have to delete.
                Directory<Instance> localInstance = localEvent != null && localEvent.contains(instance.id()) ? localEvent.directory(instance.id()) : null;
                TreeEditor<Instance> instanceEditor = eventEditor.subtreeEditor(instance.id());
                for (Entity<?> entity : instance.entities())
                {
                    instanceEditor.putEntity(entity);
                }
                // For a new instance the current list is empty, so replace only puts the server's
                // alarms and attendees.
                replace(instanceEditor.subtreeEditor(Alarms.ID), localInstance == null ? Collections.emptyList() : ids(localInstance.directory(Alarms.ID)),
                        instance.alarms());
                replace(instanceEditor.subtreeEditor(Attendees.ID),
                        localInstance == null ? Collections.emptyList() : ids(localInstance.directory(Attendees.ID)), instance.attendees());
                // Every instance carries the resource ETag as its version.
                instanceEditor.commit(resource.getValue(), null);
            }
            for (Id<?> stale : staleInstances)
            {
                TreeEditor<?> instanceEditor = eventEditor.subtreeEditor(stale);
                instanceEditor.delete();
                instanceEditor.commit(null, null);
            }
            // The event is committed after all its instances and with the same ETag, so an
            // interrupted event is detected as changed next time.
            eventEditor.commit(resource.getValue(), null);
        }
        // Events left in the map are on the device only and are deleted.
        for (Directory<Event> gone : localEvents.values())
        {
            TreeEditor<Event> eventEditor = calendarEditor.subtreeEditor(gone.id());
            eventEditor.delete();
            eventEditor.commit(null, null);
        }
    }


    /**
     * Copies the ids the directory yields when iterated, so replace can walk them after the
     * directory is edited.
     */
    private static List<Id<?>> ids(Directory<?> directory)
    {
        List<Id<?>> ids = new ArrayList<>();
        for (Id<?> id : directory)
        {
            ids.add(id);
        }
        return ids;
    }


    /**
     * Makes the directory hold the given entities: deletes the ones it has that are not among them, puts the others.
     */
    private static <T> void replace(TreeEditor<T> editor, List<Id<?>> current, List<? extends Entity<?>> entities)
            throws EditorException, IOException, ProtocolError, ProtocolException, RemoteException, OperationApplicationException
    {
        // Example: the device holds alarms a and b and the server gives b and c, so a is deleted,
        // then b and c are put, and b is overwritten rather than kept.
        Set<Id<?>> wanted = new HashSet<>();
        for (Entity<?> entity : entities)
        {
            wanted.add(entity.id());
        }
        for (Id<?> id : current)
        {
            if (!wanted.contains(id))
            {
                editor.deleteEntity(id);
            }
        }
        for (Entity<?> entity : entities)
        {
            editor.putEntity(entity);
        }
        // Commits the child editor without a version or callback.
        editor.commit(null, null);
    }


    /**
     * Example: a path "/cal/home/" splits into "", "cal", "home" (trailing empties dropped),
     * giving "home"; a path of "/" splits into nothing, so the whole URI is used.
     */
    private static String lastSegment(URI uri)
    {
        String[] segments = uri.getPath().split("/");
        return segments.length == 0 ? uri.toString() : segments[segments.length - 1];
    }


    @Override
    public void commit()
    {
        // every event is written to the server when its editor commits
    }


    @Override
    public void cleanup(SyncState syncState)
    {
        // nothing is left over on the server side
    }


    /**
     * A calendar of the server as the user sees it: its name; the user may write it.
     */
    private static final class ServerCalendar implements CalendarEntity
    {
        private final String name;


        private ServerCalendar(String name)
        {
            this.name = name;
        }


        @Override
        public String name()
        {
            return name;
        }


        @Override
        public boolean writable()
        {
            return true;
        }


        @Override
        public Optional<Integer> color()
        {
            // Gives no color, so the calendar's color is left to the device side.
            return Absent.absent();
        }


        @Override
        public Id<CalendarEntity> id()
        {
            return ID;
        }
    }


    /**
     * The owner of the account's calendars: the account's address.
     */
    private static final class Owner implements CalendarOwnerEntity
    {
        private final String address;


        private Owner(String address)
        {
            this.address = address;
        }


        @Override
        public Iterable<String> ownerAccounts()
        {
            return Collections.singletonList(address);
        }


        @Override
        public Id<CalendarOwnerEntity> id()
        {
            return ID;
        }
    }
}
