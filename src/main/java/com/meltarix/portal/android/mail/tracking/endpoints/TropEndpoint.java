/*
 * Builds a TROP pixel URL for a tracked section and queues it. submitPixel ignores the account and
 * screen name it receives: it takes the default account from the module adapter, builds the URL
 * through generateTropUrl and getBaseUrl, and enquePixel parses it and adds it to TrackerCommon's
 * work queue, with cookies matching the account's TROP permission. With no default account or no
 * TROP permission the pixel is still queued, but flagged as opted out with account and advertising
 * ids blanked.
 */
package com.meltarix.portal.android.mail.tracking.endpoints;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.lib.tracking.TrackerCommon;
import com.meltarix.portal.android.mail.tracking.PortalParameter;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo;
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class TropEndpoint implements TrackerEndpoint {

    private final TrackingModuleAdapter moduleAdapter;
    /**
     * Format pattern that receives seven arguments in order: portal, TROP section, hashed account
     * id, app version, advertising id, country and the opt-out flag, 1 or 0.
     */
    private final String eueTropUrl;
    private Random random = new Random();

    public TropEndpoint(TrackingModuleAdapter moduleAdapter,
                        String eueTropUrl) {
        this.moduleAdapter = moduleAdapter;
        this.eueTropUrl = eueTropUrl;
    }

    @Override
    public void submitPixel(Context context,
                            TrackingAccountInfo trackingAccountInfo,
                            HostTrackerSection trackerSection,
                            String screenName, //ignored
                            List<? extends AdditionalTracking2Info> additionalTracking2Info) throws Exception {
        // Sections without a TROP section send nothing.
        if (trackerSection.getTropPixelSection() != null) {
            TrackingAccountInfo defaultTrackingAccountInfo = getDefaultAccountTrackingInfo();
            String tropUrl = generateTropUrl(trackerSection, defaultTrackingAccountInfo);
            enquePixel(tropUrl,
                    defaultTrackingAccountInfo != null && defaultTrackingAccountInfo.getTrackingPermissions().isTropTrackingAllowed());
        }
    }

    String generateTropUrl(HostTrackerSection trackerSettings, TrackingAccountInfo trackingAccountInfo) {
        String tropSection = trackerSettings.getTropPixelSection();
        String hashedAccid = "";
        String country = "";
        // Starts opted out, so with no account info the URL carries empty ids, an empty country
        // and flag 1.
        boolean isOptOut = true;
        if (trackingAccountInfo != null) {
            MobsiProfile mobsiProfile = trackingAccountInfo.getMobsiProfile();
            country = mobsiProfile.getAddressCountryIso();
            // An underscore country is treated as no country and sent empty.
            if ("_".equalsIgnoreCase(country)) {
                country = "";
            }
            hashedAccid = mobsiProfile.getHashedAccountId();
            isOptOut = !trackingAccountInfo.getTrackingPermissions().isTropTrackingAllowed();
        }
        String baseUrl = getBaseUrl(tropSection, hashedAccid, country, isOptOut);
        // d is drawn from 0 to 9999 and appended after the formatted URL, e.g. "&d=4821", so the
        // pattern must leave the URL inside a query string.
        int d = random.nextInt(10000);
        return baseUrl + "&d=" + d;
    }

    private String getBaseUrl(String tropSection, String hashedAccid, String country, boolean isOptOut) {
        TrackingAppInfo appInfo = moduleAdapter.getAppInfo();
        // Lowercased before both the portal lookup and the URL, so "DE" and "de" give the same
        // result; toLowerCase uses the default locale.
        country = country.toLowerCase();
        String portal = PortalParameter.getPortalParameter(appInfo.getAppBrand(), country);
        String appVersion = String.valueOf(appInfo.getVersionCode());

        String advertisingId = appInfo.getAdvertisingId();
        // Opt-out blanks both identifiers, while the flag itself is still sent.
        if (isOptOut) {
            hashedAccid = "";
            advertisingId = "";
        }
        // The app's advertising opt-out blanks only the advertising id; an account that allows
        // TROP still sends its hashed id.
        if (appInfo.getAdvertisingOptedOut()) {
            advertisingId = "";
        }

        return String.format(
                eueTropUrl,
                portal,
                tropSection,
                hashedAccid,
                appVersion,
                advertisingId,
                country,
                isOptOut ? 1 : 0);
    }

    /**
     * Overridable; submitPixel reads the account only through this method.
     */
    protected TrackingAccountInfo getDefaultAccountTrackingInfo() {
        return moduleAdapter.getDefaultTrackingAccountInfo();
    }

    void enquePixel(String callUrlStr, boolean isTropTrackingAllowed) throws URISyntaxException {
        // A malformed URL, e.g. one with a space in a section, throws URISyntaxException, which
        // propagates out of submitPixel.
        URI callUri = new URI(callUrlStr);
        Timber.d("TROP Tracking: %s", callUri);
        // setUseCookies is a static setting, so it is set right before queuing to match this
        // pixel's permission.
        TrackerCommon.setUseCookies(isTropTrackingAllowed);
        TrackerCommon.addToWorkQueue(callUri);
    }
}
