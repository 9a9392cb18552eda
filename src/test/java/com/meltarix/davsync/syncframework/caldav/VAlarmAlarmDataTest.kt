/*
 * Checks VAlarmAlarmData, which reads a biweekly VAlarm against an event instance. The alarm
 * helper wraps a VALARM body in a calendar with one event, parses it and pairs the single alarm
 * with a fixed one-hour instance. Minutes count back from the instance start, so an alarm after
 * the start gives a negative number.
 */
package com.meltarix.davsync.syncframework.caldav

import biweekly.Biweekly
import biweekly.component.VAlarm
import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData
import java.util.TimeZone
import org.dmfs.jems.optional.Optional
import org.dmfs.jems.optional.elementary.Absent
import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.Duration
import org.junit.Assert.assertEquals
import org.junit.Test

class VAlarmAlarmDataTest {

    /**
     * The instance lasts one hour; the RELATED=END case depends on that duration.
     */
    private val instant = object : InstantData {
        override fun id() = InstantData.ID
        override fun dtStart(): DateTime = DateTime.parse("20260301T100000Z")
        override fun duration(): Duration = Duration.parse("PT1H")
        override fun recurrenceRule(): Optional<String> = Absent.absent()
    }

    private fun alarm(body: String): VAlarmAlarmData {
        val ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\nBEGIN:VEVENT\r\nUID:1\r\nDTSTAMP:20260101T000000Z\r\n" +
            "DTSTART:20260301T100000Z\r\nBEGIN:VALARM\r\n$body\r\nEND:VALARM\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
        val vAlarm: VAlarm = Biweekly.parse(ics).first().events.single().alarms.single()
        return VAlarmAlarmData(vAlarm, instant)
    }

    @Test
    fun triggersBecomeMinutesBeforeTheStart() {
        assertEquals(15, alarm("ACTION:DISPLAY\r\nTRIGGER:-PT15M").minutes())
        // related to the end of a one hour instance: 15 minutes before the end is 45 after the start
        assertEquals(-45, alarm("ACTION:DISPLAY\r\nTRIGGER;RELATED=END:-PT15M").minutes())
        // The absolute trigger at 09:50 UTC is ten minutes before the 10:00 UTC start, so minutes
        // gives 10.
        assertEquals(10, alarm("ACTION:DISPLAY\r\nTRIGGER;VALUE=DATE-TIME:20260301T095000Z").minutes())
    }

    @Test
    fun actionsMapToWhatTheDeviceDoes() {
        // Lower-case display still maps to ALERT, so the action is read regardless of case.
        assertEquals(AlarmData.Action.ALERT, alarm("ACTION:display\r\nTRIGGER:-PT5M").action())
        assertEquals(AlarmData.Action.EMAIL, alarm("ACTION:EMAIL\r\nTRIGGER:-PT5M").action())
        assertEquals(AlarmData.Action.UNSUPPORTED, alarm("ACTION:AUDIO\r\nTRIGGER:-PT5M").action())
        // same action and time, same alarm
        assertEquals(alarm("ACTION:DISPLAY\r\nTRIGGER:-PT5M").id(), alarm("ACTION:DISPLAY\r\nTRIGGER:-PT300S").id())
    }
}
