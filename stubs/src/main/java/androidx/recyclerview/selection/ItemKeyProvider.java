// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Maps adapter positions to stable selection keys and back. */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    /** @param scope SCOPE_MAPPED (every key known) or SCOPE_CACHED (keys of bound rows only) */
    protected ItemKeyProvider(int scope) {
    }

    public abstract @Nullable K getKey(int position);

    public abstract int getPosition(@NonNull K key);
}
