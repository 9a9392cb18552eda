/*
 * Builds a debug-drawer panel whose switches, spinner and text fields write developer overrides
 * into SharedPreferences and into two DataStore-style managers. onCreateView inflates the binding,
 * wires every listener and watcher, then fills text fields: some synchronously from
 * SharedPreferences, others from manager flows on a background scope, switching to the main thread
 * to set the text. onOpened re-reads the switch states each time the drawer opens. Because
 * listeners are attached before values are shown, showing a stored value usually runs its listener
 * and writes that value back. onCreateView must run before onOpened or any watcher, since all of
 * them use the lateinit binding.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.DebugModuleContentAioBinding
import com.meltarix.portal.manager.NotificationDelayDataStoreManager
import com.meltarix.portal.manager.TrustedDialogDataStoreManager
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.apache.commons.io.FileUtils
import timber.log.Timber

class AppSettingsModule(
    private val preferences: Preferences,
    private val trustedDialogDataStoreManager: Lazy<TrustedDialogDataStoreManager>,
    private val notificationDelayDataStoreManager: NotificationDelayDataStoreManager,
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugModuleAdapter() {

    /**
     * Set only in onCreateView; onOpened, the toast and every watcher read it, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DebugModuleContentAioBinding

    /**
     * The SupervisorJob keeps the coroutines launched here independent: one failing load or write
     * does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = DebugModuleContentAioBinding.inflate(inflater, parent, false)
        val root = binding.root

        // The spinner stores its selected index, not the item text, under
        // TrafficControlSelectedMode in the TrafficControlPreferences file. The same file also
        // holds the X-UI header.
        val trafficSp = binding.debugTrafficControlMode.context
            .getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE)
        binding.debugTrafficControlMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                trafficSp.edit().putInt("TrafficControlSelectedMode", position).apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // The listener is already attached, so restoring the selection can report the same index
        // again and rewrite it. A missing key selects index 0.
        binding.debugTrafficControlMode.setSelection(
            trafficSp.getInt(
                "TrafficControlSelectedMode",
                0
            )
        )

        // SwitchCompat only calls these listeners when the checked state actually changes. When
        // onOpened sets a stored value that differs from the current state, the listener writes
        // that same value back.
        binding.debugTrackingToastSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugTrackingToggled(isChecked) }
        binding.debugTrackingToastStageSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugTrackingStageToggled(isChecked) }
        binding.debugIapEnabledSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugIapFacadeServiceToggled(isChecked) }
        binding.debugWebLoginEnabledSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugWebLoginToggled(isChecked) }
        binding.debugFullTextSearchEnabledSwitch.setOnCheckedChangeListener { _, isChecked -> onFullTextSearchToggled(isChecked) }
        binding.debugLoginVerificationEnabledSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugLoginVerificationToggled(isChecked) }
        binding.debugLoginVerificationPromptEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            onDebugPromptLoginVerificationToggled(isChecked)
        }

        binding.debugDisableStrictModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            onDebugStrictModeSwitchToggled(isChecked)
        }

        binding.debugTrackfreeOverrideSwitch.setOnCheckedChangeListener { _, isChecked ->
            onIapTrackFreeOverrideSwitchToggled(isChecked)
        }

        // Chucker is the one switch seeded before its listener is attached. Showing the stored
        // state therefore neither rewrites it nor shows the restart toast.
        handleChuckerSwitch(binding.debugEnableChucker)

        binding.debugGoogleAdsSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugGoogleAdToggled(isChecked) }

        // Watchers are registered before the setText calls below and the async loads. Filling a
        // field therefore writes the parsed value back once. For example, an unset bucket shows
        // "-1.0", which parses back to -1f.
        binding.debugCocosBucketSetting.addTextChangedListener(CocosBucketTextWatcher())
        binding.debugCocosNotificationDelay.addTextChangedListener(NotificationDelayTextWatcher())
        binding.debugXUiAppHeader.addTextChangedListener(TrafficControlTextWatcher())
        binding.debugInboxAdsSmartCategories.addTextChangedListener(InboxAdsSmartCategoriesTextWatcher())
        binding.debugFoldersWithTrustedDialogImages.addTextChangedListener(FoldersWithTrustedDialogImagesTextWatcher())
        binding.debugFoldersWithTrustedDialogDiscountOffers.addTextChangedListener(
            FoldersWithTrustedDialogDiscountOffersTextWatcher()
        )
        binding.debugMinDistanceTrustedDialogWithImage.addTextChangedListener(
            MinDistanceTrustedDialogImagesTextWatcher()
        )
        binding.debugMaxAgeInDaysTrustedDialogWithImage.addTextChangedListener(
            MaxAgeInDaysTrustedDialogImagesTextWatcher()
        )

        // Found by id on the root view rather than through a binding property.
        root.findViewById<View>(R.id.export_all_db_prefs).setOnClickListener { clickExport() }

        val cocosSP = binding.debugCocosBucketSetting.context
            .getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)
        // -1f marks an unset bucket. CocosBucketTextWatcher falls back to the same value for text
        // it cannot parse.
        val bucket = cocosSP.getFloat("CocosBucket", -1f)
        binding.debugCocosBucketSetting.setText(bucket.toString())

        val xUiSp = binding.debugXUiAppHeader.context
            .getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE)
        val xUIAppHeaderValue = xUiSp.getString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", "")
        binding.debugXUiAppHeader.setText(xUIAppHeaderValue)

        val inboxAdsSp = binding.debugInboxAdsSmartCategories.context
            .getSharedPreferences(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, Context.MODE_PRIVATE)
        // The constant serves as both the preferences file name and the key. A null set yields
        // null text, which leaves the field empty.
        val categoriesInboxAdsSmart = inboxAdsSp.getStringSet(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, setOf())
        binding.debugInboxAdsSmartCategories.setText(categoriesInboxAdsSmart?.joinToString(","))

        // Stored values are read in the background and shown on the main thread
        scope.launch {
            // Lazy.get() runs here on the background dispatcher, so the manager is first created
            // off the main thread.
            val trustedDialogDataStoreManager = trustedDialogDataStoreManager.get()
            // first() takes only the current value; later changes are not observed. An empty set
            // becomes null so the field shows nothing. Joining with commas matches the split used
            // by the watchers.
            val folders = trustedDialogDataStoreManager.debugDrawerFoldersWithImagesFlow.first()
                .ifEmpty { null }?.joinToString(",")
            val discountOffers = trustedDialogDataStoreManager.debugDrawerFoldersWithDiscountOffersFlow.first()
                .ifEmpty { null }?.joinToString(",")
            // toInt() makes the field show a whole number, which the watchers parse back with
            // toIntOrNull.
            val distance = trustedDialogDataStoreManager.debugDrawerMinDistanceFlow.first().toInt().toString()
            val age = trustedDialogDataStoreManager.debugDrawerMaxAgeInDaysFlow.first().toInt().toString()

            // Views may only be changed on the main thread. Each setText here fires the matching
            // watcher, which launches a write of the parsed value. Null folders become an empty
            // set, and the numbers are stored back unchanged.
            withContext(Dispatchers.Main) {
                binding.debugFoldersWithTrustedDialogImages.setText(folders)
                binding.debugFoldersWithTrustedDialogDiscountOffers.setText(discountOffers)
                binding.debugMinDistanceTrustedDialogWithImage.setText(distance)
                binding.debugMaxAgeInDaysTrustedDialogWithImage.setText(age)

            }
        }

        // Loaded in its own coroutine, so a failure in the trusted-dialog load above does not stop
        // the delay field from filling.
        scope.launch {
            val time = notificationDelayDataStoreManager.debugDrawerNotificationDelayFlow.first().toString()
            withContext(Dispatchers.Main) {
                binding.debugCocosNotificationDelay.setText(time)

            }
        }
        return binding.root
    }

    // Copies the app's databases and shared preferences into Downloads/mail_dump
    private fun clickExport() {
        // Runs on the clicking (main) thread. Both folders go into the same Downloads/mail_dump
        // folder, so a file name present in both would be overwritten by the shared_prefs copy.
        // filesDir.parent is the app's data directory.
        try {
            val applicationComponent = ComponentProvider.getApplicationComponent()
            val dataDir = applicationComponent.application.filesDir.parent
            FileUtils.copyDirectory(
                File("${dataDir}/databases"),
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "mail_dump"
                )
            )
            FileUtils.copyDirectory(
                File("${dataDir}/shared_prefs"),
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "mail_dump"
                )
            )
        } catch (e: IOException) {
            // Only IOException is caught; it is logged and nothing is shown to the user.
            Timber.d(e, "Failed to copy stuff")
        }
    }

    /**
     * apply() stores the value in memory at once and writes to disk later. The read in onOpened
     * sees the new value right away.
     */
    private fun onDebugTrackingToggled(isTrackingEnabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_TRACKING_TOASTS, isTrackingEnabled)
            .apply()
    }

    /**
     * Unlike the other switches, onOpened defaults this key to true. A fresh install therefore
     * shows it checked.
     */
    private fun onDebugTrackingStageToggled(pre: Boolean) {
        Timber.d("switch is working %s", pre)
        this.preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_TRACKING_PRELIVE, pre)
            .apply()

    }

    private fun onDebugIapFacadeServiceToggled(enabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_IAP_FACADE_SERVICE, enabled)
            .apply()

    }

    private fun onDebugWebLoginToggled(enabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_WEB_LOGIN, enabled)
            .apply()

    }

    private fun onFullTextSearchToggled(enabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_FULL_TEXT_SEARCH, enabled)
            .apply()
    }

    /**
     * The stored flag means ads are disabled, so a checked switch means no Google ads.
     */
    private fun onDebugGoogleAdToggled(isGoogleAdsDisabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_DISABLE_GOOGLE_ADS, isGoogleAdsDisabled)
            .apply()
    }

    private fun onDebugLoginVerificationToggled(enabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_LOGIN_VERIFICATION, enabled)
            .apply()
    }

    private fun onDebugPromptLoginVerificationToggled(enabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_LOGIN_VERIFICATION_PROMPT, enabled)
            .apply()
    }

    private fun onDebugStrictModeSwitchToggled(isOn: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, isOn)
            .apply()
    }

    private fun onIapTrackFreeOverrideSwitchToggled(isOn: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, isOn)
            .apply()
    }

    private fun handleChuckerSwitch(debugEnableChucker: SwitchCompat) {
        debugEnableChucker.isChecked = preferences.preferences
            .getBoolean(PREF_DEBUG_ENABLE_CHUCKER, false)
        debugEnableChucker.setOnCheckedChangeListener { _, isChecked -> onEnableChuckerSwitchToggled(isChecked) }
    }

    /**
     * The toast only appears when Chucker is switched on; switching it off saves the flag without
     * any notice.
     */
    private fun onEnableChuckerSwitchToggled(isOn: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_ENABLE_CHUCKER, isOn)
            .apply()

        if (isOn) {
            Toast.makeText(binding.root.context, "Please restart the app", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs each time the drawer opens, so switches reflect values changed elsewhere since the last
     * view. Chucker is left out here because handleChuckerSwitch already seeded it.
     */
    override fun onOpened() {
        binding.debugTrackingToastSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_TRACKING_TOASTS,
                false
            )
        binding.debugTrackingToastStageSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_TRACKING_PRELIVE, true
            )
        binding.debugDisableStrictModeSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_STRICT_MODE_NO_DEATH,
                false
            )
        binding.debugIapEnabledSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_IAP_FACADE_SERVICE,
                false
            )
        binding.debugWebLoginEnabledSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_WEB_LOGIN,
                false
            )
        binding.debugFullTextSearchEnabledSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_FULL_TEXT_SEARCH,
                false
            )
        binding.debugGoogleAdsSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_DISABLE_GOOGLE_ADS,
                false
            )
        binding.debugLoginVerificationEnabledSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_LOGIN_VERIFICATION,
                false
            )
        binding.debugLoginVerificationPromptEnabledSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_LOGIN_VERIFICATION_PROMPT,
                false
            )
        binding.debugTrackfreeOverrideSwitch.isChecked = preferences.preferences
            .getBoolean(
                PREF_DEBUG_IAP_TRACKFREE_OVERRIDE,
                false
            )
    }

    /**
     * Turns the three-method TextWatcher into a single callback after each edit. The Editable is
     * ignored, so each subclass reads its own field through binding.
     */
    open class AfterTextChangedWatcher(private val afterTextChangedCallback: () -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = afterTextChangedCallback.invoke()
    }

    /**
     * Declared inner so the lambda can reach the outer binding. The whole header text is stored as
     * typed, without any parsing.
     */
    private inner class TrafficControlTextWatcher : AfterTextChangedWatcher({
        binding.debugXUiAppHeader.context
            .getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE)
            .edit()
            .putString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", binding.debugXUiAppHeader.text.toString())
            .apply()
    })

    private inner class CocosBucketTextWatcher : AfterTextChangedWatcher({
        // Text that is not a number, such as an empty field or "-", is stored as -1f, the same
        // value used for unset.
        val bucket = binding.debugCocosBucketSetting.text.toString().toFloatOrNull() ?: -1f
        binding.debugCocosBucketSetting.context
            .getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)
            .edit()
            .putFloat("CocosBucket", bucket)
            .apply()
    })

    /**
     * Splitting on commas and dropping blank parts turns "a, b,,c" into {"a", " b", "c"}. Spaces
     * around names are kept, and repeated names collapse into one entry.
     */
    private inner class InboxAdsSmartCategoriesTextWatcher : AfterTextChangedWatcher({
        val categories = binding.debugInboxAdsSmartCategories.text.toString()
            .split(",")
            .filter { it.isNotBlank() }
            .toSet()
        binding.debugInboxAdsSmartCategories.context
            .getSharedPreferences(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, Context.MODE_PRIVATE)
            .edit()
            .putStringSet(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, categories)
            .apply()
    })

    private inner class FoldersWithTrustedDialogImagesTextWatcher : AfterTextChangedWatcher({
        val folders = binding.debugFoldersWithTrustedDialogImages.text.toString()
            .split(",")
            .filter { it.isNotBlank() }
            .toSet()
        // Every keystroke launches a separate write on the IO dispatcher, and nothing orders these
        // writes against each other.
        scope.launch {
            trustedDialogDataStoreManager.get().setDebugDrawerFoldersWithImages(folders)
        }
    })

    private inner class MinDistanceTrustedDialogImagesTextWatcher : AfterTextChangedWatcher({
        val input = binding.debugMinDistanceTrustedDialogWithImage.text.toString()
        // Both an empty field and non-numeric text fall back to 5. For example, "abc" becomes 5
        // and "12" becomes 12.
        val minDistance = if (input.isEmpty()) {
            5
        } else {
            input.toIntOrNull() ?: 5
        }
        scope.launch {
            trustedDialogDataStoreManager.get().setDebugDrawerMinDistance(minDistance)
        }
    })

    /**
     * Empty or non-numeric input falls back to 14 days; "30" is stored as 30.
     */
    private inner class MaxAgeInDaysTrustedDialogImagesTextWatcher : AfterTextChangedWatcher({
        val input = binding.debugMaxAgeInDaysTrustedDialogWithImage.text.toString()
        val ageInDays = if (input.isEmpty()) {
            14
        } else {
            input.toIntOrNull() ?: 14
        }
        scope.launch {
            trustedDialogDataStoreManager.get().setDebugDrawerMaxAgeInDays(ageInDays)
        }
    })

    private inner class FoldersWithTrustedDialogDiscountOffersTextWatcher : AfterTextChangedWatcher({
        val folders = binding.debugFoldersWithTrustedDialogDiscountOffers.text.toString()
            .split(",")
            .filter { it.isNotBlank() }
            .toSet()
        scope.launch {
            trustedDialogDataStoreManager.get().setDebugDrawerFoldersWithDiscountOffers(folders)
        }
    })

    /**
     * Unlike the other watchers, this one orders its writes so the last value typed is the one
     * stored.
     */
    private inner class NotificationDelayTextWatcher : TextWatcher {
        // Shared by every write this watcher launches, so only one delay write runs at a time.
        private val writeMutex = Mutex()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Empty or non-numeric text, including a lone "-", is stored as 0.
            val delay = s?.toString()?.toLongOrNull() ?: 0L
            // UNDISPATCHED starts the coroutine at once on the typing thread, so it queues for the
            // mutex in keystroke order. Mutex hands out the lock first-come first-served, so
            // writes finish in typing order. For example, typing "1" then "15" stores 15 last.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                writeMutex.withLock {
                    notificationDelayDataStoreManager.setDebugDrawerNotificationDelay(delay)
                }
            }
        }
    }

    /**
     * These keys live in Preferences.preferences, except the inbox-ads key, which names its own
     * preferences file.
     */
    companion object {
        const val PREF_DEBUG_TRACKING_TOASTS = "debug_tracking_toasts"
        const val PREF_DEBUG_TRACKING_PRELIVE = "debug_tracking_stage_prelive"
        const val PREF_DEBUG_IAP_FACADE_SERVICE = "debug_iap_facade_service_enabled"
        const val PREF_DEBUG_WEB_LOGIN = "debug_web_login_enabled"
        const val PREF_DEBUG_FULL_TEXT_SEARCH = "debug_full_text_search_enabled"

        const val PREF_DEBUG_ENABLE_CHUCKER = "debug_enable_chucker"
        const val PREF_DEBUG_DISABLE_GOOGLE_ADS = "debug_google_ads_disabled"

        const val PREF_DEBUG_LOGIN_VERIFICATION = "debug_login_verification_enabled"
        const val PREF_DEBUG_LOGIN_VERIFICATION_PROMPT = "debug_login_verification_prompt_enabled"

        const val PREF_DEBUG_STRICT_MODE_NO_DEATH = "debug_strict_mode_no_death"
        const val PREF_DEBUG_IAP_TRACKFREE_OVERRIDE = "debug_iap_trackfree_override"
        const val PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES = "debug_inbox_ads_smart_categories"
    }
}
