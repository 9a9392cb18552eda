/*
 * Lists the event columns the sync reads in one query. These are the sync bookkeeping columns
 * (_SYNC_ID, SYNC_DATA1/2, DIRTY, DELETED, the original columns) plus each column the instance
 * entities read.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events.projections;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Projection;


/**
 * Every column of an event row that the sync reads: the sync columns and the columns of every instance entity.
 */
public final class FullEventProjection implements Projection<CalendarContract.Events>
{
    /**
     * A column read by a new entity must be added here too, or that entity finds it absent in the
     * row's values.
     */
    private final static String[] COLUMNS = {
            CalendarContract.Events._ID,
            CalendarContract.Events._SYNC_ID,
            CalendarContract.Events.SYNC_DATA1,
            CalendarContract.Events.SYNC_DATA2,
            CalendarContract.Events.DIRTY,
            CalendarContract.Events.DELETED,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.ORIGINAL_ID,
            CalendarContract.Events.ORIGINAL_SYNC_ID,
            CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
            CalendarContract.Events.UID_2445,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.DURATION,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.EVENT_TIMEZONE,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.STATUS,
            CalendarContract.Events.ACCESS_LEVEL,
            CalendarContract.Events.AVAILABILITY,
            CalendarContract.Events.ORGANIZER };


    @Override
    public String[] toArray()
    {
        // Returns a copy, so a caller that changes the array cannot change the shared static list.
        return COLUMNS.clone();
    }
}
