// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Holds the selected keys of a RecyclerView and tells observers when they change. */
public abstract class SelectionTracker<K> {

    public abstract boolean hasSelection();

    public abstract @NonNull Selection<K> getSelection();

    public abstract boolean isSelected(@Nullable K key);

    public abstract boolean select(@NonNull K key);

    public abstract boolean deselect(@NonNull K key);

    public abstract boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected);

    public abstract boolean clearSelection();

    public abstract void addObserver(@NonNull SelectionObserver<K> observer);

    public abstract void onSaveInstanceState(@NonNull Bundle state);

    public abstract void onRestoreInstanceState(@Nullable Bundle state);

    /** Told about every change of the selection. */
    public abstract static class SelectionObserver<K> {
        /**
         * The library's observer also has onSelectionRefresh, which this stub lacks and never
         * calls.
         */
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    /** Decides whether a key or position may change its selected state. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Builds a tracker for one RecyclerView: long press starts a selection, taps then toggle items. */
    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private OperationMonitor monitor = new OperationMonitor();
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            if (recyclerView.getAdapter() == null) {
                throw new IllegalArgumentException("The RecyclerView needs its adapter before the tracker is built");
            }
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public @NonNull Builder<K> withOperationMonitor(@NonNull OperationMonitor monitor) {
            this.monitor = monitor;
            return this;
        }

        public @NonNull Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /**
         * Only long press and tap are wired here: there is no drag, band or mouse selection, and
         * the key provider is kept but never read, whereas the library's build also registers an
         * adapter observer so that keys of removed items leave the selection.
         */
        public @NonNull SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(selectionId, predicate, storage);
            boolean[] longPressed = {false};
            GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public void onLongPress(@NonNull MotionEvent e) {
                            longPressed[0] = true;
                            K key = keyAt(e);
                            if (key != null && !tracker.hasSelection() && !monitor.isStarted()) {
                                tracker.select(key);
                            }
                        }
                    });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) longPressed[0] = false;
                    detector.onTouchEvent(e);
                    // The lift that ends a long press keeps what it selected (and clicks nothing).
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && longPressed[0]) return true;
                    // While a selection exists a tap toggles the item under it instead of clicking it.
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && tracker.hasSelection()) {
                        K key = keyAt(e);
                        if (key != null) {
                            if (tracker.isSelected(key)) tracker.deselect(key); else tracker.select(key);
                            return true;
                        }
                    }
                    return false;
                }
            });
            return tracker;
        }

        private @Nullable K keyAt(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            return details != null && details.hasSelectionKey() ? details.getSelectionKey() : null;
        }
    }
}
