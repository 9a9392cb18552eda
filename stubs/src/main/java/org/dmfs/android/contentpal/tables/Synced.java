// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.tables;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.BaseView;


/**
 * A {@link Table} accessed as the sync adapter of an account (caller_is_syncadapter and the account in the Uri), so the
 * provider neither marks changes dirty nor keeps deleted rows.
 */
public final class Synced<T> implements Table<T>
{
    private final Account account;
    private final Table<T> delegate;


    public Synced(Account account, Table<T> delegate)
    {
        this.account = account;
        this.delegate = delegate;
    }


    @Override
    public Uri uri()
    {
        return delegate.uri().buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", account.name)
                .appendQueryParameter("account_type", account.type)
                .build();
    }


    @Override
    public Predicate<? super T> scoped(Predicate<? super T> predicate)
    {
        return delegate.scoped(predicate);
    }


    @Override
    public void addDefaults(ContentValues values)
    {
        delegate.addDefaults(values);
    }


    @Override
    public View<T> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
