/*
 * Presents the attendee rows of one event as a read-only directory of attendee entities for the
 * sync model. Each query rebuilds the list by wrapping every row in AttendeeRowData, so results
 * follow what the row iterable yields at call time, and lookups by id are linear scans. It holds
 * no subdirectories and reports an empty version; edits go through the instance's editor, not
 * through transactions here.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AttendeeRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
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


/**
 * The {@link Attendees} of an event row: one {@link AttendeeData} per attendee row.
 */
public final class AndroidAttendeeDirectory implements Attendees
{
    private final Iterable<RowSnapshot<CalendarContract.Attendees>> rows;


    public AndroidAttendeeDirectory(Iterable<RowSnapshot<CalendarContract.Attendees>> rows)
    {
        this.rows = rows;
    }


    /**
     * Built anew on every call, so each public method iterates the row iterable again; nothing is
     * cached.
     */
    private List<AttendeeData> attendees()
    {
        List<AttendeeData> attendees = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Attendees> row : rows)
        {
            attendees.add(new AttendeeRowData(row));
        }
        return attendees;
    }


    @Override
    public String version()
    {
        return "";
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        for (AttendeeData attendee : attendees())
        {
            if (attendee.id().equals(id))
            {
                return true;
            }
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        for (AttendeeData attendee : attendees())
        {
            if (attendee.id().equals(id))
            {
                return (Entity<V>) attendee;
            }
        }
        // Reached only when no row yields an attendee whose id equals the given one.
        throw new NoSuchElementException("No attendee " + id);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Only the attendee type is held; any other type gives an empty iterator rather than an
        // error.
        if (!AttendeeData.TYPE.equals(type))
        {
            return Collections.emptyIterator();
        }
        // The double cast through Iterator<?> lets the AttendeeData list pass as entities of V; it
        // holds only because the check above matched AttendeeData.TYPE.
        return (Iterator<? extends Entity<V>>) (Iterator<?>) attendees().iterator();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("Attendees hold no directories");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // No type has directories here, so every request gets an empty iterator.
        return Collections.emptyIterator();
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Attendees> treeTransformation)
    {
        throw new UnsupportedOperationException("Attendees are edited through their instance");
    }


    @Override
    public Id<Attendees> id()
    {
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // Ids are collected eagerly into a list, so the returned iterator reflects the rows at
        // call time.
        List<Id<?>> ids = new ArrayList<>();
        for (AttendeeData attendee : attendees())
        {
            ids.add(attendee.id());
        }
        return ids.iterator();
    }
}
