/*
 * Edits an event whose rows already exist in a calendar, keyed by their SYNC_DATA2. subtreeEditor
 * queries the calendar's events with that SYNC_DATA2 and returns an AndroidExistingInstanceEditor
 * on the row whose InstanceId matches. When no row matches, the editor works on a
 * NewInstanceRowSnapshot instead, and every instance editor shares the queue. delete() only sets a
 * flag; a later commit() turns it into one bulk delete of all the event's rows in that calendar,
 * then reports id and version. Entities can't be put or deleted directly.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidExistingInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.BulkDelete;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.predicate.Predicate;


/**
 * A {@link TreeEditor} of an event stored on the device (the rows with its SYNC_DATA2 in the calendar). Its instances
 * are edited through the instance editors, which write on their own commit; a deleted event loses all its rows.
 */
public final class AndroidExistingEventEditor implements TreeEditor<Event>
{
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventRow;
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;
    private final OperationsQueue queue;
    /**
     * Handed unchanged to every instance editor.
     */
    private final Predicate<String> isUserAddress;
    /**
     * Set by delete() and read only by commit(). It is never reset, so each commit after a
     * delete() enqueues the bulk delete again.
     */
    private boolean deleted;


    public AndroidExistingEventEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRow,
            RowSnapshot<CalendarContract.Calendars> calendarRow, OperationsQueue queue, Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.eventRow = eventRow;
        this.calendarRow = calendarRow;
        this.queue = queue;
        this.isUserAddress = isUserAddress;
    }


    private String eventId()
    {
        // The event row must carry SYNC_DATA2; every query, delete and reported id of this editor
        // is keyed by it.
        return eventRow.values().data(CalendarContract.Events.SYNC_DATA2, s -> s).value();
    }


    @Override
    public void delete()
    {
        deleted = true;
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("An event holds only instances");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("An event holds only instances");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("An event holds only instances");
    }


    /**
     * The editor of the stored row of the instance, or of a new row if the event has no such instance yet.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        if (!Instance.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException("Events only hold instances");
        }
        // Each call runs a new query of the calendar-scoped events view for the event's SYNC_DATA2
        // with the full projection. It then compares each row's InstanceId with the requested id.
        for (RowSnapshot<CalendarContract.Events> row : new QueryRowSet<>(new CalendarScoped(calendarRow, syncDecorator.synced(Events::new)),
                new FullEventProjection(), new EqArg<>(CalendarContract.Events.SYNC_DATA2, eventId())))
        {
            if (new InstanceId(row).equals(id))
            {
                return (TreeEditor<V>) new AndroidExistingInstanceEditor(syncDecorator, row, queue, (Id<Instance>) id, isUserAddress);
            }
        }
        // With no matching row, the instance editor gets a snapshot for a new row, tied to this
        // calendar and to an event id built from SYNC_DATA2.
        return (TreeEditor<V>) new AndroidExistingInstanceEditor(syncDecorator,
                new NewInstanceRowSnapshot(syncDecorator, calendarRow, new StringId<>(Event.TYPE, eventId()), id), queue, (Id<Instance>) id, isUserAddress);
    }


    @Override
    public void commit(String version, OnCommitCallback<Event> callback) throws EditorException, RemoteException, OperationApplicationException
    {
        if (deleted)
        {
            // The delete is scoped to this calendar, so rows with the same SYNC_DATA2 in other
            // calendars are not matched.
            CalendarScoped events = new CalendarScoped(calendarRow, syncDecorator.synced(Events::new));
            // The delete is only enqueued here and is written together with the queue's other
            // operations.
            queue.enqueue(new SingletonIterable<>(new BulkDelete<>(events.table(), new EqArg<>(CalendarContract.Events.SYNC_DATA2, eventId()))));
        }
        // A null callback is allowed and only skips the notification; a pending delete is still
        // enqueued first.
        if (callback != null)
        {
            try
            {
                callback.onCommit(new StringId<>(Event.TYPE, eventId()), version);
            }
            catch (Exception e)
            {
                // The cause is kept. A delete enqueued above stays in the queue even when the
                // callback fails.
                throw new EditorException("Commit of event " + eventId() + " failed", e);
            }
        }
    }
}
