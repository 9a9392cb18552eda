/*
 * Snapshots every source id from the contacts view into the sync state under
 * CardDavSource.SOURCE_IDS, the list that RestoreSourceIdsProcedure later diffs against. It does
 * nothing unless Build.MANUFACTURER matches the checked string.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import android.os.Build;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncservice.carddav.CardDavSource;

import java.util.ArrayList;

import org.dmfs.android.contentpal.View;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.elementary.Collected;

import timber.log.Timber;

/**
 * A procedure that stores all source IDs found in the {@code rawContactsView} into the sync state.
 */
public final class SaveSourceIdsProcedure implements Procedure<SyncState>
{
    private final View<RawContacts> rawContactsView;


    public SaveSourceIdsProcedure(View<RawContacts> rawContactsView)
    {
        this.rawContactsView = rawContactsView;
    }


    @Override
    public void process(SyncState syncState)
    {
        try
        {
            // Other devices skip the work and leave any stored list unchanged.
            if (!"Samsung".equalsIgnoreCase(Build.MANUFACTURER))
            {
                return;
            }

            long time = System.currentTimeMillis();
            // The ids are gathered into a new ArrayList and stored under the same key each time.
            syncState.set(CardDavSource.SOURCE_IDS, new Collected<>(
                    ArrayList<String>::new,
                    new ExistingSourceIds(rawContactsView)).value());
            Timber.i("Stored sources in %d millis", System.currentTimeMillis() - time);
        }
        catch (Exception e)
        {
            // Any failure, including one while reading the view, is logged and not rethrown, so
            // the caller carries on without an updated list.
            Timber.e(e, "Not storing contact sources");
        }

    }
}
