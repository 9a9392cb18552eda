package com.meltarix.portal.mail.maillist.upselling;

import androidx.annotation.NonNull;

/**
 * The swipe-to-upsell settings: whether swiping an inbox ad may lead to the upsell sheet, which
 * variant of the sheet is shown, and after how many swipes. Read from the remote config block or,
 * when switched on, from the debug preferences.
 */
public interface Swipe2UpsellInterface {
    boolean isSwipe2UpsellEnabled();

    @NonNull
    String getVariant();

    int getNumberOfSwipesNeededToEnableUpsell();
}
