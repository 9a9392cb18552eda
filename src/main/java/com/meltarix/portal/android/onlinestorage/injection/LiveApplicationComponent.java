package com.meltarix.portal.android.onlinestorage.injection;

/**
 * The component of the running app, built by {@link DaggerLiveApplicationComponent} from the host's values in
 * {@code FileModule} and handed out through {@link ComponentProvider}.
 */
public interface LiveApplicationComponent extends ApplicationComponent {
}
