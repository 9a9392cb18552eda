/*
 * Builds the drawer view once from its binding, wires the expiry and consent-layer controls, and
 * fills the read-only configuration fields again at each opening. Expiry work runs on the
 * background scope: it walks the accounts and smart categories, writes each listed ad back with
 * the new time and reports the count on the main thread. The consent field writes straight into
 * the fake's shared static slot.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.databinding.AdvertismentDebugModuleBinding
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout
import io.palaima.debugdrawer.base.DebugModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug drawer module for the inbox ads: shows the ad configuration the config service sent, lets
 * the stored ads expire at once or at a chosen time (so the next visit loads new ones), and forces
 * a consent layer by name through the fake consent layer.
 */
class AdvertisementModule(
    private val context: Context,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val inboxAdsRepository: InboxAdsRepository,
    backgroundDispatcher: CoroutineDispatcher
) : DebugModuleAdapter() {

    /**
     * SupervisorJob keeps one failed expiry run from cancelling the scope, so later button presses
     * can still launch work.
     */
    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)
    /**
     * Set in onCreateView; showConfiguration and the listeners read it, so onOpened must not run
     * before the view exists.
     */
    private lateinit var binding: AdvertismentDebugModuleBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AdvertismentDebugModuleBinding.inflate(inflater, parent, false)
        with(binding) {
            // Controls that nothing in the app reads stay hidden.
            listOf(adInspection, bypassPppTimeout, debugPppMode, pppBackButtonAllowed, debugInterstitialAd)
                .forEach { it.visibility = View.GONE }
            // These fields only show the config service's values (filled by showConfiguration) and
            // are disabled so they cannot be edited.
            listOf(debugIbaOnDemand, debugIbaOnDemandTestGroup, debugIbaTimeout).forEach { it.isEnabled = false }

            // The chosen-time input and its save button follow the checkbox; both start disabled
            // below, matching an unchecked box.
            chkEnableSetIbaExpiryDate.setOnCheckedChangeListener { _, isChecked ->
                edDebugIbaExpireAt.isEnabled = isChecked
                btnSaveNewExpireAt.isEnabled = isChecked
            }
            edDebugIbaExpireAt.isEnabled = false
            btnSaveNewExpireAt.isEnabled = false
            btnSaveNewExpireAt.setOnClickListener {
                // Blank or non-numeric text gives null, and negative minutes are refused, so only
                // a count of zero or more reaches expireAllAdsAt.
                val minutes = edDebugIbaExpireAt.text?.toString()?.toLongOrNull()
                if (minutes == null || minutes < 0) {
                    toast("Enter the minutes from now")
                } else {
                    // E.g. 30 minutes gives now plus 1,800,000 ms; 0 gives the current time, like
                    // the expire-all button below.
                    expireAllAdsAt(System.currentTimeMillis() + minutes * MILLIS_PER_MINUTE)
                }
            }
            // Uses the current time as the new expiry for the stored ads.
            btnAdIbaExpireAllAds.setOnClickListener { expireAllAdsAt(System.currentTimeMillis()) }

            // Shows the layer already forced, or an empty field when no fake is set.
            pppForcedLayer.setText(FakePermissionPlayout.fake?.forcedLayer.orEmpty())
            pppForcedLayer.doAfterTextChanged { text ->
                val layer = text?.toString()?.trim().orEmpty()
                // Each edit replaces the fake; clearing the field, or leaving only spaces, sets it
                // to null and removes the forced layer.
                FakePermissionPlayout.fake = if (layer.isEmpty()) null else FakePermissionPlayout.Fake(forcedLayer = layer)
            }
        }
        // Filled here and again in onOpened, so values the config service changed since are shown
        // at the next opening.
        showConfiguration()
        return binding.root
    }

    override fun onOpened() {
        showConfiguration()
    }

    private fun showConfiguration() = with(binding) {
        debugIbaOnDemand.isChecked = advertisementConfigBlock.fetchAdsOnEnteringSmartCategory()
        debugIbaOnDemandTestGroup.setText(advertisementConfigBlock.fetchAdsOnEnteringSmartCategoryTestGroup())
        debugIbaTimeout.setText(advertisementConfigBlock.inboxAdTimeout.toString())
    }

    /** Every stored ad of every account and smart category gets the new expiry time. */
    private fun expireAllAdsAt(expiresAt: Long) {
        // Runs on the background dispatcher because it reads and writes the repository for each
        // account and category.
        scope.launch {
            var count = 0
            // A new Preferences is built from the context on each run to get the current account
            // list.
            Preferences(context).accounts.forEach { account ->
                FolderType.SmartFolder.all.forEach { category ->
                    inboxAdsRepository.getAllInboxAdFlow(account.uuid, category.name).first().forEach {
                        // The stored record is copied with only expiresAt changed, then written
                        // back through the suspending update.
                        inboxAdsRepository.updateSuspend(it.inboxAdData.copy(expiresAt = expiresAt))
                        count++
                    }
                }
            }
            // Toasts need the main thread, hence the switch; count is the number of ads updated, 0
            // when there are none.
            withContext(Dispatchers.Main) { toast("$count ads expire now or at the chosen time") }
        }
    }

    private fun toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    private companion object {
        // 60 s × 1000 ms, used to turn the typed minutes into milliseconds.
        const val MILLIS_PER_MINUTE = 60_000L
    }
}
