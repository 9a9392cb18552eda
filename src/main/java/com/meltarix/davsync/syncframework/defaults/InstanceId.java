package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.combined.Backed;


/**
 * The {@link Id} of an {@link Instance} within its event: the original start (milliseconds since the epoch) of an
 * exception, or "master" for the master instance (and a single event).
 */
public final class InstanceId implements Id<Instance>
{
    public static final String MASTER = "master";

    private final String value;


    /**
     * The id of the instance an event row holds (an exception has an originalInstanceTime).
     */
    public InstanceId(RowSnapshot<CalendarContract.Events> eventRow)
    {
        this(new Backed<>(eventRow.values().data(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, s -> s), MASTER).value());
    }


    /**
     * The id of the exception whose original start is the given time.
     */
    public InstanceId(long originalInstanceTime)
    {
        this(String.valueOf(originalInstanceTime));
    }


    public InstanceId(String value)
    {
        this.value = value;
    }


    public boolean isMaster()
    {
        return MASTER.equals(value);
    }


    @Override
    public Type<Instance> type()
    {
        return Instance.TYPE;
    }


    @Override
    public HashId hashId()
    {
        return StringHashId.of(Instance.TYPE, value);
    }


    @Override
    public boolean equals(Object o)
    {
        return o instanceof InstanceId && ((InstanceId) o).value.equals(value);
    }


    @Override
    public int hashCode()
    {
        return value.hashCode();
    }


    @Override
    public String toString()
    {
        return value;
    }
}
