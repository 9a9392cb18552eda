/*
 * Turns an event created on the device into a change set for upload. Each row not marked DELETED
 * becomes an apply operation carrying an AndroidNewInstanceChangeSet of that row, with version
 * "n/a" and a no-op commit callback. The id is the master row's UID_2445 when available, otherwise
 * a local id built from the first row's _ID.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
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
 * The {@link ChangeSet} of an event created on the device (its rows have no SYNC_DATA2 yet): every instance that is not
 * deleted, with all its data. The event is named by the UID of its master row, which the server resource is named after.
 */
public final class AndroidNewEventChangeSet implements ChangeSet<Event>
{
    private final OperationsQueue queue;
    private final SyncDecorator viewFactory;
    private final Iterable<RowSnapshot<CalendarContract.Events>> rows;


    public AndroidNewEventChangeSet(OperationsQueue queue, SyncDecorator viewFactory, Iterable<RowSnapshot<CalendarContract.Events>> rows)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.rows = rows;
    }


    @Override
    public Id<Event> id()
    {
        // The first UID seen is taken provisionally, and a row without ORIGINAL_ID (the master)
        // replaces it with its own UID if it has one. Example: an exception row with UID "u1",
        // then a master with "u2", gives "u2". A master with no UID keeps "u1".
        String uid = null;
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            String rowUid = new Backed<>(row.values().data(CalendarContract.Events.UID_2445, s -> s), (String) null).value();
            if (uid == null || !row.values().data(CalendarContract.Events.ORIGINAL_ID, s -> s).isPresent())
            {
                uid = rowUid != null ? rowUid : uid;
            }
        }
        // When no row has a UID, the id is "local-" plus the first row's _ID, e.g. "local-42".
        return new StringId<>(Event.TYPE, uid != null ? uid : "local-" + rows.iterator().next().values().data(CalendarContract.Events._ID, s -> s).value());
    }


    @Override
    public TreeTransformation<Event> treeTransformation()
    {
        List<TreeOperation<Event>> operations = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Events> row : rows)
        {
            // A missing DELETED counts as "0"; only the exact text "1" marks a row as deleted.
            if ("1".equals(new Backed<>(row.values().data(CalendarContract.Events.DELETED, s -> s), "0").value()))
            {
                // a deleted instance that was never synced is not sent
                continue;
            }
            // Each instance gets version "n/a" and an empty callback, so nothing is recorded per
            // instance when its operation commits.
            operations.add(new ApplyChangeSetOperation<>(new AndroidNewInstanceChangeSet(queue, viewFactory, row), "n/a",
                    new OnCommitCallback.OnCommit<>((id, version) -> {
                    })));
        }
        // The operations are built when treeTransformation() is called, so the rows are read at
        // that point.
        return new TreeTransformation.DelegatingTreeTransformation<>(operations.iterator());
    }
}
