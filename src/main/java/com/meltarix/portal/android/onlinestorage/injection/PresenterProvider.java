package com.meltarix.portal.android.onlinestorage.injection;

/**
 * The component's one holder of presenters for the module's screens (bound once per component). No screen of the
 * module asks it for a presenter: the presenters the component builds are injected where they are used.
 */
public final class PresenterProvider {
}
