/*
 * Exposes one calendar event row snapshot as an instance tree for reading. Scalar entities are
 * built on demand as views over that same snapshot. Alarms and attendees are exposed as
 * directories over frozen reminder and attendee row sets, which are built from the snapshot and
 * the decorator. The id is derived from the snapshot, and the version is read from the SYNC_DATA1
 * column. Each call creates new view objects, so the class keeps no state beyond the snapshot and
 * the decorator.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidAlarmDirectory;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidAttendeeDirectory;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.MetaDataEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SchedulingEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.StatusEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SubjectEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.single.combined.Backed;

/**
 * An {@link Instance} backed by an event {@link RowSnapshot}.
 */
public final class AndroidInstance implements Instance
{
    /**
     * Source of every entity, directory, id and version this instance returns.
     */
    private final RowSnapshot<CalendarContract.Events> eventRowSnapshot;
    /**
     * Passed to the reminder and attendee row sets built in directory; no other method here uses
     * it.
     */
    private final SyncDecorator viewFactory;


    public AndroidInstance(SyncDecorator viewFactory, RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.viewFactory = viewFactory;
        this.eventRowSnapshot = eventRowSnapshot;
    }


    /**
     * Each supported id returns a fresh view on the same event row snapshot. An unknown id throws
     * NoSuchElementException.
     */
    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        if (InstanceMetaData.ID.equals(id))
        {
            // The unchecked cast relies on this branch being reached only when id equals the ID
            // constant of the data type that this entity class provides; the other branches follow
            // the same rule.
            return (Entity<V>) new MetaDataEntity(eventRowSnapshot);
        }
        else if (SubjectData.ID.equals(id))
        {
            return (Entity<V>) new SubjectEntity(eventRowSnapshot);
        }
        else if (InstantData.ID.equals(id))
        {
            return (Entity<V>) new InstantEntity(eventRowSnapshot);
        }
        else if (LocationData.ID.equals(id))
        {
            return (Entity<V>) new LocationEntity(eventRowSnapshot);
        }
        else if (StatusData.ID.equals(id))
        {
            return (Entity<V>) new StatusEntity(eventRowSnapshot);
        }
        else if (ClassificationData.ID.equals(id))
        {
            return (Entity<V>) new ClassificationEntity(eventRowSnapshot);
        }
        else if (FreeBusyData.ID.equals(id))
        {
            return (Entity<V>) new FreeBusyEntity(eventRowSnapshot);
        }
        else if (SchedulingData.ID.equals(id))
        {
            return (Entity<V>) new SchedulingEntity(eventRowSnapshot);
        }
        else
        {
            throw new NoSuchElementException("Unsupported ID " + id);
        }
    }


    /**
     * The type argument is not consulted; the result is the same empty iterator whatever type is
     * asked for.
     */
    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Android Instances don't have entities.
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        // Each call builds a new Frozen row set over this event's reminders or attendees. Any id
        // other than the two directory ids fails with NoSuchElementException, just as entity does
        // for unknown entity ids.
        if (Alarms.ID.equals(id))
        {
            return (Directory<V>) new AndroidAlarmDirectory(new Frozen<>(new ReminderRowSet(viewFactory, eventRowSnapshot)));
        }
        else if (Attendees.ID.equals(id))
        {
            return (Directory<V>) new AndroidAttendeeDirectory(new Frozen<>(new AttendeesRowSet(viewFactory, eventRowSnapshot)));
        }
        else
        {
            throw new NoSuchElementException(String.format("No directory with ID %s found", id));
        }
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException("Instances currently don't have any directories.");
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Instance> treeTransformation)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public Id<Instance> id()
    {
        // A new InstanceId wrapping the snapshot is created on every call.
        return new InstanceId(eventRowSnapshot);
    }


    @Override
    public String version()
    {
        // data reads SYNC_DATA1 as an optional value that the identity mapper passes on unchanged.
        // Backed substitutes the empty string when no value is present, so a row with nothing
        // stored there reports an empty version.
        return new Backed<>(eventRowSnapshot.values().data(CalendarContract.Events.SYNC_DATA1, x -> x), "").value();
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        // TODO: implement me.
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // TODO: implement me.
        return false;
    }

}
