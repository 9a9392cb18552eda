// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;


/**
 * A table of a content provider. The type parameter is the contract class of the table.
 */
public interface Table<T>
{
    /**
     * The Uri through which rows of this table are inserted, updated, deleted and queried.
     */
    Uri uri();

    /**
     * Restricts the given predicate to the rows this table (or its decorators) covers.
     */
    Predicate<? super T> scoped(Predicate<? super T> predicate);

    /**
     * Adds the values every new row of this table carries.
     */
    void addDefaults(ContentValues values);

    /**
     * A {@link View} of this table through the given client.
     */
    View<T> view(ContentProviderClient client);
}
