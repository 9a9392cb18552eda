package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.NamedType;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An alarm of an event instance: what it does and how many minutes before the start it goes off (negative: after).
 * Alarms with the same action and time are the same alarm.
 */
public interface AlarmData extends Entity<AlarmData>
{
    Type<AlarmData> TYPE = new NamedType<>("alarm", alarm -> new StringId<>(AlarmData.TYPE, alarm.action() + "/" + alarm.minutes()));

    Action action();

    int minutes();

    /**
     * What an alarm does.
     */
    enum Action
    {
        /**
         * Shows a reminder on the device.
         */
        ALERT,
        /**
         * Sends an email.
         */
        EMAIL,
        /**
         * Anything else (audio, procedure ...), which the device doesn't do.
         */
        UNSUPPORTED
    }
}
