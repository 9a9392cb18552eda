/*
 * Writes a ClassificationData into the ACCESS_LEVEL column of an event row's operation builder. It
 * uses the same mapping that ClassificationEntity reads back.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;


/**
 * Writes the {@link ClassificationData} into ACCESS_LEVEL.
 */
public final class ClassificationRowData implements RowData<CalendarContract.Events>
{
    private final ClassificationData data;


    public ClassificationRowData(ClassificationData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // CONFIDENTIAL, PRIVATE and PUBLIC map one to one. DEFAULT, and any other constant the
        // enum may have, is written as ACCESS_DEFAULT.
        switch (data.classification())
        {
            case CONFIDENTIAL:
                return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_CONFIDENTIAL);
            case PRIVATE:
                return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
            case PUBLIC:
                return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PUBLIC);
            default:
                return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        }
    }
}
