// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

/** Counts running operations (drag selection and the like); selection changes wait while one runs. */
public final class OperationMonitor {
    private int count;

    public synchronized boolean isStarted() {
        return count > 0;
    }

    synchronized void start() {
        count++;
    }

    synchronized void stop() {
        if (count > 0) count--;
    }
}
