package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Projection;

/**
 * All columns of a data row the sync reads: ids, mimetype, data1 to data15, the version and the sync columns.
 */
public final class FullDataProjection implements Projection<ContactsContract.Data>
{
    public final static FullDataProjection INSTANCE = new FullDataProjection();

    private final static String[] COLUMNS = {
            "_id", "raw_contact_id", "mimetype", "is_primary", "data_version", "group_sourceid",
            "data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9", "data10", "data11", "data12", "data13", "data14",
            "data15", "data_sync1", "data_sync2", "data_sync3", "data_sync4" };


    private FullDataProjection()
    {
    }


    @Override
    public String[] toArray()
    {
        return COLUMNS.clone();
    }
}
