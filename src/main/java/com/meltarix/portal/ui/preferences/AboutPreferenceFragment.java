/*
 * Builds the About settings screen from an XML preference resource and wires each entry to its
 * behaviour: legal links open custom tabs or DataPrivacyActivity, checkboxes write to
 * SharedPreferences or the crash-tracking opt-out store, and the version entry shows brand and
 * build info. onCreate injects dependencies, creates the view model and opens the shared
 * preferences before running the init methods, which depend on those fields. Tapping the version
 * entry enough times unlocks hidden debug entries and stores that choice. Once the view exists,
 * the fragment observes the view model's OTT jump result and either opens the returned URL or
 * shows an error snackbar.
 */
package com.meltarix.portal.ui.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.account.ottjump.OttJumpResult;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.helper.InAppUrlHelperKt;
import com.meltarix.portal.helper.LocalesHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.LicensesDialogFragment;
import de.psdev.licensesdialog.licenses.BSD2ClauseLicense;
import de.psdev.licensesdialog.licenses.License;
import de.web.mobile.android.mail.R;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Preference fragment which provide the UI definition
 * for About preferences.
 */
public class AboutPreferenceFragment extends PreferenceFragmentCompat {
    /**
     * These keys are passed to findPreference, so each must exist in about_preferences:
     * findPreference returns null for an unknown key, and most call sites use the result directly.
     */
    private static final String APP_VERSION_PREFERENCE = "app_version";
    private static final String ARGUMENT_OPENED_FROM_NEWS_TAB = "opened-from-news-tab";
    private static final String DEBUG_CATEGORY = "debug_settings";
    private static final String DEBUG_SETTINGS_LINK_PREF = "debug_settings_link";
    private static final String DEBUG_SETTINGS_PREF = "debug_settings";
    /**
     * This key in the GeneralPreferencePreferences file records that the debug entries were
     * unlocked, so they stay visible on later visits.
     */
    private static final String DEBUG_SETTINGS_VISIBLE = "debug_settings_visible";
    private static final String FEEDBACK_INCLUDE_SETTINGS_PREF = "feedback_include_settings";
    private static final String LICENCES_PREFERENCE = "licences_preference";
    private static final String PREFERENCE_LEGAL_CANCEL_CONTRACT = "legal_preferences_cancel_contract";
    private static final String PREFERENCE_LEGAL_IMPRINT = "legal_preferences_impressum";
    private static final String PREFERENCE_LEGAL_TERMS = "legal_preferences_terms";
    private static final String PREFERENCE_PRIVACY_LEGAL = "legal_preferences_privacy";
    private static final String PREFERENCE_PRIVACY_LEGAL_CCPA = "legal_preferences_privacy_ccpa";
    private static final String PREFERENCE_PRIVACY_SETTINGS_LEGAL = "legal_preferences_privacy_settings";
    private static final String PREFERENCE_YOUTH_PROTECTION = "legal_preferences_youth_protection";
    private static final String PREFERENCE_USE_CRASHTRACKING = "preference_use_crashtracking";
    /**
     * Shared preferences key for the feedback checkbox, which reads as true when the key is
     * absent.
     */
    public static final String PREF_KEY_FEEDBACK_SETTINGS = "feedback_settings";

    /**
     * The counter is compared before it is incremented, so the debug entries appear on the
     * eleventh tap: after ten taps the counter is 10, and the next tap sees 10 >= 10.
     */
    private static final int DEBUG_SETTINGS_CLICK_THRESHOLD = 10;
    public static final String PREFERENCES = "GeneralPreferencePreferences";

    @Inject
    CustomTabsLauncher customTabsLauncher;

    @Inject
    Tracker tracker;

    @Inject
    AboutPreferencesViewModelFactory viewModelFactory;
    private AboutPreferencesViewModel viewModel;

    private PreferenceCategory debugSettings;
    private Preference debugSettingsLink;
    private SharedPreferences sharedPreferences;

    /**
     * This is a plain field that is not saved in instance state, so a partial tap count is lost
     * when the fragment is recreated.
     */
    private int numberOfVersionClicks;
    private CrashTrackingOptOutPreferences crashTrackingOptOutPreferences;

