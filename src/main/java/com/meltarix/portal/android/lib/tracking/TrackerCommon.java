package com.meltarix.portal.android.lib.tracking;

import android.content.Context;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * The queue of plain pixel requests (Trop pixels, custom tracking URLs). Pixels are queued on the
 * caller's thread and sent one by one by a single worker thread. Whether a pixel may carry cookies
 * is decided when it is queued. A pixel that fails with an I/O error stays queued for the next
 * worker run.
 */
public final class TrackerCommon {

    private static final ConcurrentLinkedQueue<QueuedPixel> WORK_QUEUE = new ConcurrentLinkedQueue<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static volatile boolean useCookies;
    private static OkHttpClient cookieClient;
    private static OkHttpClient plainClient;

    private TrackerCommon() {
    }

    public static void setUseCookies(boolean use) {
        useCookies = use;
    }

    public static void addToWorkQueue(URI uri) {
        WORK_QUEUE.add(new QueuedPixel(uri, useCookies));
    }

    /**
     * Starts sending the queued pixels on the worker thread.
     */
    public static void spawnWorkerThread(Context context) {
        final Context applicationContext = context.getApplicationContext();
        WORKER.execute(() -> sendQueuedPixels(applicationContext));
    }

    static void sendQueuedPixels(Context context) {
        QueuedPixel pixel;
        while ((pixel = WORK_QUEUE.peek()) != null) {
            Request request = new Request.Builder().url(pixel.uri.toString()).get().build();
            try (Response response = client(context, pixel.withCookies).newCall(request).execute()) {
                Timber.v("Pixel %s answered %d", pixel.uri, response.code());
            } catch (IOException e) {
                Timber.w(e, "Pixel not sent, kept for the next run");
                return;
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Pixel URL not usable, dropped");
            }
            WORK_QUEUE.remove(pixel);
        }
    }

    private static synchronized OkHttpClient client(Context context, boolean withCookies) {
        if (withCookies) {
            if (cookieClient == null) {
                CookieManager cookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
                cookieClient = build(new JavaNetCookieJar(cookieManager));
            }
            return cookieClient;
        }
        if (plainClient == null) {
            plainClient = build(CookieJar.NO_COOKIES);
        }
        return plainClient;
    }

    private static OkHttpClient build(CookieJar cookieJar) {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .build();
    }

    private static final class QueuedPixel {
        final URI uri;
        final boolean withCookies;

        QueuedPixel(URI uri, boolean withCookies) {
            this.uri = uri;
            this.withCookies = withCookies;
        }
    }
}
