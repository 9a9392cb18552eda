/*
 * Writes a SubjectData's title and description into TITLE and DESCRIPTION on an event row's
 * builder.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.single.combined.Backed;


/**
 * Writes the {@link SubjectData} into TITLE and DESCRIPTION (null when absent).
 */
public final class SubjectRowData implements RowData<CalendarContract.Events>
{
    private final SubjectData data;


    public SubjectRowData(SubjectData data)
    {
        this.data = data;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // Each absent part writes null, which clears that column on an update.
        return builder.withValue(CalendarContract.Events.TITLE, new Backed<>(data.title(), (String) null).value())
                .withValue(CalendarContract.Events.DESCRIPTION, new Backed<>(data.description(), (String) null).value());
    }
}
