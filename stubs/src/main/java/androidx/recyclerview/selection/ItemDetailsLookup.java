// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the list item under a touch event.
 */
public abstract class ItemDetailsLookup<K> {

    /** @return the item under the event, or null when there is none */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /**
     * Position and selection key of one list item.
     */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
