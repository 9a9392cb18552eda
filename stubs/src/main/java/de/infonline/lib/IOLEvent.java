// Stand-in for the INFOnline reach measurement library (de.infonline.lib), not served by any registry here.
package de.infonline.lib;

/**
 * An event counted by a session, with its category.
 */
public abstract class IOLEvent {
    private final String category;

    protected IOLEvent(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
