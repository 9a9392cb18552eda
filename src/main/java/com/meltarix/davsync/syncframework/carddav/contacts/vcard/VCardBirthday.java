/*
 * Exposes a vCard BDAY property as a Birthday. It keeps the partial date and the full date as
 * optionals, and each field accessor uses the partial date first, falling back to the full date.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.util.PartialDate;

import java.util.TimeZone;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.FirstPresent;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.rfc5545.DateTime;

/**
 * An {@link Birthday} implementation backed by a {@link ezvcard.property.Birthday}.
 */
public final class VCardBirthday implements Birthday
{
    private final Optional<PartialDate> partialDate;
    private final Optional<DateTime> fullDate;


    public VCardBirthday(ezvcard.property.Birthday birthday)
    {
        // Absent when the property has no partial date.
        this.partialDate = new NullSafe<>(birthday.getPartialDate());
        // Turns the full date into a DateTime at the start of that day in the system default zone,
        // absent when the property has no date.
        this.fullDate = new Mapped<>(d -> new DateTime(TimeZone.getDefault(), java.time.LocalDate.from(d).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()), new NullSafe<>(birthday.getDate()));
    }


    @Override
    public Id<Birthday> id()
    {
        return Birthday.TYPE.idOf(this);
    }


    @Override
    public Optional<Integer> year()
    {
        // The year stays optional: a partial date may carry no year, and the result is absent if
        // neither source has one.
        return new FirstPresent<>(
                new MapCollapsed<>(p -> new NullSafe<>(p.getYear()), partialDate),
                new Mapped<>(DateTime::getYear, fullDate));
    }


    @Override
    public int month()
    {
        // DateTime months are zero-based, hence the +1: January gives 0, returned as 1. Calling
        // value() requires one of the two sources to supply a month.
        return new FirstPresent<>(
                new MapCollapsed<>(p -> new NullSafe<>(p.getMonth()), partialDate),
                new Mapped<>(i -> i + 1, new Mapped<>(DateTime::getMonth, fullDate))).value();
    }


    @Override
    public int day()
    {
        // The partial date's getDate is its day of month, matching getDayOfMonth from the full
        // date.
        return new FirstPresent<>(
                new MapCollapsed<>(p -> new NullSafe<>(p.getDate()), partialDate),
                new Mapped<>(DateTime::getDayOfMonth, fullDate)).value();
    }
}