    /**
     * Static creator for the AboutPreferenceFragment.
     *
     * @param openedFromNewsTab true if the fragment is opened from the news tab
     * @return the created fragment.
     */
    public static AboutPreferenceFragment newInstance(boolean openedFromNewsTab) {
        AboutPreferenceFragment aboutFragment = new AboutPreferenceFragment();
        Bundle args = new Bundle();
        // onCreate reads this back; when it is true, the debug, feedback and crash-tracking
        // entries are hidden.
        args.putBoolean(ARGUMENT_OPENED_FROM_NEWS_TAB, openedFromNewsTab);
        aboutFragment.setArguments(args);

        return aboutFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first, because every init method below looks up preferences from this
        // hierarchy.
        addPreferencesFromResource(R.xml.about_preferences);

        // Injection has to come before the ViewModelProvider call, which needs viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AboutPreferencesViewModel.class);

        sharedPreferences = getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        crashTrackingOptOutPreferences = new CrashTrackingOptOutPreferences(getContext().getApplicationContext());

        // initDebugPreferences sets the debugSettings and debugSettingsLink fields that the
        // version click handler later changes, and initPrivacyPreferences relies on the viewModel
        // created above.
        initDebugPreferences();
        initImprintPreference();
        initTermsAndConditionsPreference();
        initLicencesPreference();
        initVersionInfoPreference();
        initFeedbackPreferencesPreference();
        initCrashTrackingPreference();
        initPrivacyPreferences();
        initCancelContractPreference();
        initYouthProtectionPreference();

        if (getArguments() != null
                && getArguments().getBoolean(ARGUMENT_OPENED_FROM_NEWS_TAB, false)) {
            // DEBUG_SETTINGS_PREF holds the same key as DEBUG_CATEGORY, so this hides the whole
            // debug category.
            findPreference(DEBUG_SETTINGS_PREF).setVisible(false);
            findPreference(DEBUG_SETTINGS_PREF).setVisible(false);
            findPreference(FEEDBACK_INCLUDE_SETTINGS_PREF).setVisible(false);
            findPreference(PREFERENCE_USE_CRASHTRACKING).setVisible(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner means results are only delivered while the view
        // exists, which handleAccountOttJumpResult needs for requireView().
        viewModel.getAccountPermissionOttJumpResultLiveData()
                .observe(getViewLifecycleOwner(), this::handleAccountOttJumpResult);
    }

    /**
     * This is left empty because the hierarchy is inflated in onCreate with
     * addPreferencesFromResource.
     */
    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {

    }

    private void initLicencesPreference() {
        findPreference(LICENCES_PREFERENCE).setOnPreferenceClickListener((preference) -> {
            // The dialog is built, and its licenses are registered, on each click, and it is shown
            // without a fragment tag.
            buildLicenseDialogFragment().show(getParentFragmentManager(), null);
            return true;
        });
    }

    /**
     * Shared helper for link entries. requireNonNull throws a NullPointerException if the key is
     * missing, an empty url hides the entry, and any other url makes the entry visible and opens
     * the url in a custom tab on click.
     */
    private void initChromeTabPreference(final String preferenceKey, final String url) {
        final Preference chromeTabPreference = findPreference(preferenceKey);
        Objects.requireNonNull(chromeTabPreference);

        if (!url.isEmpty()) {
            chromeTabPreference.setVisible(true);
            chromeTabPreference.setOnPreferenceClickListener((preference) -> {
                // The url passes through addSourceParameterToUrl at click time, and
                // requireActivity() throws if the fragment is detached by then.
                customTabsLauncher.launch(InAppUrlHelperKt.addSourceParameterToUrl(url), requireActivity());
                return true;
            });
        } else {
            chromeTabPreference.setVisible(false);
        }
    }

    private void initCancelContractPreference() {
        initChromeTabPreference(PREFERENCE_LEGAL_CANCEL_CONTRACT,
                getString(R.string.cancel_contract_url));
    }

    private void initYouthProtectionPreference() {
        initChromeTabPreference(PREFERENCE_YOUTH_PROTECTION,
                getString(R.string.youth_protection_url));
    }

    private void initImprintPreference() {
        initChromeTabPreference(PREFERENCE_LEGAL_IMPRINT, getImprintUrl());
    }

    private void initTermsAndConditionsPreference() {
        initChromeTabPreference(PREFERENCE_LEGAL_TERMS, getTermsAndConditionsUrl());
    }

    /**
     * The checkbox starts from the opt-out store's current value, and the listener writes the new
     * value there and returns true so the checkbox accepts the change.
     */
    private void initCrashTrackingPreference() {
        final CheckBoxPreference preference = findPreference(PREFERENCE_USE_CRASHTRACKING);
        preference.setChecked(crashTrackingOptOutPreferences.isCrashTrackingAllowed());
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            crashTrackingOptOutPreferences.setCrashTrackingAllowed((boolean) newValue);
            return true;
        });
    }

