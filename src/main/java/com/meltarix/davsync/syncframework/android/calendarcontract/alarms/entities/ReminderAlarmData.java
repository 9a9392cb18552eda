/*
 * Reads one reminder row as an alarm: the action from its METHOD column and the lead time from
 * MINUTES, each parsed as an integer with a fallback when the value is absent. The id is derived
 * by AlarmData.TYPE from this object.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link AlarmData} of a reminder row: METHOD (alert and default are an alert, email an email, anything else is
 * not supported) and MINUTES before the start.
 */
public final class ReminderAlarmData implements AlarmData
{
    private final RowSnapshot<CalendarContract.Reminders> row;


    public ReminderAlarmData(RowSnapshot<CalendarContract.Reminders> row)
    {
        this.row = row;
    }


    @Override
    public Action action()
    {
        // A missing METHOD falls back to METHOD_DEFAULT and so counts as an alert; a present value
        // that isn't an integer makes Integer.parseInt throw.
        switch (new Backed<>(row.values().data(CalendarContract.Reminders.METHOD, Integer::parseInt), CalendarContract.Reminders.METHOD_DEFAULT).value())
        {
            case CalendarContract.Reminders.METHOD_DEFAULT:
            case CalendarContract.Reminders.METHOD_ALERT:
                return Action.ALERT;
            case CalendarContract.Reminders.METHOD_EMAIL:
                return Action.EMAIL;
            default:
                return Action.UNSUPPORTED;
        }
    }


    @Override
    public int minutes()
    {
        // A missing MINUTES value gives 0, an alarm at the start itself.
        return new Backed<>(row.values().data(CalendarContract.Reminders.MINUTES, Integer::parseInt), 0).value();
    }


    @Override
    public Id<AlarmData> id()
    {
        return AlarmData.TYPE.idOf(this);
    }
}
