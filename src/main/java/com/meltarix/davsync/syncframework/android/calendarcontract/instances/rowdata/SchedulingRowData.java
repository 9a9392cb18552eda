package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.combined.Backed;


/**
 * Writes the {@link SchedulingData}: the ORGANIZER and whether the user is the organizer (IS_ORGANIZER, by the
 * predicate that knows the user's addresses). An instance without an organizer is the user's own.
 */
public final class SchedulingRowData implements RowData<CalendarContract.Events>
{
    private final SchedulingData data;
    private final Predicate<String> isUserAddress;


    public SchedulingRowData(SchedulingData data, Predicate<String> isUserAddress)
    {
        this.data = data;
        this.isUserAddress = isUserAddress;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        String organizer = new Backed<>(data.organizer(), (String) null).value();
        return builder.withValue(CalendarContract.Events.ORGANIZER, organizer)
                .withValue(CalendarContract.Events.IS_ORGANIZER, organizer == null || isUserAddress.satisfiedBy(organizer) ? 1 : 0);
    }
}
