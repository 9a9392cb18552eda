package com.meltarix.davsync.syncframework.defaults;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.single.combined.Backed;

/**
 * The data rows changed on the device since the last sync. After each sync a row's data_sync2 is set to the
 * data_version the row has once that write is done, so a row whose data_version differs from its data_sync2 (or that
 * has no data_sync2) was edited since.
 */
public final class Modified extends DelegatingIterable<RowSnapshot<ContactsContract.Data>>
{
    public Modified(Iterable<RowSnapshot<ContactsContract.Data>> dataRows)
    {
        super(new Sieved<>(
                row -> !new Backed<>(row.values().data("data_version", s -> s), "0").value()
                        .equals(new Backed<>(row.values().data("data_sync2", s -> s), "").value()),
                dataRows));
    }
}
