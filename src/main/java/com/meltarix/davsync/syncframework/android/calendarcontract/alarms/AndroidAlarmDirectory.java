/*
 * Presents the reminder rows of one event as a read-only directory of alarm entities for the sync
 * model. Each query rebuilds the alarm list by wrapping every row in ReminderAlarmData, so results
 * follow what the row iterable yields at call time, and lookups by id are linear scans. It holds
 * no subdirectories and reports an empty version; edits go through the instance's editor, not
 * through transactions here.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.ReminderAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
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
 * The {@link Alarms} of an event row: one {@link AlarmData} per reminder row.
 */
public final class AndroidAlarmDirectory implements Alarms
{
    private final Iterable<RowSnapshot<CalendarContract.Reminders>> rows;


    public AndroidAlarmDirectory(Iterable<RowSnapshot<CalendarContract.Reminders>> rows)
    {
        this.rows = rows;
    }


    /**
     * Built anew on every call, so each public method iterates the row iterable again; nothing is
     * cached between calls.
     */
    private List<AlarmData> alarms()
    {
        List<AlarmData> alarms = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Reminders> row : rows)
        {
            alarms.add(new ReminderAlarmData(row));
        }
        return alarms;
    }


    @Override
    public String version()
    {
        return "";
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        for (AlarmData alarm : alarms())
        {
            if (alarm.id().equals(id))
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
        for (AlarmData alarm : alarms())
        {
            if (alarm.id().equals(id))
            {
                return (Entity<V>) alarm;
            }
        }
        // Reached only when no row yields an alarm whose id equals the given one.
        throw new NoSuchElementException("No alarm " + id);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Only the alarm type is held; any other type gives an empty iterator rather than an
        // error.
        if (!AlarmData.TYPE.equals(type))
        {
            return Collections.emptyIterator();
        }
        // The double cast through Iterator<?> lets the AlarmData list pass as entities of V; it
        // holds only because the check above matched AlarmData.TYPE.
        return (Iterator<? extends Entity<V>>) (Iterator<?>) alarms().iterator();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("Alarms hold no directories");
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // No type has directories here, so every request gets an empty iterator.
        return Collections.emptyIterator();
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Alarms> treeTransformation)
    {
        throw new UnsupportedOperationException("Alarms are edited through their instance");
    }


    @Override
    public Id<Alarms> id()
    {
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // Ids are collected eagerly into a list, so the iterator returned reflects the rows at
        // call time and later row changes don't affect it.
        List<Id<?>> ids = new ArrayList<>();
        for (AlarmData alarm : alarms())
        {
            ids.add(alarm.id());
        }
        return ids.iterator();
    }
}
