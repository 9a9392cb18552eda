/*
 * Builds, for an instance whose alarms the other side doesn't know yet, a change set that puts
 * every reminder row as an alarm entity. The rows are wrapped in ReminderAlarmData through Mapped,
 * so the put operation sees alarms, not raw rows.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.ReminderAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.iterable.decorators.Mapped;


/**
 * The {@link ChangeSet} of the alarms of an instance the other side doesn't know yet: every reminder row, put.
 */
public final class AndroidNewAlarmChangeSet implements ChangeSet<Alarms>
{
    private final Iterable<RowSnapshot<CalendarContract.Reminders>> rows;


    public AndroidNewAlarmChangeSet(Iterable<RowSnapshot<CalendarContract.Reminders>> rows)
    {
        this.rows = rows;
    }


    @Override
    public Id<Alarms> id()
    {
        return Alarms.ID;
    }


    @Override
    public TreeTransformation<Alarms> treeTransformation()
    {
        // The whole transformation is one PutEntityOperation over the mapped rows, handed
        // unchanged to the delegating transformation.
        return new TreeTransformation.DelegatingTreeTransformation<>(new PutEntityOperation<>(new Mapped<>(ReminderAlarmData::new, rows)));
    }
}
