// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.tables;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.views.BaseView;


/**
 * A {@link Table} restricted to the rows of one account; new rows get that account.
 */
public final class AccountScoped<T> implements Table<T>
{
    private final Account account;
    private final Table<T> delegate;


    public AccountScoped(Account account, Table<T> delegate)
    {
        this.account = account;
        this.delegate = delegate;
    }


    @Override
    public Uri uri()
    {
        return delegate.uri();
    }


    @Override
    public Predicate<? super T> scoped(Predicate<? super T> predicate)
    {
        return delegate.scoped(new AllOf<T>(new AccountEq<T>(account), predicate));
    }


    @Override
    public void addDefaults(ContentValues values)
    {
        delegate.addDefaults(values);
        values.put("account_name", account.name);
        values.put("account_type", account.type);
    }


    @Override
    public View<T> view(ContentProviderClient client)
    {
        return new BaseView<>(client, this);
    }
}
