/*
 * Abstract Runnable that holds two drawer-indicator flags, both starting true.
 */
package com.meltarix.portal.ui.hostactivity

abstract class DrawerIndicatorChanger : Runnable {
    var drawerIndicatorEnabled = true

    var drawerIndicatorEnabledIntermediate = true
}
