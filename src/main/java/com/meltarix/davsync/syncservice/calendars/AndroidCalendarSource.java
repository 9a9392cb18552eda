/*
 * Exposes the account's calendars in the Android calendar provider to the sync. prepare tidies new
 * and deleted events, directory wraps the provider view for the other side to write into, and
 * changeSet offers one operation per calendar. Every write goes through one shared operations
 * queue, which prepare, commit and cleanup flush so the enqueued provider operations are applied.
 * Only calendars of this account that carry a _SYNC_ID are considered, and calendars() enforces
 * that for prepare and changeSet alike.
 */
package com.meltarix.davsync.syncservice.calendars;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection.AndroidCalendarCollection;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.AndroidCalendarChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.IsDeleted;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.SyncSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Calendars;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.iterables.SingletonIterable;


/**
 * The device side of the calendar sync: the account's calendars in the calendar provider. Its change set holds, per
 * calendar the server knows, the events edited on the device: new ones, modified ones and deleted ones.
 */
public final class AndroidCalendarSource implements SyncSource<CalendarCollection>
{
    /**
     * The columns read for each calendar row, the ones the change sets per calendar get in their
     * snapshot.
     */
    private final static MultiProjection<CalendarContract.Calendars> CALENDAR_PROJECTION = new MultiProjection<>(CalendarContract.Calendars._ID,
            CalendarContract.Calendars._SYNC_ID, CalendarContract.Calendars.CAL_SYNC1, CalendarContract.Calendars.OWNER_ACCOUNT,
            CalendarContract.Calendars.CAL_SYNC2);

    private final Account account;
    private final SyncDecorator syncDecorator;
    /**
     * Shared by prepare, the directory and every change set, so nothing enqueued reaches the
     * provider before a flush.
     */
    private final OperationsQueue queue;


    public AndroidCalendarSource(ContentProviderClient client, Account account)
    {
        this.account = account;
        this.syncDecorator = new SyncDecorator(client, account);
        this.queue = new BasicOperationsQueue(client);
    }


    private Iterable<RowSnapshot<CalendarContract.Calendars>> calendars()
    {
        // The _SYNC_ID filter leaves out calendars created on the device that the server has never
        // named.
        return new QueryRowSet<>(syncDecorator.synced(Calendars::new), CALENDAR_PROJECTION,
                new AllOf<>(new AccountEq<>(account), new NotNull<>(CalendarContract.Calendars._SYNC_ID)));
    }


    /**
     * Gives every new event a UID, which its resource on the server will carry and be named after, and removes the
     * events that were deleted before they were ever synced.
     */
    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult) throws RemoteException,
            OperationApplicationException
    {
        for (RowSnapshot<CalendarContract.Calendars> calendar : calendars())
        {
            // Restricts the event queries below to the events of this one calendar.
            CalendarScoped events = new CalendarScoped(calendar, syncDecorator.synced(Events::new));
            // Picks events without SYNC_DATA2 and UID that have no ORIGINAL_ID, so exceptions of
            // recurring events are not given a UID of their own.
            for (RowSnapshot<CalendarContract.Events> row : new QueryRowSet<>(events, new MultiProjection<>(CalendarContract.Events._ID),
                    new AllOf<>(new IsNull<>(CalendarContract.Events.SYNC_DATA2), new IsNull<>(CalendarContract.Events.UID_2445),
                            new IsNull<>(CalendarContract.Events.ORIGINAL_ID))))
            {
                // Each event gets its own random UID in a separate put; nothing is written until
                // the flush.
                queue.enqueue(new SingletonIterable<>(new Put<>(row, new CharSequenceRowData<>(CalendarContract.Events.UID_2445, UUID.randomUUID().toString()))));
            }
            // Events without SYNC_DATA2 that are marked deleted are removed outright rather than
            // reported as deletions.
            for (RowSnapshot<CalendarContract.Events> row : new QueryRowSet<>(events, new MultiProjection<>(CalendarContract.Events._ID),
                    new AllOf<>(new IsNull<>(CalendarContract.Events.SYNC_DATA2), new IsDeleted())))
            {
                queue.enqueue(new SingletonIterable<>(new Delete<>(row)));
            }
        }
        // One flush writes all the UIDs and removals of every calendar, so they are in the
        // provider once prepare returns.
        queue.flush();
        return true;
    }


    @Override
    public Directory<CalendarCollection> directory(SyncState syncState)
    {
        return new AndroidCalendarCollection(syncDecorator, queue, account);
    }


    @Override
    public ChangeSet<CalendarCollection> changeSet(Directory<CalendarCollection> otherSide, SyncState syncState)
    {
        List<TreeOperation<CalendarCollection>> operations = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Calendars> calendar : calendars())
        {
            // The commit callback ignores the id and version it is given.
            operations.add(new ApplyChangeSetOperation<>(new AndroidCalendarChangeSet(queue, syncDecorator, calendar), null,
                    new OnCommitCallback.OnCommit<>((id, version) -> {
                    })));
        }
        return new ChangeSet<CalendarCollection>()
        {
            @Override
            public Id<CalendarCollection> id()
            {
                return CalendarCollection.ID;
            }


            @Override
            public TreeTransformation<CalendarCollection> treeTransformation()
            {
                return new TreeTransformation.DelegatingTreeTransformation<>(operations.iterator());
            }
        };
    }


    @Override
    public void commit() throws RemoteException, OperationApplicationException
    {
        // Writes what the change sets and the directory have enqueued since the last flush.
        queue.flush();
    }


    @Override
    public void cleanup(SyncState syncState) throws RemoteException, OperationApplicationException
    {
        queue.flush();
    }
}
