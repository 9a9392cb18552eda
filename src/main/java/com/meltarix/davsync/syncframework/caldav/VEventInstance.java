/*
 * Reads one VEVENT of a parsed ICalendar as sync data. Each entity is an anonymous view whose
 * getters read the VEVENT when they are called, so later changes to the VEVENT show through. The
 * ICalendar is kept to look up the TZID assigned to DTSTART. alarms() and attendees() build fresh
 * lists on each call, leaving out VALARMs without an ACTION and attendees without an email.
 */
package com.meltarix.davsync.syncframework.caldav;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import biweekly.ICalVersion;
import biweekly.ICalendar;
import biweekly.component.VAlarm;
import biweekly.component.VEvent;
import biweekly.io.TimezoneAssignment;
import biweekly.io.TimezoneInfo;
import biweekly.io.WriteContext;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.parameter.ParticipationStatus;
import biweekly.property.Attendee;
import biweekly.property.ICalProperty;
import biweekly.property.ValuedProperty;
import biweekly.util.ICalDate;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;


/**
 * One VEVENT of a calendar resource read as an instance: its id (the RECURRENCE-ID of an exception), its scalar
 * entities, its alarms and its attendees. Times keep the time zone the resource gives them (UTC if it names none).
 */
public final class VEventInstance
{
    private final ICalendar iCalendar;
    private final VEvent vEvent;


    public VEventInstance(ICalendar iCalendar, VEvent vEvent)
    {
        this.iCalendar = iCalendar;
        this.vEvent = vEvent;
    }


    public Id<Instance> id()
    {
        // No RECURRENCE-ID, or one without a value, marks the master. Otherwise the id is the
        // recurrence instant in epoch milliseconds.
        return vEvent.getRecurrenceId() == null || vEvent.getRecurrenceId().getValue() == null
                ? new InstanceId(InstanceId.MASTER)
                : new InstanceId(vEvent.getRecurrenceId().getValue().getTime());
    }


    /**
     * The scalar entities of the instance.
     */
    public Iterable<Entity<?>> entities()
    {
        // The eight scalar entities, always in this order.
        return Arrays.asList(meta(), subject(), instant(), location(), status(), classification(), freeBusy(), scheduling());
    }


    public List<AlarmData> alarms()
    {
        List<AlarmData> alarms = new ArrayList<>();
        for (VAlarm alarm : vEvent.getAlarms())
        {
            if (alarm.getAction() != null)
            {
                // Each alarm receives this instance's InstantData together with its VALARM.
                alarms.add(new VAlarmAlarmData(alarm, instant()));
            }
        }
        return alarms;
    }


    public List<AttendeeData> attendees()
    {
        List<AttendeeData> attendees = new ArrayList<>();
        for (Attendee attendee : vEvent.getAttendees())
        {
            // Attendees without an email are left out, so email() never returns null.
            if (attendee.getEmail() != null)
            {
                attendees.add(new AttendeeData()
                {
                    @Override
                    public String email()
                    {
                        return attendee.getEmail();
                    }


                    @Override
                    public Optional<String> name()
                    {
                        // An attendee without a CN has an absent name.
                        return new NullSafe<>(attendee.getCommonName());
                    }


                    @Override
                    public Participation participation()
                    {
                        ParticipationStatus status = attendee.getParticipationStatus();
                        if (ParticipationStatus.ACCEPTED.equals(status))
                        {
                            return Participation.ACCEPTED;
                        }
                        if (ParticipationStatus.DECLINED.equals(status))
                        {
                            return Participation.DECLINED;
                        }
                        // Any other PARTSTAT, including none, reads as NEEDS_ACTION.
                        return ParticipationStatus.TENTATIVE.equals(status) ? Participation.TENTATIVE : Participation.NEEDS_ACTION;
                    }


                    @Override
                    public Id<AttendeeData> id()
                    {
                        return TYPE.idOf(this);
                    }
                });
            }
        }
        return attendees;
    }


    private static Optional<String> text(ValuedProperty<String> property)
    {
        // A missing property and a property without a value both give an absent value.
        return property == null ? Absent.absent() : new NullSafe<>(property.getValue());
    }


    private InstanceMetaData meta()
    {
        return new InstanceMetaData()
        {
            @Override
            public String uid()
            {
                // A missing UID reads as "", which VEventEditor takes as "keep the resource's
                // UID".
                return vEvent.getUid() == null ? "" : vEvent.getUid().getValue();
            }


            @Override
            public Id<InstanceMetaData> id()
            {
                return ID;
            }
        };
    }


    private SubjectData subject()
    {
        return new SubjectData()
        {
            @Override
            public Optional<String> title()
            {
                return text(vEvent.getSummary());
            }


            @Override
            public Optional<String> description()
            {
                return text(vEvent.getDescription());
            }


            @Override
            public Id<SubjectData> id()
            {
                return ID;
            }
        };
    }


    private LocationData location()
    {
        return new LocationData()
        {
            @Override
            public Optional<String> location()
            {
                return text(vEvent.getLocation());
            }


            @Override
            public Id<LocationData> id()
            {
                return ID;
            }
        };
    }


