// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Writes the selected keys into a Bundle and reads them back. */
public abstract class StorageStrategy<K> {

    /**
     * Keys are stored under one entry with no key type beside them; the library also stores the
     * key type, and its asSelection returns null when that type differs.
     */
    abstract @NonNull Bundle asBundle(@NonNull Set<K> keys);

    abstract @Nullable Set<K> asSelection(@NonNull Bundle state);

    public static @NonNull StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            @NonNull Bundle asBundle(@NonNull Set<Long> keys) {
                long[] values = new long[keys.size()];
                int i = 0;
                for (Long key : keys) values[i++] = key;
                Bundle bundle = new Bundle();
                bundle.putLongArray(KEYS, values);
                return bundle;
            }

            @Override
            @Nullable Set<Long> asSelection(@NonNull Bundle state) {
                long[] values = state.getLongArray(KEYS);
                if (values == null) return null;
                Set<Long> keys = new LinkedHashSet<>();
                for (long value : values) keys.add(value);
                return keys;
            }
        };
    }

    public static @NonNull StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
            @Override
            @NonNull Bundle asBundle(@NonNull Set<String> keys) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(KEYS, new ArrayList<>(keys));
                return bundle;
            }

            @Override
            @Nullable Set<String> asSelection(@NonNull Bundle state) {
                ArrayList<String> values = state.getStringArrayList(KEYS);
                return values == null ? null : new LinkedHashSet<>(values);
            }
        };
    }

    private static final String KEYS = "selected_keys";
}
