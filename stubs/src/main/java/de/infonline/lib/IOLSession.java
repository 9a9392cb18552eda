// Stand-in for the INFOnline reach measurement library (de.infonline.lib), not served by any registry here.
package de.infonline.lib;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/**
 * One measurement session per session type. It counts events only after initIOLSession and while
 * started; nothing leaves the device.
 */
public final class IOLSession {
    private static final Map<IOLSessionType, IOLSession> SESSIONS = new EnumMap<>(IOLSessionType.class);

    private int eventCount;
    private String offerIdentifier;
    private boolean started;

    private IOLSession() {
    }

    public static synchronized IOLSession getSessionForType(IOLSessionType type) {
        IOLSession session = SESSIONS.get(type);
        if (session == null) {
            session = new IOLSession();
            SESSIONS.put(type, session);
        }
        return session;
    }

    public synchronized void initIOLSession(Context context, String offerIdentifier, boolean debug) {
        this.offerIdentifier = offerIdentifier;
    }

    public synchronized void startSession() {
        started = offerIdentifier != null;
    }

    public synchronized void stopSession() {
        started = false;
    }

    public synchronized void logEvent(IOLEvent event) {
        if (started) {
            eventCount++;
        }
    }
}
