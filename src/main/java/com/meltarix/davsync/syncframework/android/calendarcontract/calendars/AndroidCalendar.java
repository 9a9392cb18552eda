/*
 * Wraps one row of the provider's Calendars table as a directory holding two entities, the
 * calendar and its owner, plus one subdirectory per synced event. The entities, the version and
 * the id are read from the stored row snapshot, while events are queried from the Events view
 * scoped to this calendar, taken from the decorator's synced view and limited to rows whose
 * lastSynced is not 1. All rows sharing a sync_data2 value form one AndroidEvent, so a recurring
 * event and its exception rows end up in a single directory.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarOwnerRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidEvent;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.iterable.decorators.Clustered;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

/**
 * A {@link Directory} of {@link Entity}s for a specific {@link CalendarContract.Calendars} row.
 */
public final class AndroidCalendar implements Calendar
{
    /**
     * One full event projection, shared by the lookup in directory(Id) and the listing in
     * directories().
     */
    private static final Projection<CalendarContract.Events> EVENT_PROJECTION = new FullEventProjection();

    /**
     * Snapshot of the calendar row; version, id and both entities read from it, and it scopes
     * every event query to this calendar.
     */
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;
    /**
     * Supplies the synced Events view and is passed on to every AndroidEvent.
     */
    private final SyncDecorator viewFactory;


    public AndroidCalendar(SyncDecorator viewFactory, RowSnapshot<CalendarContract.Calendars> calendarRow)
    {
        this.viewFactory = viewFactory;
        this.calendarRow = calendarRow;
    }


    @Override
    public String version()
    {
        // Uses CAL_SYNC1 as the version; when the row holds no value there, Backed falls back to
        // an empty version instead of failing.
        return new Backed<>(
            calendarRow.values().data(CalendarContract.Calendars.CAL_SYNC1, s -> s),
            "")
            .value();
    }


    @Override
    public <V> boolean contains(Id<V> entityId)
    {
        // Only the two entity ids count; event ids are not checked here, even though directory(Id)
        // resolves them.
        return entityId.equals(CalendarEntity.ID) || entityId.equals(CalendarOwnerEntity.ID);
    }


    @Override
    public <V> Entity<V> entity(Id<V> entityId) throws NoSuchElementException
    {
        // Each call builds a fresh entity over the same snapshot, so repeated lookups see the same
        // values.
        if (CalendarEntity.ID.equals(entityId))
        {
            // entity requested
            return (Entity<V>) new CalendarRowEntity(calendarRow);
        }
        if (CalendarOwnerEntity.ID.equals(entityId))
        {
            // entity requested
            return (Entity<V>) new CalendarOwnerRowEntity(calendarRow);
        }
        // Any other id throws, event ids included.
        throw new NoSuchElementException("Unsupported Entity Type " + entityId.type());
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        if (type.equals(CalendarEntity.TYPE))
        {
            // Delegates to entity(Id) so both paths build the entity the same way; the iterator
            // yields exactly one element.
            return (Iterator) new SingletonIterator<>(entity(CalendarEntity.ID));
        }
        else if (type.equals(CalendarOwnerEntity.TYPE))
        {
            return (Iterator) new SingletonIterator<>(entity(CalendarOwnerEntity.ID));
        }
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> subDirectoryId) throws NoSuchElementException
    {
        if (Event.TYPE.equals(subDirectoryId.type()))
        {
            // Selects this calendar's events whose sync_data2 equals subDirectoryId.toString() and
            // whose lastSynced is not 1; the same rows object is checked for emptiness and then
            // handed to AndroidEvent, so the master and its exceptions arrive together.
            Frozen<RowSnapshot<CalendarContract.Events>> rows = new Frozen<>(
                    new QueryRowSet<>(
                            new CalendarScoped(
                                    calendarRow,
                                    viewFactory.synced(Events::new)),
                            EVENT_PROJECTION,
                            new AllOf<>(
                                    new Not<>(new EqArg<>("lastSynced", 1)),
                                    new EqArg<>("sync_data2", subDirectoryId.toString()))
                    )
            );
            // An id with no matching rows throws instead of producing an empty event directory.
            if (!rows.iterator().hasNext())
            {
                throw new NoSuchElementException(String.format("No event with the given ID %s found", subDirectoryId));
            }
            return (Directory<V>) new AndroidEvent(viewFactory, rows);
        }
        // Other subdirectory types throw UnsupportedOperationException here, while directories()
        // answers them with an empty iterator.
        throw new UnsupportedOperationException("AndroidCalendar supports only Event subdirectories.");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        if (!Event.TYPE.equals(type))
        {
            return EmptyIterator.instance();
        }

        // Sorting by sync_data2 then originalInstanceTime keeps each event's rows adjacent for
        // Clustered, and SQLite's nulls-first order puts a row without originalInstanceTime at the
        // head of its group. For example, rows (a, null), (a, 500), (b, null) give two
        // AndroidEvents, [a, a] and [b]. Rows missing either sync_data2 or _sync_id are left out,
        // a stricter filter than directory(Id) uses.
        return new Mapped<Iterable<RowSnapshot<CalendarContract.Events>>, Directory<V>>(
                rows -> (Directory<V>) new AndroidEvent(viewFactory, rows),
                new Clustered<>(
                        new By<>(
                                rowSnapshot -> rowSnapshot
                                        .values()
                                        .data("sync_data2",
                                                (id) -> id)
                                        .value()),
                        new Frozen<>(
                                new QueryRowSet<>(
                                        new Sorted<>("sync_data2,originalInstanceTime",
                                                new CalendarScoped(
                                                        calendarRow,
                                                        viewFactory.synced(Events::new))),
                                        EVENT_PROJECTION,
                                        new AllOf<>(
                                                new NotNull<>("sync_data2"),
                                                new NotNull<>("_sync_id"),
                                                new Not<>(new EqArg<>("lastSynced", 1)))))
                )).iterator();
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Calendar> tree)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public Id<Calendar> id()
    {
        // The id is the row's _SYNC_ID taken without a fallback, so unlike version() it needs that
        // column to hold a value.
        return new StringId<>(Calendar.TYPE, calendarRow.values().data(CalendarContract.Calendars._SYNC_ID, s -> s).value());
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }

}
