/*
 * Adapts a biweekly VAlarm into AlarmData, relative to the instance it belongs to. The action
 * string is mapped to an Action. The trigger is turned into minutes before the instance start,
 * using the instance's start and duration. The id is derived from AlarmData.TYPE.
 */
package com.meltarix.davsync.syncframework.caldav.alarms.entities;

import biweekly.component.VAlarm;
import biweekly.parameter.Related;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.single.combined.Backed;

public final class VAlarmAlarmData implements AlarmData
{
    private final VAlarm vAlarm;
    /**
     * Supplies dtStart for absolute triggers and the duration for triggers related to the end.
     */
    private final InstantData instantData;

    public VAlarmAlarmData(final VAlarm vAlarm, final InstantData instantData)
    {
        this.vAlarm = vAlarm;
        this.instantData = instantData;
    }

    @Override
    public Action action()
    {
        // Upper-casing with a fixed English locale lets "display" or "Email" match regardless of
        // the device locale. "DISPLAY" maps to ALERT, both "X-EMAIL" and "EMAIL" map to EMAIL, and
        // any other value maps to UNSUPPORTED.
        return new Switch<>(
            new Case<>(new Equals<>("DISPLAY"), Action.ALERT),
            new Case<>(new AnyOf<>("X-EMAIL", "EMAIL"), Action.EMAIL),
            new Default<>(Action.UNSUPPORTED)
        ).value(vAlarm.getAction().getValue().toUpperCase(Locale.ENGLISH));
    }

    /**
     * A duration trigger wins over an absolute date. For example, -PT15M related to the start
     * gives -900000 ms, negated to 900000, which is 15 minutes. The same trigger related to the
     * end of a one-hour instance gives -(-900000 + 3600000) = -2700000 ms, which is -45 minutes,
     * meaning after the start. An absolute date ten minutes before dtStart gives 600000 ms, which
     * is 10. toMinutes truncates toward zero before the int cast.
     */
    @Override
    public int minutes()
    {
        /*
         * Minutes before the start of the instance. A duration trigger related to the end also counts the duration
         * of the instance, an absolute trigger is taken relative to dtStart. Without a trigger the result is 0.
         */
        return (int) TimeUnit.MILLISECONDS.toMinutes(new Backed<>(new FirstPresent<>(
            new Mapped<>(
                offsetFromDate -> -(Related.END.equals(vAlarm.getTrigger().getRelated())
                    ? offsetFromDate + instantData.duration().toMillis()
                    : offsetFromDate),
                new Mapped<>(
                    Duration::toMillis,
                    new MapCollapsed<>(
                        trigger -> new NullSafe<>(trigger.getDuration()),
                        new NullSafe<>(vAlarm.getTrigger())))),
            new Mapped<>(
                date -> instantData.dtStart().getTimestamp() - date.getTime(),
                new MapCollapsed<>(
                    trigger -> new NullSafe<>(trigger.getDate()),
                    new NullSafe<>(vAlarm.getTrigger())))), 0L).value());
    }

    @Override
    public Id<AlarmData> id()
    {
        return AlarmData.TYPE.idOf(this);
    }
}
