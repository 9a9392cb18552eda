/*
 * Turns edits of an event's attendee subtree into content provider operations on its attendee
 * rows, passing each Delete or Put to the operations procedure as soon as it is built. Deletes
 * find rows by the id their AttendeeRowData computes, either whole or as a hash id. A put writes
 * email, name and status, either onto the first row whose attendee id matches or into a new row
 * that refers to the event row. Committing writes nothing itself and only reports the version to
 * the callback.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AttendeeRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.combined.Backed;


/**
 * A {@link TreeEditor} of the attendees of an event row. It hands each operation to the given procedure at once (the
 * instance's editor enqueues them after its own row). An attendee the row has already is updated (name, status).
 */
public final class AndroidSyncedAttendeesEditor implements TreeEditor<Attendees>
{
    /**
     * Gives the attendees table as the sync adapter; used only to build the virtual row of a new
     * attendee.
     */
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventRow;
    /**
     * Receives each operation in the order it is built; this editor never runs them itself.
     */
    private final Procedure<Operation<?>> operations;
    private final Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows;


    public AndroidSyncedAttendeesEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRow, Procedure<Operation<?>> operations,
            Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows)
    {
        this.syncDecorator = syncDecorator;
        this.eventRow = eventRow;
        this.operations = operations;
        this.attendeeRows = attendeeRows;
    }


    @Override
    public void delete()
    {
        // Every current attendee row gets a Delete; an empty row iterable emits nothing.
        for (RowSnapshot<CalendarContract.Attendees> row : attendeeRows)
        {
            operations.process(new Delete<>(row));
        }
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        for (RowSnapshot<CalendarContract.Attendees> row : attendeeRows)
        {
            // The loop doesn't stop at the first match, so every row whose attendee id equals the
            // given one is deleted.
            if (new AttendeeRowData(row).id().equals(id))
            {
                operations.process(new Delete<>(row));
            }
        }
    }


    @Override
    public void deleteEntity(HashId id)
    {
        for (RowSnapshot<CalendarContract.Attendees> row : attendeeRows)
        {
            // Same matching as above, but on the hash id of each row's computed attendee id.
            if (new AttendeeRowData(row).id().hashId().equals(id))
            {
                operations.process(new Delete<>(row));
            }
        }
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Any other entity is rejected with an exception instead of being written.
        if (!(entity instanceof AttendeeData))
        {
            throw new IllegalArgumentException("Attendees hold only attendee data");
        }
        AttendeeData attendee = (AttendeeData) entity;
        // Shared by the update and the insert below; an absent name is written as null, and the
        // participation is mapped by status().
        RowData<CalendarContract.Attendees> data = (transactionContext, builder) -> builder
                .withValue(CalendarContract.Attendees.ATTENDEE_EMAIL, attendee.email())
                .withValue(CalendarContract.Attendees.ATTENDEE_NAME, new Backed<>(attendee.name(), (String) null).value())
                .withValue(CalendarContract.Attendees.ATTENDEE_STATUS, status(attendee.participation()));
        // Unlike the delete methods, this loop stops at the first matching row, so only that row
        // is updated.
        for (RowSnapshot<CalendarContract.Attendees> row : attendeeRows)
        {
            if (new AttendeeRowData(row).id().equals(attendee.id()))
            {
                // The existing row keeps its EVENT_ID; only email, name and status are rewritten.
                operations.process(new Put<>(row, data));
                return;
            }
        }
        // With no matching row, a new virtual row of the synced attendees table is inserted;
        // Referring first sets EVENT_ID from the event row through the transaction context, then
        // the shared data adds email, name and status.
        operations.process(new Put<>(new VirtualRowSnapshot<>(syncDecorator.synced(client -> new org.dmfs.android.calendarpal.tables.Attendees().view(client)).table()),
                (transactionContext, builder) -> data.updatedBuilder(transactionContext,
                        new Referring<CalendarContract.Attendees, CalendarContract.Events>(CalendarContract.Attendees.EVENT_ID, eventRow)
                                .updatedBuilder(transactionContext, builder))));
    }


    /**
     * Maps participation to the provider's status: accepted, declined and tentative map directly,
     * and any other value becomes ATTENDEE_STATUS_INVITED.
     */
    private static int status(AttendeeData.Participation participation)
    {
        switch (participation)
        {
            case ACCEPTED:
                return CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED;
            case DECLINED:
                return CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED;
            case TENTATIVE:
                return CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE;
            default:
                return CalendarContract.Attendees.ATTENDEE_STATUS_INVITED;
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Attendees hold no directories");
    }


    @Override
    public void commit(String version, OnCommitCallback<Attendees> callback) throws EditorException
    {
        // A null callback makes commit a no-op; otherwise any exception from the callback is
        // rethrown as an EditorException that keeps the cause.
        if (callback != null)
        {
            try
            {
                callback.onCommit(Attendees.ID, version);
            }
            catch (Exception e)
            {
                throw new EditorException("Commit of the attendees failed", e);
            }
        }
    }
}
