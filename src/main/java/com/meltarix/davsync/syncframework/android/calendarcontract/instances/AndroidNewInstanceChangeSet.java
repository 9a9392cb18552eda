/*
 * Turns an event row into a change set for a new instance. Its tree transformation puts eight
 * scalar entity views of the row, then applies change sets for the event's alarms and attendees,
 * each expecting the version "n/a". When a subtree change set commits, its callback enqueues a Put
 * on the same event row carrying the resulting reminder or attendee state. The queue is touched
 * only from those two callbacks, so writing the subtree state back depends on the subtree commits
 * succeeding.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidNewAlarmChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidNewAttendeesChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.MetaDataEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SchedulingEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.StatusEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SubjectEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.SingletonIterable;

/**
 * A {@link ChangeSet} for a new instance.
 */
public final class AndroidNewInstanceChangeSet implements ChangeSet<Instance>
{
    /**
     * Used only inside the two commit callbacks, which enqueue the Puts that write reminder and
     * attendee state back to the event row.
     */
    private final OperationsQueue queue;
    /**
     * Passed to the reminder and attendee row sets built in treeTransformation.
     */
    private final SyncDecorator viewFactory;
    /**
     * Source of the id, of every scalar entity view and of both subtree row sets, and target of
     * the write-back Puts.
     */
    private final RowSnapshot<CalendarContract.Events> instanceRow;


    public AndroidNewInstanceChangeSet(OperationsQueue queue, SyncDecorator viewFactory, RowSnapshot<CalendarContract.Events> instanceRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRow = instanceRow;
    }


    @Override
    public Id<Instance> id()
    {
        // A new InstanceId is built from the row on each call, in the same way as
        // AndroidInstance.id builds its id from a snapshot.
        return new InstanceId(instanceRow);
    }


    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // Each row set is created once per call and shared by the subtree change set and its
        // callback. As a result, the state written back is built from the same Frozen set that the
        // change set itself was built from.
        Iterable<RowSnapshot<CalendarContract.Reminders>> reminderRows = new Frozen<>(new ReminderRowSet(viewFactory, instanceRow));
        Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows = new Frozen<>(new AttendeesRowSet(viewFactory, instanceRow));

        // Each call builds new operations over the same row. The scalar part puts one entity view
        // per supported data type, eight in all. The two ApplyChangeSetOperation parts each pair a
        // subtree change set with the callback that records its state on the row.
        return new TreeTransformation.DelegatingTreeTransformation(
            // operations on scalar entities
            new CompositeOperation(
                new PutEntityOperation(new MetaDataEntity(instanceRow)),
                new PutEntityOperation(new StatusEntity(instanceRow)),
                new PutEntityOperation(new SubjectEntity(instanceRow)),
                new PutEntityOperation(new LocationEntity(instanceRow)),
                new PutEntityOperation(new InstantEntity(instanceRow)),
                new PutEntityOperation(new FreeBusyEntity(instanceRow)),
                new PutEntityOperation(new ClassificationEntity(instanceRow)),
                new PutEntityOperation(new SchedulingEntity(instanceRow))),

            // operations on sub-trees
            new ApplyChangeSetOperation(
                new AndroidNewAlarmChangeSet(reminderRows),
                // the expected version is "n/a"
                "n/a",
                new OnCommitCallback.OnCommit<>(
                    (FragileBiProcedure<Id, String, Throwable, Throwable>) (id, version) ->
                        // In case of success, write the state of the alarm directory back into the instance.
                        queue.enqueue(
                            new SingletonIterable<>(
                                new Put<>(
                                    instanceRow,
                                    new ReminderStateRowData(reminderRows)))))),

            new ApplyChangeSetOperation(
                new AndroidNewAttendeesChangeSet(attendeeRows),
                // the expected version is "n/a"
                "n/a",
                new OnCommitCallback.OnCommit<>(
                    (FragileBiProcedure<Id, String, Throwable, Throwable>) (id, version) ->
                        // In case of success, write the state of the attendee directory back into the instance.
                        queue.enqueue(
                            new SingletonIterable<>(
                                new Put<>(
                                    instanceRow,
                                    new AttendeeStateRowData(attendeeRows))))))
        );
    }
}
