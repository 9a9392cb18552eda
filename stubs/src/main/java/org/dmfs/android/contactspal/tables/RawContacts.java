// Stand-in for org.dmfs.android:contactspal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contactspal.tables;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.BaseView;


/**
 * The raw contacts table of the contacts provider.
 */
public final class RawContacts implements Table<ContactsContract.RawContacts>
{
    @Override
    public Uri uri()
    {
        return ContactsContract.RawContacts.CONTENT_URI;
    }


    @Override
    public Predicate<? super ContactsContract.RawContacts> scoped(Predicate<? super ContactsContract.RawContacts> predicate)
    {
        return predicate;
    }


    @Override
    public void addDefaults(ContentValues values)
    {
    }


    @Override
    public View<ContactsContract.RawContacts> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
