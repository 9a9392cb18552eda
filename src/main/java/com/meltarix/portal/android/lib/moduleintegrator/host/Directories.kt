package com.meltarix.portal.android.lib.moduleintegrator.host

/**
 * The host's directories a feature module may use. The cloud module's component binds it and hands it to its
 * RestFS client; no module reads a directory of the host through it, so it offers none.
 */
interface Directories
