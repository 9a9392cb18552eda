// Stand-in for the INFOnline reach measurement library (de.infonline.lib), not served by any registry here.
package de.infonline.lib;

/**
 * The measurement system a session reports to.
 */
public enum IOLSessionType {
    SZM,
    OEWA
}
