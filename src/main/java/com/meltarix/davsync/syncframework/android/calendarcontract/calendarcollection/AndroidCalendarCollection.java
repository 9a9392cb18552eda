/*
 * Presents the calendars of one Android account, as stored by the calendar provider, as calendar
 * directories, and turns tree transformations into transactions. Lookup by id and listing both
 * query the Calendars view from syncDecorator.synced with the same projection, and each matching
 * row is wrapped in an AndroidCalendar. The transactions of one call share a single editor built
 * from the queue, account and decorator, and each transaction, when run, applies one tree
 * operation to it. The collection holds no entities of its own.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendarcollection;

import android.accounts.Account;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.AndroidCalendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.calendarpal.views.Calendars;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.Sorted;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;

public final class AndroidCalendarCollection implements CalendarCollection
{
    /**
     * The default projection for calendars.
     */
    private final static MultiProjection<CalendarContract.Calendars> CALENDAR_PROJECTION = new MultiProjection<>(CalendarContract.Calendars._SYNC_ID, CalendarContract.Calendars.NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_COLOR, CalendarContract.Calendars.OWNER_ACCOUNT, CalendarContract.Calendars.CAL_SYNC1, CalendarContract.Calendars.CAL_SYNC2);
    /**
     * Supplies the synced Calendars view for both queries and is passed on to every
     * AndroidCalendar and to the editor.
     */
    private final SyncDecorator syncDecorator;
    /**
     * Used only by the editor that transactions() creates; nothing in this class enqueues
     * directly.
     */
    private final OperationsQueue queue;
    /**
     * Limits directories() to this account's calendars and goes to the editor; directory(Id)
     * matches on _SYNC_ID alone and does not compare the account.
     */
    private final Account account;


    public AndroidCalendarCollection(SyncDecorator syncDecorator, OperationsQueue queue, Account account)
    {
        this.syncDecorator = syncDecorator;
        this.queue = queue;
        this.account = account;
    }

    @Override
    public String version()
    {
        return "none";
    }

    @Override
    public <V> boolean contains(Id<V> entityId)
    {
        throw new UnsupportedOperationException("contains is not implemented yet");
    }

    @Override
    public <V> Entity<V> entity(Id<V> entityId) throws NoSuchElementException
    {
        // No id resolves here, matching entities(), which yields nothing for any type.
        throw new NoSuchElementException("AndroidCalendarCollection maintains no entities.");
    }


    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> subDirectoryId) throws NoSuchElementException
    {
        // Only the calendar type has subdirectories; an id of any other type throws
        // NoSuchElementException.
        if (Calendar.TYPE.equals(subDirectoryId.type()))
        {
            // Matches rows whose _SYNC_ID equals subDirectoryId.toString() and wraps only the
            // first; value() is taken on that possibly empty result with no fallback.
            return (Directory<V>) new Mapped<>(
                    calendarRow -> new AndroidCalendar(syncDecorator, calendarRow),
                    new First<>(
                            new QueryRowSet<>(
                                    syncDecorator.synced(Calendars::new),
                                    CALENDAR_PROJECTION,
                                    new EqArg<>(CalendarContract.Calendars._SYNC_ID, subDirectoryId.toString())))
            ).value();
        }
        else
        {
            throw new NoSuchElementException(String.format("No directory of type %s present", subDirectoryId.type()));
        }
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        if (Calendar.TYPE.equals(type))
        {
            // Rows are sorted by _SYNC_ID and mapped to AndroidCalendar as the iterator advances;
            // the raw cast bridges that element type to Directory<V>.
            return (Iterator) new org.dmfs.jems.iterable.decorators.Mapped<>(
                    calendarRow -> new AndroidCalendar(syncDecorator, calendarRow),
                    new Frozen<>(
                            new QueryRowSet<>(
                                    new Sorted<>(CalendarContract.Calendars._SYNC_ID, syncDecorator.synced(Calendars::new)),
                                    CALENDAR_PROJECTION,
                                    new AccountEq<>(account)))).iterator();
        }
        // Any type other than calendar yields an empty iterator rather than the exception
        // directory(Id) throws.
        return EmptyIterator.instance();
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<CalendarCollection> changeSet)
    {
        // One editor serves every transaction drawn from this call, so they all enqueue through
        // the same queue and account; changeSet is consumed lazily, one tree operation per
        // transaction.
        AndroidCalendarCollectionEditor editor = new AndroidCalendarCollectionEditor(queue, account, syncDecorator);
        return new org.dmfs.jems.iterator.decorators.Mapped<>(
                treeOperation -> () -> treeOperation.apply(editor),
                changeSet);
    }


    @Override
    public Id<CalendarCollection> id()
    {
        return ID;
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Iteration is not implemented yet");
    }
}
