package com.meltarix.davsync.syncframework.defaults;

import java.util.Collections;

import org.dmfs.android.contentpal.Predicate;


/**
 * Matches the rows marked as deleted (column {@code deleted} is 1), in any table of the calendar and contacts providers.
 */
public final class IsDeleted implements Predicate<Object>
{
    @Override
    public CharSequence selection()
    {
        return "deleted = 1";
    }


    @Override
    public Iterable<String> arguments()
    {
        return Collections.emptyList();
    }
}
