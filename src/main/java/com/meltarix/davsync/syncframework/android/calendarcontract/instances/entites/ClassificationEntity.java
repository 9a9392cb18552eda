/*
 * Turns an event row's ACCESS_LEVEL into a Classification, read fresh from the row on each call.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link ClassificationData} of an event row (ACCESS_LEVEL).
 */
public final class ClassificationEntity implements ClassificationData
{
    private final RowSnapshot<CalendarContract.Events> row;


    public ClassificationEntity(RowSnapshot<CalendarContract.Events> row)
    {
        this.row = row;
    }


    @Override
    public Classification classification()
    {
        // A row without ACCESS_LEVEL falls back to ACCESS_DEFAULT and lands in the default branch.
        // So does any number that matches none of the three cases, so both come out as DEFAULT.
        switch (new Backed<>(row.values().data(CalendarContract.Events.ACCESS_LEVEL, Integer::parseInt), CalendarContract.Events.ACCESS_DEFAULT).value())
        {
            case CalendarContract.Events.ACCESS_CONFIDENTIAL:
                return Classification.CONFIDENTIAL;
            case CalendarContract.Events.ACCESS_PRIVATE:
                return Classification.PRIVATE;
            case CalendarContract.Events.ACCESS_PUBLIC:
                return Classification.PUBLIC;
            default:
                return Classification.DEFAULT;
        }
    }


    @Override
    public Id<ClassificationData> id()
    {
        return ID;
    }
}
