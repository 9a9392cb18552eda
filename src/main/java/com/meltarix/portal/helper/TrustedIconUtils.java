/*
 * Builds the URL of a trusted-sender seal image for one account. getInstance keeps a single shared
 * instance and replaces it whenever a different account is passed. Construction asks the account's
 * mail communicator for its PAC and fills the "<resolution>" placeholder in the seal logo URI with
 * a pixel size scaled to screen density. initTrustedMailIcon then returns that cached URL for
 * trusted senders and null otherwise.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.Arrays;
import java.util.LinkedList;

import timber.log.Timber;

public class TrustedIconUtils {
    private static final int TRUSTED_ICON_SIEGEL_WIDTH = 16;
    private static final int TRUSTED_ICON_SIEGEL_HEIGHT = 16;

    /**
     * Kept in ascending order; getSupportedDensity returns the first step at or above the device
     * density.
     */
    private static LinkedList<Float> SUPPORTED_DENSITY = new LinkedList<Float>(Arrays.asList(1.0f, 1.5f, 2.0f, 3.0f, 4.0f));
    private static TrustedIconUtils trustedIconUtils = null;

    String trustedSealURL = null;
    private Account mAccount = null;
    /**
     * A negative value means the density has not been read yet; getDensityIndex fills it on first
     * use.
     */
    private float mDensityIndex = -1.0f;

    TrustedIconUtils() {
    }

    TrustedIconUtils(Account account) {
        initTrustedIconUtils(account);
    }

    private float getDensityIndex() {
        if (mDensityIndex < 0.0f) {
            mDensityIndex = getSupportedDensity(ComponentProvider.getApplicationComponent().getApplicationContext());
        }
        return mDensityIndex;
    }

    void initTrustedIconUtils(Account account) {
        mAccount = account;
        initTrustedDialogURLs(account);
    }

    public static synchronized TrustedIconUtils getInstance(final Account account) {
        // The account must not be null, or equals throws. A different account discards the old
        // instance along with its cached seal URL.
        if (trustedIconUtils == null || !account.equals(trustedIconUtils.mAccount)) {
            trustedIconUtils = new TrustedIconUtils(account);
        }
        return trustedIconUtils;
    }


    String getSiegelSize() {
        // For example, a density step of 2.0 gives "32x32".
        return getTrustedIconSiegelWidth() + "x" + getTrustedIconSiegelHeight();
    }

    private int getTrustedIconSiegelWidth() {
        // The cast truncates, but every supported step times 16 is already a whole number, e.g.
        // 1.5 × 16 = 24.
        return (int) (getDensityIndex() * TRUSTED_ICON_SIEGEL_WIDTH);
    }

    private int getTrustedIconSiegelHeight() {
        return (int) (getDensityIndex() * TRUSTED_ICON_SIEGEL_HEIGHT);
    }


    float getSupportedDensity(final Context context) {
        float deviceDensity = context.getResources().getDisplayMetrics().density;
        for (Float density : SUPPORTED_DENSITY) {
            if (density >= deviceDensity) {
                return density;
            }
        }
        // A device denser than every step, e.g. 4.5, is capped at 4.0. A device at 2.625 resolves
        // to 3.0 in the loop above.
        return SUPPORTED_DENSITY.getLast();
    }


    /**
     * initTrustedMailIcon: Provides the trusted seal URL for the given message, or null if the sender is not trusted
     */
    public String initTrustedMailIcon(final RestMessageHeaderResponse messageHeaderResponse) {

        String siegelURL = trustedSealURL;
        try {
            if (messageHeaderResponse.isTrustedSender()) {
                //load the seal url if this has not been done yet
                if (TextUtils.isEmpty(trustedSealURL)) {
                    // Retries the PAC fetch when construction left the URL empty, e.g. after a
                    // login or request failure.
                    initTrustedDialogURLs(mAccount);
                    siegelURL = trustedSealURL;
                }
            } else {
                siegelURL = null;
            }

        } catch (Exception e) {
            Timber.e(e, "iniTrustedMailIcons exception");
            // Any failure, including one during the retry, yields no seal rather than a partial
            // result.
            siegelURL = null;
        }
        return siegelURL;
    }

    void initTrustedDialogURLs(Account account) {
        if (account == null) {
            // With no account or no PAC, trustedSealURL keeps its previous value, which is null
            // after construction.
            return;
        }
        PacExposer optionalPac = getPac(account.getUuid());

        if (optionalPac == null) {
            return;
        }
        String providerSealLogoUri = optionalPac.getSiegelLogoUri();

        if (!TextUtils.isEmpty(providerSealLogoUri)) {
            // String.replace substitutes every occurrence of the placeholder.
            trustedSealURL = providerSealLogoUri.replace("<resolution>", getSiegelSize());
        }

    }

    PacExposer getPac(String accountUuid) {
        PacExposer pac = null;
        try {
            pac = ComponentProvider.getApplicationComponent().getMailCommunicatorProvider()
                    .getMailCommunicator(accountUuid).requestPAC();
        } catch (AccountUnavailableException e) {
            Timber.w(e, "Was not able to get a mail communicator");
        } catch (LoginException e) {
            Timber.w(e, "Was not able to login");
        } catch (RequestException e) {
            Timber.w(e, "Was not able to get context");
        }
        // Returns null after logging one of the three listed failures; other exception types are
        // not caught here.
        return pac;
    }


}
