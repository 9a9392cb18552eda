/*
 * Writes the sync entities of one calendar instance into a biweekly VEVENT that belongs to a
 * shared ICalendar. putEntity dispatches on the entity's type and sets the matching VEVENT
 * properties; an instant in a named zone also registers a VTIMEZONE that vTimezone builds from
 * Java's zone rules. The alarm and attendee directories are edited through ReplacingEditor, which
 * buffers the entities put into it and rebuilds the VEVENT's list when it is committed. This
 * editor's own commit does nothing, so changes reach the resource only through the ICalendar that
 * holds the VEVENT.
 */
package com.meltarix.davsync.syncframework.caldav;

import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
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
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.time.LocalDateTime;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneOffsetTransitionRule;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import biweekly.Biweekly;
import biweekly.ICalendar;
import biweekly.component.DaylightSavingsTime;
import biweekly.component.Observance;
import biweekly.component.StandardTime;
import biweekly.component.VAlarm;
import biweekly.component.VEvent;
import biweekly.component.VTimezone;
import biweekly.io.TimezoneAssignment;
import biweekly.parameter.ParticipationStatus;
import biweekly.parameter.Related;
import biweekly.property.Action;
import biweekly.property.Attendee;
import biweekly.property.Classification;
import biweekly.property.Organizer;
import biweekly.property.Status;
import biweekly.property.Trigger;
import biweekly.util.DateTimeComponents;
import biweekly.util.Duration;
import biweekly.util.Frequency;
import biweekly.util.ICalDate;
import biweekly.util.Recurrence;
import biweekly.util.UtcOffset;

import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;


/**
 * A {@link TreeEditor} that writes the entities of an instance into its VEVENT of a calendar resource (the resource is
 * written by the editor of its event). The alarms and the attendees of the instance are replaced by those put into
 * their editors when these are committed.
 */
public final class VEventEditor implements TreeEditor<Instance>
{
    private final ICalendar iCalendar;
    private final VEvent vEvent;


    public VEventEditor(ICalendar iCalendar, VEvent vEvent)
    {
        this.iCalendar = iCalendar;
        this.vEvent = vEvent;
    }


    @Override
    public void delete()
    {
        // Deleting the instance removes its VEVENT from the calendar; the next write of the
        // calendar leaves it out.
        iCalendar.removeComponent(vEvent);
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("The entities of an instance are replaced, not deleted");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("The entities of an instance are replaced, not deleted");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        if (entity instanceof InstanceMetaData)
        {
            // an exception stored on the device may not carry the UID; it keeps that of its resource then
            if (!((InstanceMetaData) entity).uid().isEmpty())
            {
                vEvent.setUid(((InstanceMetaData) entity).uid());
            }
        }
        else if (entity instanceof SubjectData)
        {
            // An absent title or description is passed to the setter as null rather than as empty
            // text.
            vEvent.setSummary(new Backed<>(((SubjectData) entity).title(), (String) null).value());
            vEvent.setDescription(new Backed<>(((SubjectData) entity).description(), (String) null).value());
        }
        else if (entity instanceof LocationData)
        {
            vEvent.setLocation(new Backed<>(((LocationData) entity).location(), (String) null).value());
        }
        else if (entity instanceof InstantData)
        {
            putInstant((InstantData) entity);
        }
        else if (entity instanceof StatusData)
        {
            StatusData.Status status = ((StatusData) entity).status();
            // Any status other than TENTATIVE or CANCELLED is written as CONFIRMED.
            vEvent.setStatus(status == StatusData.Status.TENTATIVE ? Status.tentative() : status == StatusData.Status.CANCELLED ? Status.cancelled() : Status.confirmed());
        }
        else if (entity instanceof ClassificationData)
        {
            ClassificationData.Classification classification = ((ClassificationData) entity).classification();
            // DEFAULT writes no CLASS property; other values use their enum name, so PRIVATE
            // becomes CLASS:PRIVATE.
            vEvent.setClassification(classification == ClassificationData.Classification.DEFAULT ? null : new Classification(classification.name()));
        }
        else if (entity instanceof FreeBusyData)
        {
            // A busy instance is opaque, and a free one is written as TRANSPARENT.
            vEvent.setTransparency(!((FreeBusyData) entity).busy());
        }
        else if (entity instanceof SchedulingData)
        {
            String organizer = new Backed<>(((SchedulingData) entity).organizer(), (String) null).value();
            // The organizer text is used as the ORGANIZER email, with no common name.
            vEvent.setOrganizer(organizer == null ? null : new Organizer(null, organizer));
        }
        else
        {
            // Any other entity type is rejected, and the message names its id.
            throw new IllegalArgumentException(String.format("Unsupported entity %s", entity.id()));
        }
    }