    private void initDebugPreferences() {
        // This defaults to false, so the debug entries stay hidden until handleVersionLabelClick
        // has stored true.
        final boolean showDebugSettings = sharedPreferences.getBoolean(DEBUG_SETTINGS_VISIBLE, false);

        debugSettings = findPreference(DEBUG_CATEGORY);
        debugSettings.setVisible(showDebugSettings);

        debugSettingsLink = findPreference(DEBUG_SETTINGS_LINK_PREF);
        debugSettingsLink.setVisible(showDebugSettings);
    }

    private void initFeedbackPreferencesPreference() {
        final CheckBoxPreference preference = findPreference(FEEDBACK_INCLUDE_SETTINGS_PREF);
        // An absent key reads as true, so the box starts checked until the user unchecks it.
        preference.setChecked(sharedPreferences.getBoolean(PREF_KEY_FEEDBACK_SETTINGS, true));
        preference.setOnPreferenceChangeListener((changedPreference, newValue) -> {
            final boolean boolValue = (boolean) newValue;
            sharedPreferences.edit().putBoolean(PREF_KEY_FEEDBACK_SETTINGS, boolValue).apply();
            return true;
        });

    }

    /**
     * The summary is the brand label, a space, then versionName and versionCode in parentheses.
     * For example, brand B, name N and code C give "B N (C)", and "(GCM)" is appended without a
     * space when the push registrar reports registration. If the package lookup fails, only the
     * brand label is shown.
     */
    private void initVersionInfoPreference() {
        final Preference preference = findPreference(APP_VERSION_PREFERENCE);
        String versionSummary = getBrandForVersionSummary();
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity()
                    .getPackageName(), 0);
            versionSummary = versionSummary + " " + pInfo.versionName + " (" + pInfo.versionCode + ")";
            if (new RESTPushRegistrar().isRegisteredForCloudMessaging()) {
                versionSummary = versionSummary + "(GCM)";
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged at debug level, and the summary falls back to the brand
            // label alone.
            Timber.d(e, "Exception while getting version info");

        }
        preference.setSummary(versionSummary);
        preference.setOnPreferenceClickListener(changedPreference -> {
            handleVersionLabelClick();
            return true;
        });

    }

    private void handleVersionLabelClick() {
        // Trace: taps 1 to 10 only raise the counter to 10. Tap 11 reveals both debug entries,
        // stores DEBUG_SETTINGS_VISIBLE, resets the counter to 0 and then increments it to 1, so
        // the reveal repeats every ten taps after that.
        if (numberOfVersionClicks >= DEBUG_SETTINGS_CLICK_THRESHOLD) {
            numberOfVersionClicks = 0;
            debugSettings.setVisible(true);
            debugSettingsLink.setVisible(true);
            sharedPreferences.edit().putBoolean(DEBUG_SETTINGS_VISIBLE, true).apply();
        }
        numberOfVersionClicks++;
    }

    @SuppressLint("SwitchIntDef")
    private String getBrandForVersionSummary() {
        // Maps the brand code detected from the package name to a label; codes other than 0 to 3
        // give an empty label, which leaves the version summary starting with a space.
        switch (BrandHelper.detectBrand(getActivity().getPackageName())) {
            case 0:
                return "GMX Mail";
            case 1:
                return "WEB.DE Mail";
            case 2:
                return "mail.com Mail";
            case 3:
                return "1und1 Mail";
            default:
                return "";
        }
    }

    private void initPrivacyPreferences() {
        final Preference privacyPreference = findPreference(PREFERENCE_PRIVACY_LEGAL);
        final Preference privacySettingsPreference = findPreference(PREFERENCE_PRIVACY_SETTINGS_LEGAL);

        // The privacy settings entry is hidden for such accounts, though its click listener below
        // is still attached.
        if (viewModel.isEueAccount()) {
            privacySettingsPreference.setVisible(false);
        }

        // The click handler casts the host to AboutActivity, so this fragment must be hosted by
        // that activity or the click throws ClassCastException.
        privacySettingsPreference.setOnPreferenceClickListener(preference -> {
            ((AboutActivity) requireActivity()).tryOpenPrivacyPermissionPlayout(viewModel.getAccount());

            return true;
        });

        privacyPreference.setOnPreferenceClickListener(preference -> {
            // The privacy page opens inside DataPrivacyActivity with the view model's URL instead
            // of in a custom tab.
            startActivity(DataPrivacyActivity.newIntent(requireActivity(), R.string.privacy_pref_title, viewModel.getPrivacyUrl()));
            return true;
        });

        // The CCPA entry is only made visible and wired when the view model asks for it; otherwise
        // it keeps whatever visibility the XML gives it.
        if (viewModel.shouldShowCcpaLink()) {
            final Preference ccpaPrivacyPolicyPreference = findPreference(PREFERENCE_PRIVACY_LEGAL_CCPA);
            ccpaPrivacyPolicyPreference.setVisible(true);

            ccpaPrivacyPolicyPreference.setOnPreferenceClickListener(preference -> {
                // The click is tracked without an account before the page opens.
                tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_ABOUT_CCPA_CLICK);
                startActivity(DataPrivacyActivity.newIntent(requireActivity(), R.string.ccpa_privacy_pref_title, viewModel.getCcpaPrivacyUrl()));

                return true;
            });
        }
    }


    /**
     * Both custom licenses are registered with LicenseResolver before the builder reads the
     * notices in R.raw.libs, so entries naming them can be resolved.
     */
    private LicensesDialogFragment buildLicenseDialogFragment() {
        LicenseResolver.registerLicense(new BSD2ClauseExcept3rdPartyLicense());
        LicenseResolver.registerLicense(new CommonDevelopmentAndDistributionLicense());

        return new LicensesDialogFragment.Builder(requireActivity())
                .setNotices(R.raw.libs)
                .build();
    }

    private String getImprintUrl() {
        final Locale locale = getResources().getConfiguration().locale;
        // Combinations that LocalesHelper.isGermanLocale accepts get the plain imprint url and all
        // others get the localized variant; getTermsAndConditionsUrl follows the same rule.
        if (LocalesHelper.isGermanLocale(locale.getLanguage(), locale.getCountry())) {
            return getString(R.string.impressum_url);
        } else {
            return getString(R.string.impressum_url_localized);
        }
    }

    private String getTermsAndConditionsUrl() {
        final Locale locale = getResources().getConfiguration().locale;
        if (LocalesHelper.isGermanLocale(locale.getLanguage(), locale.getCountry())) {
            return getString(R.string.terms_and_conditions_url);
        } else {
            return getString(R.string.terms_and_conditions_url_localized);
        }
    }

    private void handleAccountOttJumpResult(OttJumpResult ottJumpResult) {
        // Only a Success carries a URL; every other result shows the account permission error
        // snackbar.
        if (ottJumpResult instanceof OttJumpResult.Success) {
            String url = ((OttJumpResult.Success) ottJumpResult).getUrl();
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A null from resolveActivity means no app can handle the ACTION_VIEW intent, so a
            // snackbar replaces startActivity, which would otherwise throw
            // ActivityNotFoundException.
            if (urlIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(urlIntent);
            } else {
                final Snackbar snackbar = ColoredSnackbar.make(requireView(), R.string.error_no_browser, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else {
            final Snackbar snackbar = ColoredSnackbar.make(requireView(), R.string.account_settings_account_permission_error, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Custom {@link License} based on a {@link BSD2ClauseLicense}, named "BSD, part MIT and Apache 2.0".
     */
    private static class BSD2ClauseExcept3rdPartyLicense extends BSD2ClauseLicense {
        @Override
        public String getName() {
            return "BSD, part MIT and Apache 2.0";
        }

        @Override
        public String readSummaryTextFromResources(Context context) {
            return getContent(context, R.raw.license_bsd2_except_third_party_summary);
        }

        @Override
        public String readFullTextFromResources(Context context) {
            return getContent(context, R.raw.license_bsd2_except_third_party);
        }

        @Override
        public String getUrl() {
            return "https://github.com/bumptech/glide/blob/master/LICENSE";
        }
    }

    /**
     * CDDL 1.0 entry that supplies its name, version, raw summary and full text, and URL to the
     * licenses dialog.
     */
    private static class CommonDevelopmentAndDistributionLicense extends License {
        @Override
        public String getName() {
            return "Common Development and Distribution License (CDDL) Version 1.0";
        }

        @Override
        public String readSummaryTextFromResources(Context context) {
            return getContent(context, R.raw.license_ccdl_summary);
        }

        @Override
        public String readFullTextFromResources(Context context) {
            return getContent(context, R.raw.license_ccdl);
        }

        @Override
        public String getVersion() {
            return "1.0";
        }

        @Override
        public String getUrl() {
            return "http://opensource.org/licenses/CDDL-1.0";
        }
    }
}
