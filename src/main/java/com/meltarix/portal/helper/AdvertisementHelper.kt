/*
 * Resolves one mail account and builds its ad configuration and ad-targeting data. The constructor
 * injects its dependencies and then picks the account, using the default account when the uid is
 * empty or is the unified-account marker. Ad configuration pairs an ad network from the factory
 * with the placement's probability. getAdTargeting merges profile data from MobsiManager, consent
 * strings, the brand code from BrandDetector and two feature flags into one AdTargeting.
 */
package com.meltarix.portal.helper

import android.app.Activity
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.AdNetworkFactory
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.MobsiManager
import io.reactivex.Observable
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AdvertisementHelper(private val accountUid: String?) {

    @Inject
    internal lateinit var adNetworkFactory: AdNetworkFactory

    @Inject
    internal lateinit var mailApplication: MailApplication

    @Inject
    internal lateinit var accountPreferences: Preferences

    @Inject
    internal lateinit var applicationHelper: ApplicationHelper

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var consentStatusProvider: ConsentStatusProvider

    @Inject
    internal lateinit var featureManager: FeatureManager

    /**
     * Stays null when no uid was given and there is no default account, so every profile field in
     * getAdTargeting is then null.
     */
    private var mobsiManager: MobsiManager? = null
    private var account: Account? = null

    /**
     * Injection must run first because the else branch reads accountPreferences, a lateinit field
     * that only the injection fills.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)

        // TextUtils.isEmpty is true for both null and "", so a null uid also takes the
        // default-account path.
        if (TextUtils.isEmpty(accountUid) ||
            accountUid == "com.meltarix.portal.ui.database.MailProvider.unified_account"
        ) {
            account = ComponentProvider.getApplicationComponent().preferences.defaultAccount
            account?.let {
                mobsiManager = MobsiManager(it.uuid)
            }
        } else {
            // The uid cannot be null here because null already took the first branch.
            mobsiManager = MobsiManager(accountUid!!)
            account = accountPreferences.getAccount(accountUid)
        }
    }

    fun createAdConfigurationObservable(
        activity: Activity,
        adPlacement: AdPlacement
    ): Observable<AdConfiguration> {
        // fromCallable waits until subscription to look up the network, so the work runs on
        // whatever scheduler the subscriber chooses.
        return Observable.fromCallable<AdConfiguration> {
            createAdConfiguration(
                activity,
                adPlacement
            )
        }
    }

    fun createAdConfiguration(activity: Activity, adPlacement: AdPlacement): AdConfiguration {
        return AdConfiguration().apply {
            this.network = adNetworkFactory.getAdNetwork(activity, adPlacement)
            this.probability = adPlacement.probability
        }
    }

    @JvmOverloads
    fun getAdTargeting(section: String? = null, tagId: String? = null, categoryType: String? = null):
        AdTargeting {
        val advertisingId: String? = mailApplication.advertisingId
        val birthdate = mobsiManager?.birthdate
        val isAdFree = AdController.isAdfree
        val countryISO = mobsiManager?.addressCountryIso
        val zipcode = mobsiManager?.zipCode
        val gender = mobsiManager?.gender
        val mobsiUserId = mobsiManager?.hashedAccountId
        // This takes the raw accountUid, which may be null or the unified marker, while the AC and
        // TC strings below use the resolved account's id.
        val intTCF2ConsentStatus = consentStatusProvider.isAnyFlagOptedOutInt(
            accountUid,
            *TracoUserConsentStorage.advertisementFlags
        )
        // For example, brand 0 with country "AT" gives "gmxat", and no account gives "".
        val adTest = BrandDetector.getAditionBrand(account?.brand, mobsiManager?.addressCountryIso)
        val acString = consentStatusProvider.getAcString(accountId)
        val tcString = consentStatusProvider.getTcString(accountId)
        val isCriteoEnabled = featureManager.isFeatureActivatedForAccount(
            this.account,
            FeatureEnum.CRITEO_INBOX_AD
        )
        val isAdMobEnabled = featureManager.isFeatureActivatedForAccount(
            this.account,
            FeatureEnum.GOOGLE_INBOX_AD
        )
        // Arguments are positional, so their order must match the AdTargeting constructor exactly.
        return AdTargeting(
            section,
            categoryType,
            isAdFree,
            mobsiUserId,
            advertisingId!!,
            tagId,
            intTCF2ConsentStatus,
            adTest,
            acString,
            tcString,
            zipcode,
            countryISO,
            gender,
            birthdate,
            isAdMobEnabled,
            isCriteoEnabled,
            account?.testgroupString,
            account?.uuid
        )
    }

    /**
     * Falls back to -1 when no account was resolved, and that value goes to the consent string
     * lookups.
     */
    private val accountId: Long
        get() = if (account != null) {
            account!!.id
        } else {
            -1
        }

}
