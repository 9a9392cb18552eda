/*
 * Debug-drawer panel of buttons that trigger background work on demand and inject test messages
 * into the local PCL store. onCreateView wires each button to a private action. Most actions
 * enqueue a worker through its Enqueuer or Scheduler and show a toast, one runs the config command
 * through the Rx executor, and one opens DebugSmartInboxWizardConfigActivity. The local PCL
 * buttons build a message with LocalPCLMessageBuilder and save it via LocalPCLManager, tied to the
 * default account from AccountManager.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.worker.DownloadFAQConfigWorker
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker
import com.meltarix.portal.worker.LocalPCLWorker
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

class JobsModule(
    private val context: Context,
    private val rxCommandExecutor: RxCommandExecutor,
    private val cocosCommandProvider: CocosCommandProvider,
    private val accountManager: AccountManager
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_jobs, parent, false)

        view.findViewById<View>(R.id.start_pcl_job).setOnClickListener { startPCLJob() }
        view.findViewById<View>(R.id.show_local_pcl).setOnClickListener {
            // Plain message with one line break and no bullets, shown under the default title and
            // filter.
            val message = "Test PCL text displayed before\n" +
                    "and some text after the to see how it behaves."
            showLocalPCL(message)
        }
        view.findViewById<View>(R.id.show_local_pcl_bulletpoints).setOnClickListener {
            showLocalPCL(bulletPointsMessage(), "GMX FreePhone Handytarif")
        }
        // Same bullets as the previous button, but restricted by a filter that also requires eSIM
        // upsell capability.
        view.findViewById<View>(R.id.show_local_pcl_bulletpoints_filtered).setOnClickListener {
            showLocalPCL(bulletPointsMessage(), "Filtered PCL", isEsimCapableFilter())
        }
        // The bullet string ends without a newline, so the closing sentence starts on the same
        // line as the last bullet.
        view.findViewById<View>(R.id.show_local_pcl_mix).setOnClickListener {
            val message =
                "Test PCL text displayed before bullets\n" +
                    bulletPointsMessage() +
                    "some text after the bullet points to see how it behaves."
            showLocalPCL(message, "GMX FreePhone Handytarif")
        }
        view.findViewById<View>(R.id.start_local_pcl_job).setOnClickListener { startLocalPclJob() }
        view.findViewById<View>(R.id.start_config_dl_job).setOnClickListener { startConfigDownload() }
        view.findViewById<View>(R.id.start_onboarding_wizard_config_dl_job).setOnClickListener {
            startOnboardingWizardConfigDownload()
        }
        view
            .findViewById<View>(R.id.start_smart_wizard_config)
            .setOnClickListener { startSmartInboxWizardConfig() }
        view.findViewById<View>(R.id.start_faq_config).setOnClickListener { startFaqConfig() }
        view.findViewById<View>(R.id.start_trusted_dialog_config).setOnClickListener { startTrustedDialogConfig() }
        // Detected from the package name. The IAP facade button below is visible only when this id
        // is 0, and is removed from layout (GONE) otherwise.
        val brandId = BrandHelper.detectBrand(context.packageName)
        view.findViewById<View>(R.id.start_iapfs_request).setOnClickListener { startIAPFacadeRequest() }
        view.findViewById<View>(R.id.start_iapfs_request).visibility =
            if (brandId == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        return view
    }

    /**
     * Matches the default filter built in showLocalPCL, except that eSIM upsell capability is
     * required. The account id here is null when there is no default account, but showLocalPCL
     * returns before using the filter in that case.
     */
    private fun isEsimCapableFilter() =
        PCLDisplayFilter(
            emailDomain = null,
            isPAE = null,
            isVIP = null,
            locationId = PclLocation.MAIL_LIST.locationName,
            campaign = null,
            accountId = accountManager.getDefaultAccount()?.accountId?.uuid,
            isBasicUpsellCapable = null,
            isPremiumUpsellCapable = null,
            isESimUpsellCapable = true,
        )

    /**
     * Three hyphen-prefixed lines joined by newlines, with no newline after the last one.
     */
    private fun bulletPointsMessage(): String =
        "- 3 GB Datenvolumen mtl.\n- Dauerhaft kostenlos\n- All-Net Flat"

    private fun startIAPFacadeRequest() {
        val iapApi = InAppPurchaseLibInitializer.iapComponent.provideApi()
        iapApi.startIAPFacadeRequest(context.applicationContext)
    }

    /**
     * Enqueues the PCL request work immediately; the toast only confirms enqueueing, not
     * completion.
     */
    private fun startPCLJob() {
        RequestPCLWorker.Enqueuer(context).enqueueNow()
        Toast.makeText(context, "PCL Job running right now...", Toast.LENGTH_SHORT).show()
    }

    /**
     * With no default account this returns silently and shows no toast. Otherwise it deletes the
     * message stored under this account's id provider, then builds and saves a new one with the
     * same provider, so each tap rewrites that message.
     */
    private fun showLocalPCL(
        message: String,
        title: String = "Test PCL title",
        pclDisplayFilter: PCLDisplayFilter? = null
    ) {
        val account = accountManager.getDefaultAccount() ?: return

        val manager = LocalPCLManager(context, "mail_pcl.db")

        // Callers without their own filter get one that places the message in the mail list for
        // this account, with every other criterion left null.
        val filter =
            pclDisplayFilter
                ?: PCLDisplayFilter(
                    isESimUpsellCapable = null,
                    emailDomain = null,
                    isPAE = null,
                    isVIP = null,
                    locationId = PclLocation.MAIL_LIST.locationName,
                    campaign = null,
                    accountId = account.accountId.uuid,
                    isBasicUpsellCapable = null,
                    isPremiumUpsellCapable = null
                )

        val idProvider = ShowLocalPclIdProvider(account)
        manager.deleteLocalPCLMessage(idProvider)
        val displayFilterProvider = GenericDisplayFilterProvider(filter)
        val localMessage = LocalPCLMessageBuilder(context, idProvider)
            .setTitle(title)
            .setMessage(message)
            .setFirstAction("action://open_esim_upsell?url=aHR0cHM6Ly9lc2ltLndlYi5kZS8/bWM9MDU1MDU3Njc=")
            .setFirstActionString("Buy Esim")
            .setFirstActionHighlight(true)
            .setSecondActionString(R.string.close)
            .setSecondAction("close://")
            .setImageDrawable(R.drawable.ic_header_info)
            .setDisplayFilterProvider(displayFilterProvider)
            .setCampaign("")
            .build()

        manager.saveLocalPclMessage(localMessage)

        Toast.makeText(context, "Local PCL updated. Check mail list.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs the config command through the Rx executor rather than a worker; the toast is shown as
     * soon as execute returns.
     */
    private fun startConfigDownload() {
        rxCommandExecutor.execute { cocosCommandProvider.getCocosConfigCommand().doCommand() }
        Toast.makeText(context, "Download config job running right now...", Toast.LENGTH_SHORT).show()
    }

    private fun startOnboardingWizardConfigDownload() {
        DownloadOnboardingWizardConfigWorker.Enqueuer(context).enqueueNow()
        Toast.makeText(
            context,
            "Download onboarding wizard config job running right now...",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Triggers both the generic local PCL worker and the storage-quota one, through an Enqueuer
     * and a Scheduler respectively.
     */
    private fun startLocalPclJob() {
        LocalPCLWorker.Enqueuer(context).enqueueNow()
        StorageQuotaLocalPclWorker.Scheduler(context).scheduleNow()

        Toast.makeText(context, "Local PCL jobs running right now...", Toast.LENGTH_SHORT).show()
    }

    private fun startSmartInboxWizardConfig() {
        context.startActivity(Intent(context, DebugSmartInboxWizardConfigActivity::class.java))
    }

    /**
     * Public, unlike the other actions, so code outside this module can also call it. It enqueues
     * the FAQ config download.
     */
    fun startFaqConfig() {
        DownloadFAQConfigWorker.Enqueuer(context).enqueueNow()
        Toast.makeText(context, "Download FAQ config job running right now...", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows its toast before enqueueing, the reverse of the order used by the other download
     * actions.
     */
    private fun startTrustedDialogConfig() {
        Toast.makeText(context, "Starting Trusted Dialog Config...", Toast.LENGTH_SHORT).show()
        DownloadTrustedDialogConfigWorker.Enqueuer(context).enqueueNow()
    }
}
