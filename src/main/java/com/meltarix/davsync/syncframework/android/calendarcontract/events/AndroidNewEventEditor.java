/*
 * Edits an event that is not stored on the device yet. Each instance editor it returns works on a
 * NewInstanceRowSnapshot for the calendar and this event's id, so each committed instance becomes
 * a new event row. The provider is never queried. commit only reports the event id and version to
 * the callback, delete has nothing to remove, and entities can't be placed directly.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidExistingInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.predicate.Predicate;


/**
 * A {@link TreeEditor} of an event the device doesn't have yet: each of its instances becomes a new event row of the
 * calendar, written when the instance is committed.
 */
public final class AndroidNewEventEditor implements TreeEditor<Event>
{
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;
    private final OperationsQueue queue;
    /**
     * The caller's event id; it ties every new instance row to this event and is the id reported
     * on commit.
     */
    private final Id<Event> id;
    private final Predicate<String> isUserAddress;


    public AndroidNewEventEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Calendars> calendarRow, OperationsQueue queue, Id<Event> id,
            Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.calendarRow = calendarRow;
        this.queue = queue;
        this.id = id;
        this.isUserAddress = isUserAddress;
    }


    @Override
    public void delete()
    {
        // nothing is stored yet, so there is nothing to delete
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


    @SuppressWarnings("unchecked")
    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> instanceId)
    {
        // An id of any other type fails with IllegalArgumentException.
        if (!Instance.TYPE.equals(instanceId.type()))
        {
            throw new IllegalArgumentException("Events only hold instances");
        }
        // No lookup is made, unlike in the existing-event editor; each call builds its own new-row
        // snapshot for the given instance id.
        return (TreeEditor<V>) new AndroidExistingInstanceEditor(syncDecorator, new NewInstanceRowSnapshot(syncDecorator, calendarRow, id, instanceId), queue,
                (Id<Instance>) instanceId, isUserAddress);
    }


    @Override
    public void commit(String version, OnCommitCallback<Event> callback) throws EditorException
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
                // Any callback exception is wrapped with its cause and the event id in the
                // message.
                throw new EditorException("Commit of event " + id + " failed", e);
            }
        }
    }
}
