/*
 * Turns edits of an event's alarm subtree into content provider operations on its reminder rows,
 * passing each Delete or Put to the operations procedure as soon as it is built. Deletes find
 * existing rows by the id their ReminderAlarmData computes, either whole or as a hash id. Puts
 * insert a new reminder row that refers to the event row, skipping alarms already present and
 * alarms with an unsupported action. Committing writes nothing itself and only reports the version
 * to the callback.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.ReminderAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import org.dmfs.android.calendarpal.tables.Reminders;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.procedure.Procedure;


/**
 * A {@link TreeEditor} of the reminders of an event row. It hands each operation to the given procedure at once
 * (the instance's editor enqueues them after its own row); alarms the device can't do are left out.
 */
public final class AndroidSyncedAlarmEditor implements TreeEditor<Alarms>
{
    /**
     * Gives the reminders table as the sync adapter; used only to build the virtual row of a new
     * reminder.
     */
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventRow;
    private final Iterable<RowSnapshot<CalendarContract.Reminders>> reminderRows;
    /**
     * Receives each operation in the order it is built; this editor never runs them itself.
     */
    private final Procedure<Operation<?>> operations;


    public AndroidSyncedAlarmEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRow,
            Iterable<RowSnapshot<CalendarContract.Reminders>> reminderRows, Procedure<Operation<?>> operations)
    {
        this.syncDecorator = syncDecorator;
        this.eventRow = eventRow;
        this.reminderRows = reminderRows;
        this.operations = operations;
    }


    @Override
    public void delete()
    {
        // Every current reminder row gets a Delete; an empty row iterable emits nothing.
        for (RowSnapshot<CalendarContract.Reminders> row : reminderRows)
        {
            operations.process(new Delete<>(row));
        }
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        for (RowSnapshot<CalendarContract.Reminders> row : reminderRows)
        {
            // The loop doesn't stop at the first match, so every row whose alarm id equals the
            // given one is deleted.
            if (new ReminderAlarmData(row).id().equals(id))
            {
                operations.process(new Delete<>(row));
            }
        }
    }


    @Override
    public void deleteEntity(HashId id)
    {
        for (RowSnapshot<CalendarContract.Reminders> row : reminderRows)
        {
            // Same matching as above, but on the hash id of each row's computed alarm id.
            if (new ReminderAlarmData(row).id().hashId().equals(id))
            {
                operations.process(new Delete<>(row));
            }
        }
    }


    /**
     * Inserts a reminder for an alarm the row doesn't have yet.
     */
    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Any other entity is rejected with an exception instead of being written.
        if (!(entity instanceof AlarmData))
        {
            throw new IllegalArgumentException("Alarms hold only alarm data");
        }
        AlarmData alarm = (AlarmData) entity;
        // An alarm with an unsupported action returns without an error and never reaches the
        // reminders table.
        if (alarm.action() == AlarmData.Action.UNSUPPORTED)
        {
            return;
        }
        for (RowSnapshot<CalendarContract.Reminders> row : reminderRows)
        {
            // A matching row means the alarm exists already; the row is left as it is, so
            // putEntity never updates a reminder.
            if (new ReminderAlarmData(row).id().equals(alarm.id()))
            {
                return;
            }
        }
        // The new row is a virtual row of the synced reminders table, and Referring fills EVENT_ID
        // from the event row snapshot through the transaction context. METHOD is email for EMAIL
        // and alert for every other supported action; for example an ALERT alarm of 15 minutes
        // writes MINUTES 15 and METHOD_ALERT.
        operations.process(new Put<>(new VirtualRowSnapshot<>(syncDecorator.synced(client -> new Reminders().view(client)).table()),
                (transactionContext, builder) -> new Referring<CalendarContract.Reminders, CalendarContract.Events>(CalendarContract.Reminders.EVENT_ID, eventRow)
                        .updatedBuilder(transactionContext, builder)
                        .withValue(CalendarContract.Reminders.MINUTES, alarm.minutes())
                        .withValue(CalendarContract.Reminders.METHOD,
                                alarm.action() == AlarmData.Action.EMAIL ? CalendarContract.Reminders.METHOD_EMAIL : CalendarContract.Reminders.METHOD_ALERT)));
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Alarms hold no directories");
    }


    @Override
    public void commit(String version, OnCommitCallback<Alarms> callback) throws EditorException
    {
        // A null callback makes commit a no-op; otherwise any exception from the callback is
        // rethrown as an EditorException that keeps the cause.
        if (callback != null)
        {
            try
            {
                callback.onCommit(Alarms.ID, version);
            }
            catch (Exception e)
            {
                throw new EditorException("Commit of the alarms failed", e);
            }
        }
    }
}
