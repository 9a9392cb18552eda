package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;

import java.util.Iterator;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the owner of a calendar: the first owner address as OWNER_ACCOUNT, all of them as a comma separated list in
 * CAL_SYNC2.
 */
public final class Owned implements RowData<CalendarContract.Calendars>
{
    private final CalendarOwnerEntity owner;


    public Owned(CalendarOwnerEntity owner)
    {
        this.owner = owner;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        Iterator<String> accounts = owner.ownerAccounts().iterator();
        return builder.withValue(CalendarContract.Calendars.OWNER_ACCOUNT, accounts.hasNext() ? accounts.next() : null)
                .withValue(CalendarContract.Calendars.CAL_SYNC2, String.join(",", owner.ownerAccounts()));
    }
}
