/*
 * Builds, for an instance whose attendees the other side doesn't know yet, a change set that puts
 * every attendee row as an attendee entity. The rows are wrapped in AttendeeRowData through
 * Mapped, so the put operation sees attendee entities rather than raw rows.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AttendeeRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.iterable.decorators.Mapped;


/**
 * The {@link ChangeSet} of the attendees of an instance the other side doesn't know yet: every attendee row, put.
 */
public final class AndroidNewAttendeesChangeSet implements ChangeSet<Attendees>
{
    private final Iterable<RowSnapshot<CalendarContract.Attendees>> rows;


    public AndroidNewAttendeesChangeSet(Iterable<RowSnapshot<CalendarContract.Attendees>> rows)
    {
        this.rows = rows;
    }


    @Override
    public Id<Attendees> id()
    {
        return Attendees.ID;
    }


    @Override
    public TreeTransformation<Attendees> treeTransformation()
    {
        // The whole transformation is one PutEntityOperation over the mapped rows, handed
        // unchanged to the delegating transformation.
        return new TreeTransformation.DelegatingTreeTransformation<>(new PutEntityOperation<>(new Mapped<>(AttendeeRowData::new, rows)));
    }
}
