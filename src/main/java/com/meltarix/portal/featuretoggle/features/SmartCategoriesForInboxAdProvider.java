package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import de.web.mobile.android.mail.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The smart categories whose inbox ads are loaded together with the inbox on each sync. When the
 * configuration says ads of a category are fetched on entering it, none are.
 */
public class SmartCategoriesForInboxAdProvider {

    private final AdvertisementConfigBlock advertisementConfigBlock;
    private final Context context;

    @Inject
    public SmartCategoriesForInboxAdProvider(final AdvertisementConfigBlock advertisementConfigBlock,
                                             final Context context) {
        this.advertisementConfigBlock = advertisementConfigBlock;
        this.context = context;
    }

    /**
     * Category names as the ad service takes them (e.g. "newsletter").
     */
    public List<String> getSmartCategoriesAllowedToDisplayAds() {
        if (advertisementConfigBlock.fetchAdsOnEnteringSmartCategory()) {
            return Collections.emptyList();
        }
        return Arrays.asList(context.getResources().getStringArray(R.array.smart_categories_with_inbox_ads));
    }
}
