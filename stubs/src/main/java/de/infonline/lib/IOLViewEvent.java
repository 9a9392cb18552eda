// Stand-in for the INFOnline reach measurement library (de.infonline.lib), not served by any registry here.
package de.infonline.lib;

/**
 * A view shown to the user.
 */
public class IOLViewEvent extends IOLEvent {

    public enum IOLViewEventType {
        Appeared
    }

    public IOLViewEvent(IOLViewEventType type) {
        this(type, null, null);
    }

    public IOLViewEvent(IOLViewEventType type, String category, String comment) {
        super(category);
    }
}
