/*
 * Stores the swipe-to-upsell settings from each config document in the injected preferences, and
 * reads them back for the upsell logic. `update` writes the three values together, and the getters
 * read them one by one with fixed defaults. The preferences are fetched from the `Lazy` only on
 * first use.
 */
package com.meltarix.portal.ui.maillist.upselling

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellInterface
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

/**
 * Swipe-to-upsell as the config service set it, kept in the config handler's preferences. Until a
 * configuration arrives it is off.
 */
class Swipe2UpsellConfigBlock @Inject constructor(
    @Named(CONFIG_HANDLER_PREFERENCES) private val preferences: Lazy<SharedPreferences>,
) : ConfigBlock<ConfigDocument>, Swipe2UpsellInterface {

    override fun update(configDocument: ConfigDocument) {
        // A document without a swipe2Upsell part leaves the values stored earlier in place instead
        // of resetting them.
        val swipe2Upsell = configDocument.swipe2Upsell ?: return
        // `apply()` changes the in-memory preferences at once and writes to disk later, so the
        // getters see the new values straight away.
        preferences.get().edit()
            .putBoolean(KEY_ENABLED, swipe2Upsell.enabled)
            .putString(KEY_VARIANT, swipe2Upsell.variant)
            .putInt(KEY_SWIPES_NEEDED, swipe2Upsell.swipesNeeded)
            .apply()
    }

    override fun isSwipe2UpsellEnabled(): Boolean = preferences.get().getBoolean(KEY_ENABLED, false)

    /**
     * A missing variant reads as an empty string, never null.
     */
    override fun getVariant(): String = preferences.get().getString(KEY_VARIANT, null).orEmpty()

    /**
     * Before any configuration this is 0.
     */
    override fun getNumberOfSwipesNeededToEnableUpsell(): Int = preferences.get().getInt(KEY_SWIPES_NEEDED, 0)

    companion object {
        /** The config handler's preferences, as CocosModule names them. */
        private const val CONFIG_HANDLER_PREFERENCES = "cocos_config_handler"
        const val KEY_ENABLED = "swipe2upsell.enabled"
        const val KEY_VARIANT = "swipe2upsell.variant"
        const val KEY_SWIPES_NEEDED = "swipe2upsell.swipesNeeded"
    }
}
