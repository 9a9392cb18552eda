/*
 * Turns each kind of contact entity into the values of its contacts provider data row: the
 * mimetype and the typed data columns. The first instanceof check that matches picks the branch
 * and fills an ordered map through put. The returned RowData copies that map into each builder it
 * is given. An entity of no listed kind throws.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;

import android.provider.ContactsContract;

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

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.jems.function.Function;

/**
 * The values of the contacts provider data row that holds a contact entity (mimetype and data columns). The reverse of
 * {@link RowDataEntityFunction}.
 */
public final class EntityRowDataFunction implements Function<Entity<?>, RowData<ContactsContract.Data>>
{
    /**
     * The one shared instance; it holds no state besides the static protocol table.
     */
    public final static EntityRowDataFunction INSTANCE = new EntityRowDataFunction();

    /**
     * A protocol's position in this list is stored as the IM protocol number, so the order must
     * match the provider's constants. For example, aim is 0, skype is 3 and netmeeting is 8.
     */
    private final static String[] IM_PROTOCOLS = { "aim", "msn", "ymsgr", "skype", "qq", "gtalk", "icq", "xmpp", "netmeeting" };


    private EntityRowDataFunction()
    {
    }


    @Override
    public RowData<ContactsContract.Data> value(Entity<?> entity)
    {
        // All values are read from the entity here, when value() is called, not later when the
        // builder is filled. A LinkedHashMap keeps them in the order they are put.
        Map<String, Object> values = new LinkedHashMap<>();
        // Only the first matching type is used. An entity that implements two of these interfaces
        // gets the branch listed first.
        if (entity instanceof Phone)
        {
            Phone phone = (Phone) entity;
            put(values, "vnd.android.cursor.item/phone_v2", "data1", phone.number(), "data2", phone.getType());
        }
        else if (entity instanceof Email)
        {
            Email email = (Email) entity;
            put(values, "vnd.android.cursor.item/email_v2", "data1", email.address(), "data2", email.getType());
        }
        else if (entity instanceof Address)
        {
            Address a = (Address) entity;
            put(values, "vnd.android.cursor.item/postal-address_v2", "data2", a.getType(), "data4", a.street(), "data5", a.poBox(), "data7", a.city(),
                    "data8", a.region(), "data9", a.postcode(), "data10", a.country());
        }
        else if (entity instanceof Name)
        {
            Name n = (Name) entity;
            put(values, "vnd.android.cursor.item/name", "data1", n.displayName(), "data2", n.givenName(), "data3", n.familyName(), "data4", n.prefix(),
                    "data5", n.middleName(), "data6", n.suffix());
        }
        else if (entity instanceof Nickname)
        {
            put(values, "vnd.android.cursor.item/nickname", "data1", ((Nickname) entity).nickname());
        }
        else if (entity instanceof Organization)
        {
            Organization o = (Organization) entity;
            put(values, "vnd.android.cursor.item/organization", "data1", o.company(), "data4", o.title(), "data5", o.department());
        }
        else if (entity instanceof Im)
        {
            Im im = (Im) entity;
            // The lookup is case-insensitive through ROOT lower-casing. For example, "Skype" gives
            // 3. A name not in the list gives -1, which equals PROTOCOL_CUSTOM.
            int protocol = Arrays.asList(IM_PROTOCOLS).indexOf(im.protocol().toLowerCase(Locale.ROOT));
            // data6 keeps the original protocol name only for a custom protocol, and is null
            // otherwise. For example, "Matrix" stores data5 -1 and data6 "Matrix".
            put(values, "vnd.android.cursor.item/im", "data1", im.handle(), "data3", im.label(), "data5", protocol,
                    "data6", protocol == ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM ? im.protocol() : null);
        }
        else if (entity instanceof Note)
        {
            put(values, "vnd.android.cursor.item/note", "data1", ((Note) entity).note());
        }
        else if (entity instanceof Url)
        {
            put(values, "vnd.android.cursor.item/website", "data1", ((Url) entity).url());
        }
        else if (entity instanceof Photo)
        {
            // The photo is stored as the binary value of data15.
            put(values, "vnd.android.cursor.item/photo", "data15", ((Photo) entity).photoData());
        }
        else if (entity instanceof GroupMembership)
        {
            // the provider finds (or creates) the account's group with this source id
            put(values, "vnd.android.cursor.item/group_membership", "group_sourceid", ((GroupMembership) entity).groupName());
        }
        else if (entity instanceof Birthday)
        {
            Birthday b = (Birthday) entity;
            // With a year, the date is full, so year 1990, month 4, day 7 gives "1990-04-07".
            // Without a year it becomes "--04-07".
            String date = b.year().isPresent()
                    ? String.format(Locale.ROOT, "%04d-%02d-%02d", b.year().value(), b.month(), b.day())
                    : String.format(Locale.ROOT, "--%02d-%02d", b.month(), b.day());
            put(values, "vnd.android.cursor.item/contact_event", "data1", date, "data2", ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
        }
        else
        {
            // Any other entity type stops the whole conversion with an IllegalArgumentException
            // that names the id's type.
            throw new IllegalArgumentException(String.format("Unknown entity type %s", entity.id().type()));
        }
        // The transaction context is unused. Each call writes the same map, so the RowData can be
        // applied more than once.
        return (transactionContext, builder) -> {
            for (Map.Entry<String, Object> value : values.entrySet())
            {
                builder.withValue(value.getKey(), value.getValue());
            }
            return builder;
        };
    }


    /**
     * Takes column/value pairs after the mimetype. An odd count would fail on i + 1, and a
     * non-String column name would fail the cast. Null values are kept and written, which clears
     * the column.
     */
    private static void put(Map<String, Object> values, String mimeType, Object... columnsAndValues)
    {
        values.put("mimetype", mimeType);
        for (int i = 0; i < columnsAndValues.length; i += 2)
        {
            values.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
    }
}
