// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Finds the item under a touch event. */
public abstract class ItemDetailsLookup<K> {

    public abstract @Nullable ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract @Nullable K getSelectionKey();

        public boolean hasSelectionKey() {
            return getSelectionKey() != null;
        }
    }
}
