/*
 * Edits the root of an account's calendar tree, which holds only calendars. subtreeEditor looks up
 * the account's calendar row whose _SYNC_ID equals the requested id's string form. It returns an
 * ExistingCalendarEditor on that row, or, when none is stored, a NewCalendarEditor over an empty
 * virtual row scoped and synced to the account. The shared queue and sync decorator are passed on
 * to those editors. Commit only reports the collection's id and version to the callback, and
 * deleting the collection or putting or deleting entities is rejected.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.accounts.Account;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.ExistingCalendarEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.NewCalendarEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Iterator;

import org.dmfs.android.calendarpal.views.Calendars;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.android.contentpal.tables.AccountScoped;
import org.dmfs.android.contentpal.tables.Synced;


/**
 * The {@link TreeEditor} of an account's calendars: it edits the calendar row with the given id (_SYNC_ID) of the
 * account, or creates it. The collection itself holds nothing to write.
 */
public final class AndroidCalendarCollectionEditor implements TreeEditor<CalendarCollection>
{
    /**
     * Shared with every calendar editor created by subtreeEditor.
     */
    private final OperationsQueue queue;
    private final Account account;
    private final SyncDecorator syncDecorator;


    public AndroidCalendarCollectionEditor(OperationsQueue queue, Account account, SyncDecorator syncDecorator)
    {
        this.queue = queue;
        this.account = account;
        this.syncDecorator = syncDecorator;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("The calendar collection of an account can't be deleted");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("The calendar collection holds only calendars");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("The calendar collection holds only calendars");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("The calendar collection holds only calendars");
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // An id of any other type fails with IllegalArgumentException before the provider is
        // queried.
        if (!Calendar.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException("The calendar collection holds only calendars");
        }
        // The projection covers _SYNC_ID, CAL_SYNC1 (where Versioned writes the version) and
        // OWNER_ACCOUNT and CAL_SYNC2 (where Owned writes the owner addresses). The filter needs
        // both a match on the account and _SYNC_ID equal to id.toString(), so the id's string form
        // must be what was stored as _SYNC_ID.
        Iterator<RowSnapshot<CalendarContract.Calendars>> rows = new QueryRowSet<>(syncDecorator.synced(Calendars::new),
                new MultiProjection<>(CalendarContract.Calendars._ID, CalendarContract.Calendars._SYNC_ID, CalendarContract.Calendars.CAL_SYNC1,
                        CalendarContract.Calendars.OWNER_ACCOUNT, CalendarContract.Calendars.CAL_SYNC2),
                new AllOf<>(new AccountEq<>(account), new EqArg<>(CalendarContract.Calendars._SYNC_ID, id.toString()))).iterator();
        // Only the first matching row is used; any further rows of the account with the same
        // _SYNC_ID are ignored.
        if (rows.hasNext())
        {
            return (TreeEditor<V>) new ExistingCalendarEditor(queue, syncDecorator, rows.next());
        }
        // No calendar is stored yet, so the editor gets a virtual snapshot with no row behind it.
        // The cast to Id<Calendar> is backed by the type check above.
        return (TreeEditor<V>) new NewCalendarEditor(queue, syncDecorator, (Id<Calendar>) id,
                new VirtualRowSnapshot<>(new AccountScoped<>(account, new Synced<>(account, new org.dmfs.android.calendarpal.tables.Calendars()))));
    }


    @Override
    public void commit(String version, OnCommitCallback<CalendarCollection> callback) throws EditorException
    {
        try
        {
            // Any exception from the callback, runtime ones included, is wrapped in an
            // EditorException with the original as its cause.
            callback.onCommit(CalendarCollection.ID, version);
        }
        catch (Exception e)
        {
            throw new EditorException("Commit of the calendar collection failed", e);
        }
    }
}
