/*
 * Turns one contacts provider data row into an optional sync entity by switching on the row's
 * mimetype column. Each present result is an anonymous entity that keeps the row snapshot and
 * reads its columns only when a getter is called, through the helpers s (raw text or null) and i
 * (parsed integer or a fallback). Kinds with several values per contact get their id from
 * TYPE.idOf(this), while single kinds use a fixed ID. Photo, group membership and event rows are
 * checked up front and may give no entity even though their mimetype is known.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

/**
 * Reads a contacts provider data row as the contact entity it holds. Rows of other kinds (and group memberships without
 * a group source id, or events other than the birthday) give no entity.
 */
public final class RowDataEntityFunction implements Function<RowDataSnapshot<ContactsContract.Data>, Optional<Entity<?>>>
{
    /**
     * Accepts a four-digit year or a lone "-" for an unknown year, then two-digit month and day,
     * with optional hyphens and anything after. Examples: "1985-03-07" gives 1985, 03, 07;
     * "--03-07" gives "-", 03, 07; "19850307T000000" gives 1985, 03, 07.
     */
    private final static Pattern DATE = Pattern.compile("(\\d{4}|-)-?(\\d{2})-?(\\d{2}).*");

    private final ContactsBackend backend;


    public RowDataEntityFunction(ContactsBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public Optional<Entity<?>> value(RowDataSnapshot<ContactsContract.Data> row)
    {
        // A row with no mimetype value cannot be classified, so it gives no entity.
        String mimeType = s(row, "mimetype");
        if (mimeType == null)
        {
            return Absent.absent();
        }
        switch (mimeType)
        {
            case "vnd.android.cursor.item/phone_v2":
                // The getters read the row on every call, so the entity holds on to the row
                // snapshot for as long as it is used.
                return new Present<>(new Phone()
                {
                    public Id<Phone> id() { return Phone.TYPE.idOf(this); }
                    // A missing number becomes "" rather than null, and the same nonNull rule
                    // applies to every other required text value below.
                    public String number() { return nonNull(s(row, "data1")); }
                    // A row without a data2 value counts as TYPE_OTHER.
                    public int getType() { return i(row, "data2", ContactsContract.CommonDataKinds.Phone.TYPE_OTHER); }
                });
            case "vnd.android.cursor.item/email_v2":
                return new Present<>(new Email()
                {
                    public Id<Email> id() { return Email.TYPE.idOf(this); }
                    public String address() { return nonNull(s(row, "data1")); }
                    public int getType() { return i(row, "data2", ContactsContract.CommonDataKinds.Email.TYPE_OTHER); }
                });
            case "vnd.android.cursor.item/postal-address_v2":
                return new Present<>(new Address()
                {
                    public Id<Address> id() { return Address.TYPE.idOf(this); }
                    // Address parts stay null when their columns are empty, unlike the required
                    // text fields of the other kinds.
                    public String street() { return s(row, "data4"); }
                    public String poBox() { return s(row, "data5"); }
                    public String city() { return s(row, "data7"); }
                    public String region() { return s(row, "data8"); }
                    public String postcode() { return s(row, "data9"); }
                    public String country() { return s(row, "data10"); }
                    public int getType() { return i(row, "data2", ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER); }
                });
            case "vnd.android.cursor.item/name":
                return new Present<>(new Name()
                {
                    public Id<Name> id() { return Name.ID; }
                    public String displayName() { return s(row, "data1"); }
                    public String givenName() { return s(row, "data2"); }
                    public String familyName() { return s(row, "data3"); }
                    public String middleName() { return s(row, "data5"); }
                    public String prefix() { return s(row, "data4"); }
                    public String suffix() { return s(row, "data6"); }
                });
            case "vnd.android.cursor.item/nickname":
                return new Present<>(new Nickname()
                {
                    public Id<Nickname> id() { return Nickname.ID; }
                    public String nickname() { return nonNull(s(row, "data1")); }
                });
            case "vnd.android.cursor.item/organization":
                return new Present<>(new Organization()
                {
                    public Id<Organization> id() { return Organization.ID; }
                    public String company() { return s(row, "data1"); }
                    public String department() { return s(row, "data5"); }
                    public String title() { return s(row, "data4"); }
                });
            case "vnd.android.cursor.item/im":
                return new Present<>(new Im()
                {
                    public Id<Im> id() { return Im.TYPE.idOf(this); }
                    public String protocol() { return imProtocol(row); }
                    public String handle() { return nonNull(s(row, "data1")); }
                    public String label() { return nonNull(s(row, "data3")); }
                });
            case "vnd.android.cursor.item/note":
                return new Present<>(new Note()
                {
                    public Id<Note> id() { return Note.TYPE.idOf(this); }
                    public String note() { return nonNull(s(row, "data1")); }
                });
            case "vnd.android.cursor.item/website":
                return new Present<>(new Url()
                {
                    public Id<Url> id() { return Url.TYPE.idOf(this); }
                    public String url() { return nonNull(s(row, "data1")); }
                });
            case "vnd.android.cursor.item/photo":
                // The photo entity exists only if data15 holds bytes, and photoData reads that
                // column again on each call.
                return row.byteData("data15").isPresent()
                        ? new Present<>(new Photo()
                {
                    public Id<Photo> id() { return Photo.ID; }
                    public byte[] photoData() { return row.byteData("data15").value(); }
                })
                        : Absent.absent();
            case "vnd.android.cursor.item/group_membership":
                // The group source id is read once, here, because it decides whether there is an
                // entity at all; memberships of groups without a source id are left out.
                String group = s(row, "group_sourceid");
                return group == null ? Absent.absent() : new Present<>(new GroupMembership()
                {
                    public Id<GroupMembership> id() { return GroupMembership.TYPE.idOf(this); }
                    public String groupName() { return group; }
                });
            case "vnd.android.cursor.item/contact_event":
                // A missing data1 becomes "", which does not match DATE, so such an event gives no
                // entity.
                Matcher date = DATE.matcher(nonNull(s(row, "data1")));
                // A missing type reads as 0, which is not TYPE_BIRTHDAY. The || reaches
                // date.matches() only for birthday rows, and only those go on, so the matcher
                // groups used by the Birthday are always filled.
                if (i(row, "data2", 0) != ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY || !date.matches())
                {
                    return Absent.absent();
                }
                return new Present<>(new Birthday()
                {
                    public Id<Birthday> id() { return Birthday.ID; }
                    // Example: "--12-24" gives an absent year, month 12 and day 24, and
                    // "1990-12-24" gives year 1990.
                    public Optional<Integer> year() { return "-".equals(date.group(1)) ? Absent.absent() : new Present<>(Integer.parseInt(date.group(1))); }
                    public int month() { return Integer.parseInt(date.group(2)); }
                    public int day() { return Integer.parseInt(date.group(3)); }
                });
            default:
                return Absent.absent();
        }
    }


    private static String s(RowDataSnapshot<ContactsContract.Data> row, String column)
    {
        // The column value unchanged, or null when the snapshot has no value for it.
        return new Backed<>(row.data(column, v -> v), (String) null).value();
    }


    private static int i(RowDataSnapshot<ContactsContract.Data> row, String column, int fallback)
    {
        // The value goes through Integer.parseInt; the fallback is used when the column has no
        // value.
        return new Backed<>(row.data(column, Integer::parseInt), fallback).value();
    }


    private static String nonNull(String s)
    {
        return s == null ? "" : s;
    }


    /**
     * The IM protocol as the vCard IMPP scheme: the custom protocol (data6) if set (protocol -1), else the name of
     * Android's protocol code.
     */
    private static String imProtocol(RowDataSnapshot<ContactsContract.Data> row)
    {
        // A row without data5 is treated as having a custom protocol.
        int protocol = i(row, "data5", ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM);
        if (protocol == ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM)
        {
            // Locale.ROOT keeps the lower-casing independent of the device locale, so names such
            // as "ICQ" always become "icq".
            return nonNull(s(row, "data6")).toLowerCase(java.util.Locale.ROOT);
        }
        // Indexed by Android's protocol code from PROTOCOL_AIM (0) to PROTOCOL_NETMEETING (8):
        // protocol 3 gives "skype", and any other code gives "x-unknown".
        String[] names = { "aim", "msn", "ymsgr", "skype", "qq", "gtalk", "icq", "xmpp", "netmeeting" };
        return protocol >= 0 && protocol < names.length ? names[protocol] : "x-unknown";
    }
}
