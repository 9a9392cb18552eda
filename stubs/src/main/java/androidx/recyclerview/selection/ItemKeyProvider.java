// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps between adapter positions and selection keys.
 */
public abstract class ItemKeyProvider<K> {

    /** Keys can be given for every item of the list. */
    public static final int SCOPE_MAPPED = 0;

    /** Keys can be given only for the items currently laid out. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    final boolean hasAccess(int scope) {
        return scope == mScope;
    }

    @Nullable
    public abstract K getKey(int position);

    /** @return the key's position, or RecyclerView.NO_POSITION when it is not in the list */
    public abstract int getPosition(@NonNull K key);
}
