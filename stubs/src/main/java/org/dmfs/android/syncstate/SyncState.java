// Stand-in for org.dmfs.android:sync-state, not served by any registry here. Only the members the app calls.
package org.dmfs.android.syncstate;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;

import java.io.IOException;


/**
 * The state a sync adapter keeps between two runs: values keyed by the {@link ElementDescriptor} that reads and writes them.
 */
public interface SyncState
{
    /**
     * Reads the stored state, resolving the stored elements with the descriptors registered in the given context.
     */
    void load(XmlContext xmlContext) throws IOException;

    /**
     * The value stored for the given descriptor, or {@code null}.
     */
    <T> T get(ElementDescriptor<T> descriptor);

    /**
     * Sets (or with {@code null} removes) the value of the given descriptor. Nothing is stored before {@link #store()}.
     */
    <T> void set(ElementDescriptor<T> descriptor, T value);

    /**
     * Writes the current state.
     */
    void store() throws IOException;
}
