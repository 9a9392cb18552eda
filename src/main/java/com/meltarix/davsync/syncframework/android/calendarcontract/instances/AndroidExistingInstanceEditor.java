/*
 * Collects changes to one existing calendar event row and turns them into content provider
 * operations when committed. putEntity wraps each supported scalar entity in row data and keeps it
 * in a map by entity id. delete only sets a flag. subtreeEditor hands out alarm and attendee
 * editors that report their operations into a shared list instead of the queue. commit then
 * enqueues either a Delete of the row or one Put combining all collected row data with an optional
 * version, followed by the collected subtree operations, and finally notifies the callback. This
 * editor enqueues nothing before commit is called.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidSyncedAlarmEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidSyncedAttendeesEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.ClassificationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.FreeBusyRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.InstantRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.LocationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SchedulingRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.StatusRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SubjectRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Versioned;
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
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link TreeEditor} for an existing {@link Instance}.
 */
public final class AndroidExistingInstanceEditor implements TreeEditor<Instance>
{
    /**
     * Shared queue that commit appends to; this editor only enqueues operations and never runs
     * them itself.
     */
    private final OperationsQueue queue;
    /**
     * The event row being edited; every Put or Delete built here targets it, and the alarm and
     * attendee editors also receive it to find the rows belonging to this event.
     */
    private final RowSnapshot<CalendarContract.Events> instanceRowSnapshot;
    private final SyncDecorator syncDecorator;
    /**
     * Row data per entity id; putting the same id twice keeps only the later value, and delete
     * does not clear the map, the entries are just ignored at commit.
     */
    private final Map<Id<?>, RowData<CalendarContract.Events>> entities = new HashMap<>();
    /**
     * Operations handed over by the alarm and attendee editors through subtreeOperations::add;
     * they reach the queue only through this editor's commit.
     */
    private final List<Operation<?>> subtreeOperations = new ArrayList<>();
    /**
     * Set by delete and never cleared, so once set, commit issues a Delete and ignores every
     * entity put before or after.
     */
    private boolean deleted;
    /**
     * Passed on only to SchedulingRowData when a scheduling entity is put.
     */
    private final Predicate<String> isUserAddress;
    /**
     * Reported to the commit callback and used in the error message when the callback fails.
     */
    private final Id<Instance> instanceId;


    public AndroidExistingInstanceEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> instanceRowSnapshot, OperationsQueue queue, Id<Instance> instanceId, Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.instanceRowSnapshot = instanceRowSnapshot;
        this.queue = queue;
        this.instanceId = instanceId;
        this.isUserAddress = isUserAddress;
    }


    @Override
    public void delete()
    {
        // Only records the request; the Delete is built in commit, so calling delete without
        // committing leaves the row untouched.
        this.deleted = true;
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // The id decides which row data class wraps the entity, and the cast in each branch relies
        // on the entity carrying the data type that matches its id. An unknown id throws
        // IllegalArgumentException before anything is stored, so the map stays unchanged.
        Id<V> id = entity.id();

        if (SubjectData.ID.equals(id))
        {
            this.entities.put(entity.id(), new SubjectRowData((SubjectData) entity));
        }
        else if (InstantData.ID.equals(id))
        {
            this.entities.put(entity.id(), new InstantRowData((InstantData) entity));
        }
        else if (LocationData.ID.equals(id))
        {
            this.entities.put(entity.id(), new LocationRowData((LocationData) entity));
        }
        else if (StatusData.ID.equals(id))
        {
            this.entities.put(entity.id(), new StatusRowData((StatusData) entity));
        }
        else if (ClassificationData.ID.equals(id))
        {
            this.entities.put(entity.id(), new ClassificationRowData((ClassificationData) entity));
        }
        else if (FreeBusyData.ID.equals(id))
        {
            this.entities.put(entity.id(), new FreeBusyRowData((FreeBusyData) entity));
        }
        else if (InstanceMetaData.ID.equals(id))
        {
            this.entities.put(entity.id(), new MetaRowData((InstanceMetaData) entity));
        }
        else if (SchedulingData.ID.equals(id))
        {
            this.entities.put(entity.id(), new SchedulingRowData((SchedulingData) entity, isUserAddress));
        }
        else
        {
            throw new IllegalArgumentException(String.format("Unsupported entity %s", entity.id().toString()));
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        if (Alarms.ID.equals(id))
        {
            // Reminders are read through a Frozen row set of this event, and the editor's
            // operations go into subtreeOperations rather than straight to the queue.
            return (TreeEditor<V>) new AndroidSyncedAlarmEditor(syncDecorator, instanceRowSnapshot, new Frozen<>(new ReminderRowSet(syncDecorator, instanceRowSnapshot)), subtreeOperations::add);
        }
        else if (Attendees.ID.equals(id))
        {
            // Same wiring as the alarm branch, using the attendee rows of this event; here the
            // consumer comes before the row set in the argument order.
            return (TreeEditor<V>) new AndroidSyncedAttendeesEditor(syncDecorator, instanceRowSnapshot, subtreeOperations::add, new Frozen<>(new AttendeesRowSet(syncDecorator, instanceRowSnapshot)));
        }
        else
        {
            // Any other id is rejected, including scalar entity ids such as SubjectData.ID, which
            // go through putEntity instead.
            throw new IllegalArgumentException(String.format("Unsupported id %s", id));
        }
    }


    @Override
    public void commit(String version, OnCommitCallback<Instance> callback) throws EditorException, RemoteException, OperationApplicationException
    {
        // When deleted, only a Delete of the row is queued. Otherwise one Put writes all collected
        // row data together. NullSafe and Mapped turn the version into zero or one Versioned row
        // data, which PresentValues joins to the rest. For example, three entities with version
        // "x" give four parts, and a null version gives just the three. With no entities and a
        // null version, the Put carries an empty composite.
        queue.enqueue(
            deleted
                ?
                new SingletonIterable<>(new Delete<>(instanceRowSnapshot))
                :
                new Seq<Operation<?>>(
                    new Put<>(
                        instanceRowSnapshot,
                        new Composite(
                            new Joined<RowData<CalendarContract.Events>>(
                                entities.values(),
                                new PresentValues<>(new Mapped<>(Versioned::new, new NullSafe<>(version)))))))
        );

        // add the subtree operations, which may include modifications of this instance, like in case of alarms & attendees.
        queue.enqueue(subtreeOperations);

        // The callback is optional; when it is null, commit ends after the two enqueue calls.
        if (callback != null)
        {
            try
            {
                // Runs after both enqueue calls, so if it throws, the operations remain queued;
                // any exception is wrapped in an EditorException that names the instance id.
                callback.onCommit(instanceId, version);
            }
            catch (Exception e)
            {
                throw new EditorException("Commit of instance " + instanceId + " failed", e);
            }
        }
    }
}
