/*
 * Builds the provider row for a calendar that does not exist yet. putEntity only records the
 * calendar and owner entities, and commit turns whatever is present into a single Put on the given
 * row. That Put always carries the source id, the synced flag, the reminder settings and
 * visibility. Event editors from subtreeEditor are wrapped with initialCommitProcedure, which runs
 * commit(null, null) to create the calendar row and then swaps itself for a no-op. The new
 * calendar can't be deleted, and removing entities is not supported.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Owned;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Versioned;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;
import com.meltarix.davsync.syncframework.defaults.OnCommitDecor;
import com.meltarix.davsync.syncframework.defaults.SubTreeEditorDecorator;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Locale;

import org.dmfs.android.calendarpal.calendars.Accessible;
import org.dmfs.android.calendarpal.calendars.Colored;
import org.dmfs.android.calendarpal.calendars.Named;
import org.dmfs.android.calendarpal.calendars.Sourced;
import org.dmfs.android.calendarpal.calendars.Synced;
import org.dmfs.android.calendarpal.calendars.Visible;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link TreeEditor} that allows to create a new calendar.
 *
 */
public final class NewCalendarEditor implements TreeEditor<Calendar> {

    private final OperationsQueue queue;
    private final SyncDecorator syncDecorator;
    private final Id<Calendar> id;
    private final RowSnapshot<CalendarContract.Calendars> row;

    /**
     * Filled in by putEntity and read only at commit or by the owner check. A later put of the
     * same type replaces the earlier one, and absent entities just leave their columns out of the
     * Put.
     */
    private Optional<CalendarEntity> calendarEntity = Absent.absent();
    private Optional<CalendarOwnerEntity> calendarOwnerEntity = Absent.absent();

    /**
     * Starts as a procedure that creates the calendar row; after it succeeds once, the field holds
     * a procedure that does nothing.
     */
    private FragileProcedure<String, EditorException> initialCommitProcedure = new FragileProcedure<String, EditorException>()
    {
        @Override
        public synchronized void process(String version) throws EditorException
        {
            try
            {
                // A null version adds no Versioned data, so this Put carries only the calendar's
                // own columns.
                commit(null, null);
            }
            catch (RemoteException | OperationApplicationException e)
            {
                // When the commit fails, the exception is thrown before the field is replaced, so
                // the next call tries the initial commit again.
                throw new EditorException("unable to execute initial commit", e);
            }
            initialCommitProcedure = any -> {
            };
        }
    };


    /**
     * Create a new {@link NewCalendarEditor}.
     *
     * @param queue
     *         The {@link OperationsQueue} where the {@link TreeEditor} will submit its content changing operations.
     * @param syncDecorator
     *         The {@link SyncDecorator} used to decorate sync-ready Android objects.
     * @param id
     *         The {@link Id} of the {@link Calendar} to create.
     * @param row
     *         The {@link RowSnapshot} to use for the new row.
     */
    public NewCalendarEditor(OperationsQueue queue, SyncDecorator syncDecorator, Id<Calendar> id,
        RowSnapshot<CalendarContract.Calendars> row)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
        this.id = id;
        this.row = row;
    }


    @Override
    public void delete()
    {
        // Only editing or creating is possible for a calendar that has not been written yet.
        throw new UnsupportedOperationException("Newly synced calendars can't be deleted.");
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
        // Unlike the existing-calendar editor, this matches on the entity type, so any id of that
        // type is accepted.
        if (CalendarEntity.TYPE.equals(entity.id().type()))
        {
            calendarEntity = new Present<>((CalendarEntity) entity);
        }
        else if (CalendarOwnerEntity.TYPE.equals(entity.id().type()))
        {
            calendarOwnerEntity = new Present<>((CalendarOwnerEntity) entity);
        }
        else
        {
            throw new UnsupportedOperationException(
                String.format("Can't put entity with ID %s into Calendar", entity.id()));
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        if (!Event.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException("Calendars only support Event directories.");
        }
        // The owner check reads calendarOwnerEntity when it is called rather than when the editor
        // is built. An owner put after this call is therefore still seen, and with no owner the
        // check is false. The decorator receives the current initialCommitProcedure for each
        // wrapped editor.
        return new SubTreeEditorDecorator<>(editor -> new OnCommitDecor<>(initialCommitProcedure, editor),
            new AndroidNewEventEditor(syncDecorator, row, queue, (Id) id,
                ownerName -> new First<>(new Joined<>(new Mapped<>(CalendarOwnerEntity::ownerAccounts,
                    new PresentValues<>(calendarOwnerEntity))), new Equals(ownerName)).isPresent()));
    }


    /**
     * Builds one Put on the row. Source id, synced flag, reminder methods (alert and email, in
     * English locale digits), a maximum of 5 reminders and visibility are always set. Owner, name,
     * access and color data are added only if the matching entity or color is present. Version
     * data is added only when the version is non-null: commit(null, null) writes no version, while
     * commit("v2", cb) adds Versioned("v2").
     */
    @Override
    public void commit(String version, OnCommitCallback<Calendar> callback)
        throws RemoteException, OperationApplicationException
    {
        /**
         * When an event is committed on a new calendar, we need to create the calendar.
         */
        queue.enqueue(new SingletonIterable<>(
            new Put<>(row,
                new Composite<CalendarContract.Calendars>(new Joined<>(
                    // the id of the calendar
                    new Seq<>(new Sourced(id.toString()), new Synced(),
                        new CharSequenceRowData<>(CalendarContract.Calendars.ALLOWED_REMINDERS,
                            String.format(Locale.ENGLISH, "%d,%d", CalendarContract.Reminders.METHOD_ALERT,
                                CalendarContract.Reminders.METHOD_EMAIL)),
                        new CharSequenceRowData<>(CalendarContract.Calendars.MAX_REMINDERS, String.valueOf(5)),
                        new Visible()),
                    // owner info
                    new PresentValues<Owned>(
                        new org.dmfs.jems.optional.decorators.Mapped<CalendarOwnerEntity, Owned>(Owned::new, calendarOwnerEntity)),
                    // info about the calendar
                    new PresentValues<RowData<CalendarContract.Calendars>>(
                        new org.dmfs.jems.optional.decorators.Mapped<>(e -> new Named(e.name()), calendarEntity),
                        new org.dmfs.jems.optional.decorators.Mapped<CalendarEntity, Accessible>(
                            e -> new Accessible(
                                e.writable() ? CalendarContract.Calendars.CAL_ACCESS_OWNER : CalendarContract.Calendars.CAL_ACCESS_READ),
                            calendarEntity)),
                    new PresentValues<>(
                        new MapCollapsed<>(e -> new org.dmfs.jems.optional.decorators.Mapped<>(Colored::new, e.color()), calendarEntity),
                        new org.dmfs.jems.optional.decorators.Mapped<String, Versioned>(Versioned::new, new NullSafe<>(version))))))));
    }
}
