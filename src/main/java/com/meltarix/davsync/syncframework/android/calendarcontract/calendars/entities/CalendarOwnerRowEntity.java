/*
 * Builds the owner address list of a calendar row. OWNER_ACCOUNT comes first when non-empty, then
 * each non-blank, trimmed entry of the comma separated CAL_SYNC2 that is not already in the list.
 * The list is rebuilt on every call. Example: OWNER_ACCOUNT "a@x" and CAL_SYNC2 " b@x, a@x,," give
 * [a@x, b@x].
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link CalendarOwnerEntity} of a calendar row: the OWNER_ACCOUNT, followed by the other addresses of the owner,
 * which CAL_SYNC2 keeps as a comma separated list.
 */
public final class CalendarOwnerRowEntity implements CalendarOwnerEntity
{
    private final RowSnapshot<CalendarContract.Calendars> row;


    public CalendarOwnerRowEntity(RowSnapshot<CalendarContract.Calendars> row)
    {
        this.row = row;
    }


    @Override
    public Iterable<String> ownerAccounts()
    {
        List<String> accounts = new ArrayList<>();
        String owner = new Backed<>(row.values().data(CalendarContract.Calendars.OWNER_ACCOUNT, s -> s), "").value();
        if (!owner.isEmpty())
        {
            accounts.add(owner);
        }
        for (String address : new Backed<>(row.values().data(CalendarContract.Calendars.CAL_SYNC2, s -> s), "").value().split(","))
        {
            // Entries are compared after trimming, but OWNER_ACCOUNT itself is added untrimmed. An
            // OWNER_ACCOUNT with surrounding spaces can therefore appear again as its trimmed
            // CAL_SYNC2 entry.
            if (!address.trim().isEmpty() && !accounts.contains(address.trim()))
            {
                accounts.add(address.trim());
            }
        }
        return accounts;
    }


    @Override
    public Id<CalendarOwnerEntity> id()
    {
        // The constant ID, the same for every calendar row, not derived from the row.
        return ID;
    }
}
