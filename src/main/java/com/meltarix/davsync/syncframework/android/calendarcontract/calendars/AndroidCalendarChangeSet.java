/*
 * Turns the local edits of one calendar's events into tree operations for synchronization. Events
 * fall into three kinds of groups: deleted master events that already carry sync_data2, joined
 * with their exception rows; dirty or deleted rows without sync_data2, clustered by their master
 * event; and dirty or deleted rows with sync_data2, clustered by that value. Each group becomes
 * one operation, built around an event change set or a subdirectory deletion, whose commit
 * callback enqueues provider writes on the shared queue.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidSyncedEventChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.projections.FullEventProjection;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.BulkDelete;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.IsDeleted;
import com.meltarix.davsync.syncframework.defaults.IsDirty;
import com.meltarix.davsync.syncframework.defaults.PutEventMeta;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Iterator;

import org.dmfs.android.calendarpal.views.CalendarScoped;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.batches.Yieldable;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.In;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Clustered;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

public final class AndroidCalendarChangeSet implements ChangeSet<Calendar>
{

    /**
     * Only the columns the deletion groups need: _id to find exception rows and to exclude group
     * members from modifiedRows, deleted, sync_data2 to cluster the groups and name the deleted
     * event, and sync_data1.
     */
    private final static Projection<CalendarContract.Events> DELETED_EVENT_PROJECTION = new MultiProjection<>(
            "_id",
            "deleted",
            "sync_data2",
            "sync_data1");

    /**
     * Supplies the synced Events view for every query and is passed to each event change set.
     */
    private final SyncDecorator viewFactory;
    /**
     * Its snapshot scopes every event query to this calendar and yields the id.
     */
    private final RowSnapshot<CalendarContract.Calendars> calendarRow;
    /**
     * Receives every provider write, all of them enqueued from commit callbacks rather than
     * executed here.
     */
    private final OperationsQueue queue;


    public AndroidCalendarChangeSet(OperationsQueue queue, SyncDecorator viewFactory, RowSnapshot<CalendarContract.Calendars> calendarRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.calendarRow = calendarRow;

    }


    @Override
    public Id<Calendar> id()
    {
        // Same _SYNC_ID based id as AndroidCalendar, with no fallback for a missing value.
        return new StringId<>(Calendar.TYPE, calendarRow.values().data(CalendarContract.Calendars._SYNC_ID, s -> s).value());
    }


    /**
     * Builds the queries and operations afresh on each call, so each transformation reflects the
     * rows present when it is built and iterated.
     */
    @Override
    public TreeTransformation<Calendar> treeTransformation()
    {
        // All queries below read this view, this calendar's events sorted by sync_data2, so rows
        // sharing a sync_data2 value are adjacent when Clustered groups them by that key.
        View<CalendarContract.Events> clusteredEvents = new Sorted<>("sync_data2",
                new CalendarScoped(calendarRow, viewFactory.synced(Events::new)));

        // deleted master events, each group joined with its exception events
        final Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> groupedOutOfOrderRows = new Mapped<>(
                // expand the group and query all exception events for the master
                row_batch -> {
                    // Only the first deleted master of a cluster becomes the head row, while the
                    // exception query below uses the _id of every master in the cluster. Deleted
                    // masters without sync_data2 were sieved out before clustering, so they miss
                    // these groups and, being deleted, land among the new-event rows instead.
                    final SingletonIterable<RowSnapshot<CalendarContract.Events>> snapshotIterable = new SingletonIterable<>(
                            new First<>(row_batch).value());
                    // Finds exceptions by original_id; for a cluster with one master of _id 42
                    // this is original_id IN (42), and every row found, deleted or not, joins the
                    // group.
                    final QueryRowSet<CalendarContract.Events> query = new QueryRowSet<>(
                            clusteredEvents,
                            DELETED_EVENT_PROJECTION,
                            new In<>("original_id", new Mapped<RowSnapshot<CalendarContract.Events>, String>(
                                    o -> o.values().data("_id", s -> s).value(),
                                    row_batch)));
                    // Master first, then its exceptions; Frozen lets the group be read more than
                    // once. Flattened by Joined, these groups also feed the NOT IN (_id) filter of
                    // modifiedRows. Example: deleted master _id 7 with exceptions 8 and 9 forms
                    // the group [7, 8, 9], and _ids 7, 8 and 9 are then absent from the create and
                    // update groups, which otherwise take every dirty or deleted row.
                    return new Joined<RowSnapshot<CalendarContract.Events>>(snapshotIterable, new Frozen<>(query));
                },
                // cluster the result by SYNC_DATA2
                new Clustered<>(
                        new By<>(rowSnapshot ->
                                rowSnapshot.values().data("sync_data2", (s) -> s).value()),
                        // deleted master rows that have a SYNC_DATA2 value
                        new Sieved<>(rowSnapshot -> rowSnapshot.values().data("sync_data2", s -> s).isPresent(), new Frozen<>(
                                new QueryRowSet<>(
                                        clusteredEvents,
                                        DELETED_EVENT_PROJECTION,
                                        new AllOf<>(
                                                new IsNull<>("original_id"),
                                                new IsDeleted())
                                )))));

        // dirty or deleted rows that are not part of the deleted groups above
        final Frozen<RowSnapshot<CalendarContract.Events>> modifiedRows = new Frozen<>(new QueryRowSet<>(
                clusteredEvents,
                new FullEventProjection(),
                new AllOf<>(
                        new Not<>(new In<>(
                                "_id",
                                new Mapped<RowSnapshot<CalendarContract.Events>, String>(
                                        o -> o.values()
                                                .data("_id", s -> s)
                                                .value(),
                                        new Joined<>(groupedOutOfOrderRows)
                                )
                        )),
                        new AnyOf<>(
                                new IsDirty(),
                                new IsDeleted()))));

        // rows without SYNC_DATA2, grouped by their master event
        final Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> groupedNewEvents = new Clustered<>(
                new By<>(rowSnapshot ->
                        new FirstPresent<>(
                                rowSnapshot.values().data(
                                        "original_id",
                                        s -> s),
                                rowSnapshot.values().data(
                                        "_id",
                                        s -> s)).value()),
                new Sieved<>(
                        rowSnapshot -> !rowSnapshot.values().data(
                                "sync_data2",
                                s -> s).isPresent(),
                        modifiedRows)
        );
        // rows with SYNC_DATA2, grouped by SYNC_DATA2
        final Iterable<Iterable<RowSnapshot<CalendarContract.Events>>> groupedSyncedEvents = new Clustered<>(
                new By<>(rowSnapshot ->
                        rowSnapshot.values().data(
                                "sync_data2",
                                s -> s).value()),
                new Sieved<>(
                        rowSnapshot -> rowSnapshot.values().data("sync_data2", s -> s).isPresent(),
                        modifiedRows)
        );

        // Rows without sync_data2 are keyed by original_id, or by their own _id when that is
        // absent, so an exception with original_id 10 shares the key of its master with _id 10.
        // Each cluster becomes one new-event change set with the fixed version "n/a", and its
        // commit writes the commit id and version to every row of the cluster in one yieldable
        // batch on the queue.
        final org.dmfs.jems.iterator.decorators.Mapped<Iterable<RowSnapshot<CalendarContract.Events>>, TreeOperation<Calendar>> createOperations = new org.dmfs.jems.iterator.decorators.Mapped<>(
                eventGroup -> new ApplyChangeSetOperation<Iterable<TreeOperation<Calendar>>, Calendar>(
                        new AndroidNewEventChangeSet(queue, viewFactory, eventGroup),
                        "n/a",
                        new OnCommitCallback.OnCommit((commitId, version) -> {
                            // write the commit's meta data to every row of the event
                            queue.enqueue(new Yieldable<>(new Mapped<>(eventRow -> new PutEventMeta(eventRow, commitId, version), eventGroup)));
                        })
                ),
                groupedNewEvents.iterator()
        );

        // Serialized drains each iterator before starting the next, so all creations come before
        // any update, and all updates before any deletion. For synced groups the version is the
        // first row's sync_data1, taken without a fallback, so that row must carry one. On commit,
        // rows whose deleted value is "1" are deleted. All other rows, including those with no
        // deleted value, get the commit meta data, with a null version wrapped in NullSafe. Deletion
        // groups are named by the first row's sync_data2, and on commit the whole group, master
        // and exceptions, is removed in bulk.
        final Iterator<TreeOperation<Calendar>> operations = new Serialized<>(
                // first full event creations
                createOperations,
                // then modify events that are already synced
                new org.dmfs.jems.iterator.decorators.Mapped<>(
                        eventGroup -> new ApplyChangeSetOperation<Iterable<TreeOperation<Calendar>>, Calendar>(
                                new AndroidSyncedEventChangeSet(queue, viewFactory, eventGroup),
                                new First<>(eventGroup)
                                        .value()
                                        .values()
                                        .data("sync_data1", s -> s)
                                        .value(),
                                new OnCommitCallback.OnCommit((commitId, version) ->
                                        queue.enqueue(
                                                new Mapped<>(
                                                        new Switch<>(
                                                                new Case<>(
                                                                        row -> new Backed<>(row.values()
                                                                                .data("deleted", "1"::equals), false)
                                                                                .value(),
                                                                        row -> new Delete(row)),
                                                                new Default<>(row -> new PutEventMeta(row, commitId, new NullSafe<>(version)))
                                                        ),
                                                        eventGroup
                                                )
                                        )
                                )
                        ),
                        groupedSyncedEvents.iterator()
                ),
                // finally delete the deleted master events together with their exceptions
                new org.dmfs.jems.iterator.decorators.Mapped<>(
                        batch -> new DeleteSubDirectoryOperation<>(
                                new StringId<>(Event.TYPE, new First<>(
                                        new Mapped<>(rowSnapshot -> rowSnapshot.values().data("sync_data2", s -> s).value(), batch)).value()
                                ),
                                new OnCommitCallback.OnCommit((commitId, version) ->
                                        queue.enqueue(new BulkDelete(batch)))
                        ),
                        groupedOutOfOrderRows.iterator()
                ));
        // Operations are produced only as this iterator is drawn, and provider writes are only
        // enqueued inside commit callbacks, so building the transformation enqueues nothing.
        return new TreeTransformation.DelegatingTreeTransformation<>(operations);
    }
}
