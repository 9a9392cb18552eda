/*
 * Sets one named column to a fixed Integer on whatever builder it is given; nothing else is
 * touched.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * {@link RowData} that writes an integer (or null) into a column.
 */
public final class IntegerRowData<T> implements RowData<T>
{
    private final String column;
    /**
     * May be null, which writes a null into the column.
     */
    private final Integer value;


    public IntegerRowData(String column, Integer value)
    {
        this.column = column;
        this.value = value;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(column, value);
    }
}
