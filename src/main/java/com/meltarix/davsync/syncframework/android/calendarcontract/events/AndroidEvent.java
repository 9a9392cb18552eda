/*
 * Presents the stored rows of one event, the master and its exceptions sharing SYNC_DATA2, as a
 * read-only directory of instances. Each row becomes an AndroidInstance identified by an
 * InstanceId built from that row. Lookups scan the rows in order and compare those ids. The id and
 * version come from the first row, so rows must be non-empty and must allow repeated iteration,
 * since each method iterates them afresh. Changes go through the calendar, so transactions()
 * throws.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidInstance;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * An {@link Event} stored on the device: the event rows that share one SYNC_DATA2 (the master and its exceptions),
 * each of them an {@link Instance}. Its version is the SYNC_DATA1 of its first row.
 */
public final class AndroidEvent implements Event
{
    /**
     * Passed on unchanged to every AndroidInstance created here.
     */
    private final SyncDecorator viewFactory;
    private final Iterable<RowSnapshot<CalendarContract.Events>> rows;


    public AndroidEvent(SyncDecorator viewFactory, Iterable<RowSnapshot<CalendarContract.Events>> rows)
    {
        this.viewFactory = viewFactory;
        this.rows = rows;
    }


    @Override
    public String version()
    {
        // A missing SYNC_DATA1 gives "" as the version. An empty rows iterable makes next() throw
        // NoSuchElementException.
        return new Backed<>(rows.iterator().next().values().data(CalendarContract.Events.SYNC_DATA1, s -> s), "").value();
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            // A linear scan that builds one InstanceId per row until one equals the given id.
            if (new InstanceId(row).equals(id))
            {
                return true;
            }
        }
        return false;
    }


    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        // An event holds no entities of its own, only instance directories; entities() likewise
        // yields nothing.
        throw new NoSuchElementException("An event holds only instances");
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return Collections.emptyIterator();
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            if (new InstanceId(row).equals(id))
            {
                return (Directory<V>) new AndroidInstance(viewFactory, row);
            }
        }
        // The message calls id(), which reads SYNC_DATA2 of the first row.
        throw new NoSuchElementException(String.format("No instance %s in event %s", id, id()));
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        if (!Instance.TYPE.equals(type))
        {
            // Any type other than Instance gives an empty iterator rather than an error.
            return Collections.emptyIterator();
        }
        // The list is built when directories() is called, giving new AndroidInstance objects in
        // row order on each call.
        List<Directory<V>> instances = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            instances.add((Directory<V>) new AndroidInstance(viewFactory, row));
        }
        return instances.iterator();
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Event> treeTransformation)
    {
        throw new UnsupportedOperationException("Events are edited through their calendar");
    }


    @Override
    public Id<Event> id()
    {
        // The id requires the first row to carry SYNC_DATA2.
        return new StringId<>(Event.TYPE, rows.iterator().next().values().data(CalendarContract.Events.SYNC_DATA2, s -> s).value());
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // One id per row, in row order.
        List<Id<?>> ids = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            ids.add(new InstanceId(row));
        }
        return ids.iterator();
    }
}
