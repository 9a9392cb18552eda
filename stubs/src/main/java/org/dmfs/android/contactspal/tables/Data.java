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
 * The data table of the contacts provider.
 */
public final class Data implements Table<ContactsContract.Data>
{
    @Override
    public Uri uri()
    {
        return ContactsContract.Data.CONTENT_URI;
    }


    @Override
    public Predicate<? super ContactsContract.Data> scoped(Predicate<? super ContactsContract.Data> predicate)
    {
        return predicate;
    }


    @Override
    public void addDefaults(ContentValues values)
    {
    }


    @Override
    public View<ContactsContract.Data> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
