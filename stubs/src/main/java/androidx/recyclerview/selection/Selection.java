// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** The keys currently selected, in selection order. */
public class Selection<K> implements Iterable<K> {
    final Set<K> keys = new LinkedHashSet<>();

    public boolean contains(K key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public @NonNull Iterator<K> iterator() {
        return keys.iterator();
    }
}