    /**
     * DTSTART (a date for an all-day event), the DURATION, else the time to DTEND (else none) and the RRULE.
     */
    InstantData instant()
    {
        return new InstantData()
        {
            @Override
            public DateTime dtStart()
            {
                ICalDate start = vEvent.getDateStart().getValue();
                if (!start.hasTime())
                {
                    // ICalDate components count months from 1, while this DateTime counts them
                    // from 0, so March is passed as 2.
                    return new DateTime(start.getRawComponents().getYear(), start.getRawComponents().getMonth() - 1, start.getRawComponents().getDate());
                }
                // The start instant is shown in the zone assigned to DTSTART.
                return new DateTime(timeZone(vEvent.getDateStart()), start.getTime());
            }


            @Override
            public Duration duration()
            {
                // DURATION wins over DTEND. If neither is present, the duration is zero.
                if (vEvent.getDuration() != null && vEvent.getDuration().getValue() != null)
                {
                    return Duration.parse(vEvent.getDuration().getValue().toString());
                }
                long millis = vEvent.getDateEnd() == null || vEvent.getDateEnd().getValue() == null
                        ? 0
                        : vEvent.getDateEnd().getValue().getTime() - vEvent.getDateStart().getValue().getTime();
                if (!vEvent.getDateStart().getValue().hasTime())
                {
                    // All-day spans are rounded to whole days, so a 25-hour span across a daylight
                    // saving time change (90000000 ms, about 1.04 days) counts as one day.
                    millis = Math.round(millis / 86400000.0) * 86400000L;
                }
                // The milliseconds are split into whole days and the remaining seconds. Example:
                // 5400000 ms gives 0 days and 5400 seconds.
                return new Duration(1, (int) (millis / 86400000L), (int) (millis % 86400000L / 1000));
            }


            @Override
            public Optional<String> recurrenceRule()
            {
                if (vEvent.getRecurrenceRule() == null)
                {
                    return Absent.absent();
                }
                // The rule is written back as RRULE value text without the property name. That is
                // the form VEventEditor wraps and parses again.
                return new Present<>(new RecurrenceRuleScribe().writeText(vEvent.getRecurrenceRule(),
                        new WriteContext(ICalVersion.V2_0, new TimezoneInfo(), null)));
            }


            @Override
            public Id<InstantData> id()
            {
                return ID;
            }
        };
    }


    private TimeZone timeZone(ICalProperty property)
    {
        TimezoneAssignment assignment = iCalendar.getTimezoneInfo().getTimezone(property);
        // A property with no TZID assignment is read as UTC.
        return assignment == null ? TimeZone.getTimeZone("UTC") : assignment.getTimeZone();
    }


    private StatusData status()
    {
        return new StatusData()
        {
            @Override
            public Status status()
            {
                // No STATUS reads as CONFIRMED, and so does any value that is neither tentative
                // nor cancelled.
                if (vEvent.getStatus() == null)
                {
                    return Status.CONFIRMED;
                }
                if (vEvent.getStatus().isTentative())
                {
                    return Status.TENTATIVE;
                }
                return vEvent.getStatus().isCancelled() ? Status.CANCELLED : Status.CONFIRMED;
            }


            @Override
            public Id<StatusData> id()
            {
                return ID;
            }
        };
    }


    private ClassificationData classification()
    {
        return new ClassificationData()
        {
            @Override
            public Classification classification()
            {
                // No CLASS reads as DEFAULT, which VEventEditor writes back as no CLASS. The
                // comparison ignores case.
                if (vEvent.getClassification() == null || vEvent.getClassification().getValue() == null)
                {
                    return Classification.DEFAULT;
                }
                switch (vEvent.getClassification().getValue().toUpperCase(Locale.ENGLISH))
                {
                    case "PUBLIC":
                        return Classification.PUBLIC;
                    case "CONFIDENTIAL":
                        return Classification.CONFIDENTIAL;
                    default:
                        // RFC 5545: an unknown class is to be taken as PRIVATE
                        return Classification.PRIVATE;
                }
            }


            @Override
            public Id<ClassificationData> id()
            {
                return ID;
            }
        };
    }


    private FreeBusyData freeBusy()
    {
        return new FreeBusyData()
        {
            @Override
            public boolean busy()
            {
                // An instance is busy unless TRANSP is TRANSPARENT, the reverse of what
                // VEventEditor writes.
                return vEvent.getTransparency() == null || !vEvent.getTransparency().isTransparent();
            }


            @Override
            public Id<FreeBusyData> id()
            {
                return ID;
            }
        };
    }


    private SchedulingData scheduling()
    {
        return new SchedulingData()
        {
            @Override
            public Optional<String> organizer()
            {
                // Only the organizer's email is read, so an ORGANIZER without an email gives an
                // absent value.
                return vEvent.getOrganizer() == null ? Absent.absent() : new NullSafe<>(vEvent.getOrganizer().getEmail());
            }


            @Override
            public Id<SchedulingData> id()
            {
                return ID;
            }
        };
    }
}
