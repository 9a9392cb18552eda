package com.meltarix.portal.android.onlinestorage.injection;

import androidx.annotation.NonNull;

/**
 * Holds the cloud module's component. The module sets it when the host creates it; classes the platform creates
 * (activities, fragments, workers, providers) fetch it here to inject themselves.
 */
public final class ComponentProvider {

    private static volatile ApplicationComponent applicationComponent;

    private ComponentProvider() {
    }

    public static void setApplicationComponent(@NonNull ApplicationComponent component) {
        applicationComponent = component;
    }

    /**
     * @throws IllegalStateException while the module has not been created yet, as for a content provider that the
     *                               system starts before the application
     */
    @NonNull
    public static ApplicationComponent getApplicationComponent() {
        ApplicationComponent component = applicationComponent;
        if (component == null) {
            throw new IllegalStateException("The cloud module's component is not created yet");
        }
        return component;
    }
}