    /**
     * DTSTART (a date, a UTC time or a time with the TZID of its zone) and DURATION, and the RRULE of a master.
     */
    private void putInstant(InstantData instant)
    {
        DateTime start = instant.dtStart();
        // An all-day start is built at midnight of its date in the device's default zone, and it
        // becomes an ICalDate without time so that it is written as a DATE value.
        if (start.isAllDay())
        {
            vEvent.setDateStart(new ICalDate(new Date(new DateTime(java.util.TimeZone.getDefault(), start.getYear(), start.getMonth(), start.getDayOfMonth(), 0, 0, 0)
                    .getTimestamp()), false));
        }
        else
        {
            // A timed start is written as an absolute instant with time. Floating and UTC starts
            // get no TZID assignment.
            vEvent.setDateStart(new Date(start.getTimestamp()), true);
            if (!start.isFloating() && !"UTC".equals(start.getTimeZone().getID()))
            {
                // The zone is assigned to this DTSTART property only, and it comes with a
                // VTIMEZONE built from the Java zone.
                iCalendar.getTimezoneInfo().setTimezone(vEvent.getDateStart(), new TimezoneAssignment(start.getTimeZone(), vTimezone(start.getTimeZone())));
            }
        }
        // DTEND is removed so that DURATION alone gives the length, since RFC 5545 forbids a
        // VEVENT having both.
        vEvent.setDateEnd((biweekly.property.DateEnd) null);
        // The duration passes through its RFC 5545 text form, for example "PT1H30M".
        vEvent.setDuration(Duration.parse(instant.duration().toString()));
        // The RRULE text is parsed by wrapping it in a minimal calendar and taking the first
        // event's rule. Without a rule, null is passed.
        vEvent.setRecurrenceRule(instant.recurrenceRule().isPresent()
                ? Biweekly.parse("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nRRULE:" + instant.recurrenceRule().value()
                + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n").first().getEvents().get(0).getRecurrenceRule()
                : null);
    }


    /**
     * The VTIMEZONE of the zone: an observance with a yearly RRULE for each of its current transition rules, else one
     * with its fixed offset.
     */
    private static VTimezone vTimezone(java.util.TimeZone timeZone)
    {
        // The TZID is the Java zone id, which is the same name the DTSTART assignment uses.
        VTimezone vTimezone = new VTimezone(timeZone.getID());
        ZoneRules rules = timeZone.toZoneId().getRules();
        // One observance is created for each recurring transition rule of the zone. Zones without
        // daylight saving time have no such rules.
        for (ZoneOffsetTransitionRule rule : rules.getTransitionRules())
        {
            // Each rule is made concrete for 1970 so that it has a real local start time and real
            // before and after offsets. DTSTART is the wall time before the change, for example
            // 02:00 for a change from +01:00 to +02:00.
            ZoneOffsetTransition transition = rule.createTransition(1970);
            LocalDateTime start = transition.getDateTimeBefore();
            // A rule that ends at the standard offset gives STANDARD, and any other rule gives
            // DAYLIGHT.
            Observance observance = rule.getOffsetAfter().equals(rule.getStandardOffset()) ? new StandardTime() : new DaylightSavingsTime();
            observance.setDateStart(new DateTimeComponents(start.getYear(), start.getMonthValue(), start.getDayOfMonth(), start.getHour(), start.getMinute(), start.getSecond(), false));
            // UtcOffset takes milliseconds, so the offset seconds are multiplied by 1000.
            observance.setTimezoneOffsetFrom(new UtcOffset(transition.getOffsetBefore().getTotalSeconds() * 1000L));
            observance.setTimezoneOffsetTo(new UtcOffset(transition.getOffsetAfter().getTotalSeconds() * 1000L));
            Recurrence.Builder recurrence = new Recurrence.Builder(Frequency.YEARLY).byMonth(rule.getMonth().getValue());
            // Java gives "last Sunday of March" as SUNDAY on or after day 25. The loop adds 26 to
            // 31, and the final byMonthDay adds 25, so the rule matches the Sunday among days 25
            // to 31.
            int day = rule.getDayOfMonthIndicator();
            if (rule.getDayOfWeek() != null)
            {
                // the weekday within the seven days from the indicated one (counted back from the month's end if negative)
                recurrence.byDay(biweekly.util.DayOfWeek.valueOf(rule.getDayOfWeek().name()));
                // The bound stops at day 31, so an indicator of 28 adds only 29, 30 and 31. A
                // negative indicator counts back from the month's end, so -1 adds -2 to -7.
                for (int i = 1; i < 7 && Math.abs(day + (day > 0 ? i : -i)) <= 31; i++)
                {
                    recurrence.byMonthDay(day > 0 ? day + i : day - i);
                }
            }
            observance.setRecurrenceRule(recurrence.byMonthDay(day).build());
            vTimezone.addComponent(observance);
        }
        // A zone with no recurring rules gets one STANDARD observance at its raw offset.
        // getRawOffset is already in milliseconds, so it needs no scaling here.
        if (rules.getTransitionRules().isEmpty())
        {
            StandardTime standard = new StandardTime();
            standard.setDateStart(new DateTimeComponents(1970, 1, 1, 0, 0, 0, false));
            standard.setTimezoneOffsetFrom(new UtcOffset(timeZone.getRawOffset()));
            standard.setTimezoneOffsetTo(new UtcOffset(timeZone.getRawOffset()));
            vTimezone.addStandardTime(standard);
        }
        return vTimezone;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        if (Alarms.ID.equals(id))
        {
            // On commit the VEVENT's VALARMs are cleared and rebuilt from the buffered alarms.
            return (TreeEditor<V>) new ReplacingEditor<Alarms, AlarmData>(Alarms.ID, AlarmData.class, alarms -> {
                vEvent.getAlarms().clear();
                for (AlarmData alarm : alarms)
                {
                    // Alarms with an unsupported action are not written back.
                    if (alarm.action() != AlarmData.Action.UNSUPPORTED)
                    {
                        // EMAIL stays EMAIL and every other supported action becomes DISPLAY. The
                        // trigger is negative and relative to the start, so 15 minutes gives
                        // -PT15M.
                        vEvent.addAlarm(new VAlarm(alarm.action() == AlarmData.Action.EMAIL ? Action.email() : Action.display(),
                                new Trigger(Duration.fromMillis(-alarm.minutes() * 60000L), Related.START)));
                        // The alarm takes the summary that is present at commit time, so
                        // SubjectData has to be put first if the alarm is to carry the title.
                        if (vEvent.getSummary() != null)
                        {
                            vEvent.getAlarms().get(vEvent.getAlarms().size() - 1).setDescription(vEvent.getSummary().getValue());
                        }
                    }
                }
            });
        }
        if (Attendees.ID.equals(id))
        {
            // On commit the VEVENT's attendees are cleared and rebuilt from the buffered
            // attendees.
            return (TreeEditor<V>) new ReplacingEditor<Attendees, AttendeeData>(Attendees.ID, AttendeeData.class, attendees -> {
                vEvent.getAttendees().clear();
                for (AttendeeData attendee : attendees)
                {
                    Attendee property = new Attendee(new Backed<>(attendee.name(), (String) null).value(), attendee.email());
                    // The participation enum name becomes a PARTSTAT value, so NEEDS_ACTION
                    // becomes "NEEDS-ACTION".
                    property.setParticipationStatus(ParticipationStatus.get(attendee.participation().name().replace('_', '-').toUpperCase(Locale.ENGLISH)));
                    vEvent.addAttendee(property);
                }
            });
        }
        // Only the alarm and attendee directories can be edited; any other id is rejected.
        throw new IllegalArgumentException(String.format("Unsupported id %s", id));
    }


    @Override
    public void commit(String version, OnCommitCallback<Instance> callback)
    {
        // the instance is written with its event
    }


    /**
     * An editor of a directory of the instance that collects the entities put into it and hands them, on commit, to a
     * procedure that replaces the directory's content by them.
     */
    private static final class ReplacingEditor<T, E> implements TreeEditor<T>
    {
        private final Id<T> id;
        private final Class<E> entityClass;
        private final org.dmfs.jems.procedure.Procedure<List<E>> replace;
        /**
         * The entities put into the editor since it was created, in the order they were put.
         */
        private final List<E> entities = new ArrayList<>();


        private ReplacingEditor(Id<T> id, Class<E> entityClass, org.dmfs.jems.procedure.Procedure<List<E>> replace)
        {
            this.id = id;
            this.entityClass = entityClass;
            this.replace = replace;
        }


        @Override
        public void delete()
        {
            // After delete, a commit hands over an empty list and so empties the directory.
            entities.clear();
        }


        @Override
        public <V> void deleteEntity(Id<V> id)
        {
            // E has no bound, so each entry is cast to Entity to compare its id.
            entities.removeIf(entity -> ((Entity<?>) entity).id().equals(id));
        }


        @Override
        public void deleteEntity(HashId id)
        {
            entities.removeIf(entity -> ((Entity<?>) entity).id().hashId().equals(id));
        }


        @Override
        public <V> void putEntity(Entity<V> entity)
        {
            // An entity of another class makes the cast throw ClassCastException.
            entities.add(entityClass.cast(entity));
        }


        @Override
        public <V> TreeEditor<V> subtreeEditor(Id<V> id)
        {
            throw new UnsupportedOperationException("No directories here");
        }


        @Override
        public void commit(String version, OnCommitCallback<T> callback) throws EditorException
        {
            // The VEVENT is changed before the callback runs. A failing callback is wrapped in an
            // EditorException, and a null callback is skipped.
            replace.process(entities);
            if (callback != null)
            {
                try
                {
                    callback.onCommit(id, version);
                }
                catch (Exception e)
                {
                    throw new EditorException("Commit failed", e);
                }
            }
        }
    }
}
