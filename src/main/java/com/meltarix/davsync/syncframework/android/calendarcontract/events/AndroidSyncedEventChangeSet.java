/*
 * Turns local changes of an already synced event into a change set. Rows marked DELETED become
 * deletions of their instance. Every other row becomes an apply operation carrying all its data
 * through an AndroidNewInstanceChangeSet. Both kinds use no-op commit callbacks, and the id is the
 * first row's SYNC_DATA2.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link ChangeSet} of an event that is synced already and was changed on the device: each changed instance with
 * all its data, each deleted instance as a deletion. The event is named by its SYNC_DATA2.
 */
public final class AndroidSyncedEventChangeSet implements ChangeSet<Event>
{
    private final OperationsQueue queue;
    private final SyncDecorator viewFactory;
    private final Iterable<RowSnapshot<CalendarContract.Events>> rows;


    public AndroidSyncedEventChangeSet(OperationsQueue queue, SyncDecorator viewFactory, Iterable<RowSnapshot<CalendarContract.Events>> rows)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.rows = rows;
    }


    @Override
    public Id<Event> id()
    {
        // The first row must carry SYNC_DATA2; an empty rows iterable makes next() throw
        // NoSuchElementException.
        return new StringId<>(Event.TYPE, rows.iterator().next().values().data(CalendarContract.Events.SYNC_DATA2, s -> s).value());
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        List<TreeOperation<Event>> operations = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            // Only the exact text "1" means deleted; a missing DELETED counts as "0".
            if ("1".equals(new Backed<>(row.values().data(CalendarContract.Events.DELETED, s -> s), "0").value()))
            {
                // The instance to delete is named by the InstanceId built from its row.
                operations.add(new DeleteSubDirectoryOperation<>(new InstanceId(row), new OnCommitCallback.OnCommit<>((id, version) -> {
                })));
                // Skips the apply step, so a deleted row is not also sent as a change.
                continue;
            }
            // Each non-deleted row in rows is sent with all its data, under version "n/a".
            operations.add(new ApplyChangeSetOperation<>(new AndroidNewInstanceChangeSet(queue, viewFactory, row), "n/a",
                    new OnCommitCallback.OnCommit<>((id, version) -> {
                    })));
        }
        // The operations are built when treeTransformation() is called, so the rows are read at
        // that point.
        return new TreeTransformation.DelegatingTreeTransformation<>(operations.iterator());
    }
}
