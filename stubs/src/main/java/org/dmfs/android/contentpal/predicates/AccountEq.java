// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal.predicates;

import android.accounts.Account;

import org.dmfs.android.contentpal.Predicate;

import java.util.Arrays;


/**
 * Matches rows of the given account (columns account_name and account_type).
 */
public final class AccountEq<T> implements Predicate<T>
{
    private final Account account;


    public AccountEq(Account account)
    {
        this.account = account;
    }


    @Override
    public CharSequence selection()
    {
        return "account_name = ? and account_type = ?";
    }


    @Override
    public Iterable<String> arguments()
    {
        return Arrays.asList(account.name, account.type);
    }
}
