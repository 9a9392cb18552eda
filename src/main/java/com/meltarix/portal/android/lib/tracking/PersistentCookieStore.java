/*
 * Keeps an in-memory java.net cookie store for all reads and mirrors each add, remove and clear
 * into private shared preferences, from which the constructor refills memory. Each saved value is
 * one tab-separated line of seven fields: URI, name, value, domain, path, absolute expiry in
 * milliseconds (-1 for a session cookie) and the secure flag. All public methods are synchronized
 * on the instance.
 */
package com.meltarix.portal.android.lib.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * A cookie store that keeps the tracking cookies across app starts in its own shared preferences.
 * Each cookie is kept under its URI, name, domain and path, with its expiry; expired cookies are
 * not loaded again.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFERENCES_NAME = "tracking_cookies";
    private static final String SEPARATOR = "\t";

    private final CookieStore memoryStore = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        long now = System.currentTimeMillis();
        for (Object value : preferences.getAll().values()) {
            // The limit of -1 keeps trailing empty fields; any other count of fields, for example
            // from a value containing a tab, makes the entry be skipped.
            String[] fields = String.valueOf(value).split(SEPARATOR, -1);
            if (fields.length != 7) {
                continue;
            }
            long expiry = Long.parseLong(fields[5]);
            // -1 marks a session cookie and is restored; any other time at or before now has
            // passed, so the cookie is dropped.
            if (expiry >= 0 && expiry <= now) {
                continue;
            }
            HttpCookie cookie = new HttpCookie(fields[1], fields[2]);
            cookie.setDomain(fields[3].isEmpty() ? null : fields[3]);
            cookie.setPath(fields[4].isEmpty() ? null : fields[4]);
            // Turns the absolute time back into seconds left, e.g. an expiry 90,000 ms after now
            // gives max-age 90.
            cookie.setMaxAge(expiry < 0 ? -1 : (expiry - now) / 1000);
            cookie.setSecure(Boolean.parseBoolean(fields[6]));
            memoryStore.add(fields[0].isEmpty() ? null : URI.create(fields[0]), cookie);
        }
    }

    /**
     * Name, domain and path joined by tabs, so a cookie with the same three replaces the earlier
     * saved entry whatever its URI.
     */
    private static String key(URI uri, HttpCookie cookie) {
        return cookie.getName() + SEPARATOR + cookie.getDomain() + SEPARATOR + cookie.getPath();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        memoryStore.add(uri, cookie);
        // Max-age 60 added at time T is saved as T + 60,000; max-age 0 saves T, which load treats
        // as already expired.
        long expiry = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
        String value = (uri == null ? "" : uri.toString()) + SEPARATOR + cookie.getName() + SEPARATOR + cookie.getValue()
                + SEPARATOR + (cookie.getDomain() == null ? "" : cookie.getDomain())
                + SEPARATOR + (cookie.getPath() == null ? "" : cookie.getPath())
                + SEPARATOR + expiry + SEPARATOR + cookie.getSecure();
        preferences.edit().putString(key(uri, cookie), value).apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return memoryStore.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return memoryStore.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return memoryStore.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        preferences.edit().remove(key(uri, cookie)).apply();
        return memoryStore.remove(uri, cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        preferences.edit().clear().apply();
        return memoryStore.removeAll();
    }
}
