package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;

import ezvcard.VCard;
import ezvcard.util.PartialDate;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which sets the birthday of a {@link VCard}; without a year it is written as a partial date (--MMDD).
 */
public final class PutBirthday implements Procedure<VCard>
{
    private final Birthday birthday;


    public PutBirthday(Birthday birthday)
    {
        this.birthday = birthday;
    }


    @Override
    public void process(VCard vcard)
    {
        if (birthday.year().isPresent())
        {
            vcard.setBirthday(new ezvcard.property.Birthday(
                    PartialDate.builder().year(birthday.year().value()).month(birthday.month()).date(birthday.day()).build()));
        }
        else
        {
            vcard.setBirthday(new ezvcard.property.Birthday(PartialDate.builder().month(birthday.month()).date(birthday.day()).build()));
        }
    }
}
