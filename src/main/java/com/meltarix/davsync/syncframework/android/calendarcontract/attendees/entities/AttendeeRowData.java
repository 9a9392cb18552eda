/*
 * Reads one attendee row of the calendar provider as attendee data. Missing columns get defaults:
 * an empty email and NEEDS_ACTION participation. Every value is read again from the row snapshot
 * on each call, and nothing is cached.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link AttendeeData} of an attendee row: ATTENDEE_EMAIL, ATTENDEE_NAME and ATTENDEE_STATUS.
 */
public final class AttendeeRowData implements AttendeeData
{
    private final RowSnapshot<CalendarContract.Attendees> row;


    public AttendeeRowData(RowSnapshot<CalendarContract.Attendees> row)
    {
        this.row = row;
    }


    @Override
    public String email()
    {
        // A missing email yields "" rather than an absent value, so callers always get a string.
        return new Backed<>(row.values().data(CalendarContract.Attendees.ATTENDEE_EMAIL, s -> s), "").value();
    }


    @Override
    public Optional<String> name()
    {
        // Unlike the email, the name stays optional and has no fallback.
        return row.values().data(CalendarContract.Attendees.ATTENDEE_NAME, s -> s);
    }


    @Override
    public Participation participation()
    {
        // The status is parsed as an int. A missing status counts as ATTENDEE_STATUS_NONE, which,
        // like INVITED or any other unlisted value, falls to the default branch and becomes
        // NEEDS_ACTION.
        switch (new Backed<>(row.values().data(CalendarContract.Attendees.ATTENDEE_STATUS, Integer::parseInt),
                CalendarContract.Attendees.ATTENDEE_STATUS_NONE).value())
        {
            case CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED:
                return Participation.ACCEPTED;
            case CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED:
                return Participation.DECLINED;
            case CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE:
                return Participation.TENTATIVE;
            default:
                return Participation.NEEDS_ACTION;
        }
    }


    @Override
    public Id<AttendeeData> id()
    {
        // The id comes from applying AttendeeData.TYPE's idOf to this object, not from the row's
        // _ID column.
        return AttendeeData.TYPE.idOf(this);
    }
}
