/*
 * Applies sync changes to one calendar row that already exists in the Android calendar provider,
 * using the row's snapshot. Entity puts and delete() do not touch the provider directly: they
 * build a single pending operation in calendarOperation. subtreeEditor hands out event editors
 * that share the same queue and snapshot. commit() pushes that pending operation into the queue,
 * plus a version update when one is needed. Calls to putEntity and delete must therefore come
 * before commit for their changes to be enqueued.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarOwnerRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Owned;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Versioned;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidExistingEventEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Locale;

import org.dmfs.android.calendarpal.calendars.Accessible;
import org.dmfs.android.calendarpal.calendars.Colored;
import org.dmfs.android.calendarpal.calendars.Named;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Populated;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Frozen;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.single.combined.Backed;

/**
 * A {@link TreeEditor} that allows to edit an existing {@link Calendar}.
 *
 */
public final class ExistingCalendarEditor implements TreeEditor<Calendar> {

    /**
     * Columns read from event rows that subtreeEditor finds; the numbered comments give each
     * column's index in the projection.
     */
    private static final Projection<CalendarContract.Events> EVENT_PROJECTION = new MultiProjection<>(/* 0 */"_id",
        /* 1 */"_sync_id", /* 2 */"uid2445", /* 3 */"original_sync_id",
        /* 4 */"eventTimezone", /* 5 */"sync_data2");

    private final OperationsQueue queue;
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Calendars> snapshot;
    /**
     * Set only by delete(); commit checks it so that a version Put is not enqueued for a row that
     * is being deleted.
     */
    private boolean isDelete;

    /**
     * This is either a {@link Put} or a {@link Delete} operation, wrapped in a {@link Present}.
     */
    private Optional<Operation<CalendarContract.Calendars>> calendarOperation = Absent.absent();


    /**
     * Create a new {@link ExistingCalendarEditor}.
     *
     * @param queue
     *         The {@link OperationsQueue} where the {@link TreeEditor} will submit its content changing operations.
     * @param syncDecorator
     *         The {@link SyncDecorator} used to decorate sync-ready Android objects.
     * @param snapshot
     *         The {@link RowSnapshot} of the calendar to edit.
     */
    public ExistingCalendarEditor(OperationsQueue queue, SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Calendars> snapshot)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
        this.snapshot = snapshot;
    }


    @Override
    public void delete()
    {
        // Replaces any update built so far, so puts made earlier are dropped from what commit
        // enqueues.
        calendarOperation = new Present<>(new Delete<>(snapshot));
        isDelete = true;
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Matches on the exact id of the calendar entity, not only on its type.
        if (CalendarEntity.ID.equals(entity.id()))
        {
            CalendarEntity calendarEntity = (CalendarEntity) entity;
            // Names the calendar and maps writable to owner access or read-only access. It limits
            // reminders to the alert and email methods, formatted with Locale.ENGLISH so the
            // digits stay ASCII, and sets the maximum to 5. Color data is added only when the
            // entity's color is present. The data is layered over updateOperation(), so it merges
            // with any earlier put.
            calendarOperation = new Present<>(new Populated<>(new Composite<>(new Joined<RowData<CalendarContract.Calendars>>(
                new Seq<>(new Named(calendarEntity.name()),
                    new Accessible(calendarEntity.writable() ? CalendarContract.Calendars.CAL_ACCESS_OWNER : CalendarContract.Calendars.CAL_ACCESS_READ),
                    new CharSequenceRowData<>(CalendarContract.Calendars.ALLOWED_REMINDERS,
                        String.format(Locale.ENGLISH, "%d,%d", CalendarContract.Reminders.METHOD_ALERT,
                            CalendarContract.Reminders.METHOD_EMAIL)),
                    new CharSequenceRowData<>(CalendarContract.Calendars.MAX_REMINDERS, String.valueOf(5))),
                    new PresentValues<>(new Mapped<>(Colored::new, calendarEntity.color())))), updateOperation()));
        }
        else if (CalendarOwnerEntity.ID.equals(entity.id()))
        {
            // Owner data is layered over the pending operation the same way, so a calendar put
            // followed by an owner put gives Populated(Owned, Populated(calendar data, Put)).
            calendarOperation = new Present<>(
                new Populated<>(new Owned((CalendarOwnerEntity) entity), updateOperation()));
        }
        else
        {
            // Any other entity id is rejected, and the pending operation stays unchanged.
            throw new UnsupportedOperationException(
                String.format("Can't put entity with ID %s into Calendar", entity.id()));
        }
    }


    /**
     * Returns the pending operation if there is one, and otherwise a fresh Put on the snapshot's
     * row. That lets successive putEntity calls wrap earlier data instead of replacing it.
     */
    private Operation<CalendarContract.Calendars> updateOperation()
    {
        return new Backed<Operation<CalendarContract.Calendars>>(calendarOperation, () -> new Put<>(snapshot)).value();
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Only event directories can be nested under a calendar.
        if (!Event.TYPE.equals(id.type()))
        {
            throw new UnsupportedOperationException("Calendars only support Event directories");
        }
        // Looks for the first event whose sync_data2 equals the id's string form and whose
        // lastSynced is not 1. Frozen keeps the query from running more than once while the row is
        // looked up. A row that is found is edited in place; with no match, a new event editor is
        // returned instead. Both editors get a check that is true only when the owner name appears
        // in this calendar row's owner accounts.
        return (TreeEditor<V>) new Backed<TreeEditor>(
            new Mapped<RowSnapshot<CalendarContract.Events>, AndroidExistingEventEditor>(
                existingEventRow -> new AndroidExistingEventEditor(syncDecorator, existingEventRow, snapshot, queue,
                    ownerName -> new First<>(new CalendarOwnerRowEntity(snapshot).ownerAccounts(),
                        new Equals(ownerName)).isPresent()),
                new First<>(new Frozen<>(new QueryRowSet<CalendarContract.Events>(
                    syncDecorator.synced(Events::new),
                    EVENT_PROJECTION, new AllOf(new EqArg("sync_data2", id.toString()),
                    (new Not(new EqArg("lastSynced", 1)))))))),
            () ->
                new AndroidNewEventEditor(syncDecorator, snapshot, queue, (Id) id,
                    ownerName -> new First<>(new CalendarOwnerRowEntity(snapshot).ownerAccounts(),
                        new Equals(ownerName)).isPresent())).value();
    }


    @Override
    public void commit(String version, OnCommitCallback<Calendar> callback)
        throws RemoteException, OperationApplicationException
    {
        // Enqueues the pending operation if present. A version Put is added only when the calendar
        // is not being deleted, the version is non-null, and it differs from cal_sync1. If
        // cal_sync1 has no value, the comparison falls back to FALSE, so the version is written.
        // For example, stored "v1" with version "v1" is skipped, while version "v2" enqueues
        // Put(snapshot, Versioned("v2")).
        queue.enqueue(new PresentValues<>(calendarOperation,
            new Sieved<>(put -> !isDelete, new Mapped<>(value -> new Put<>(snapshot, new Versioned(value)),
                // only update version if it differs from the one stored in the row
                new Sieved<>(value -> !new Backed<>(snapshot.values().data("cal_sync1", value::equals), Boolean.FALSE).value(),
                    new NullSafe<>(version))))));
    }
}
