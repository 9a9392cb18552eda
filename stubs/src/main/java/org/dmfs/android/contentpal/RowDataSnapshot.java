// Stand-in for org.dmfs.android:contentpal, not served by any registry here. Only the members the app calls.
package org.dmfs.android.contentpal;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;


/**
 * The values of a row as they were read.
 */
public interface RowDataSnapshot<T>
{
    /**
     * The value of the given column, converted; absent if the column is null or was not read.
     */
    <V> Optional<V> data(String key, Function<? super String, ? extends V> converter);

    /**
     * The binary value of the given column; absent if null or not read.
     */
    Optional<byte[]> byteData(String key);
}
