/*
 * Hosts AccountSettingsFragment for one account, identified by an intent extra, and handles
 * removing that account. onCreate injects dependencies, creates the view model and resolves the
 * account uuid. It then attaches a new fragment unless the restored state carries the rotation
 * marker, and finally observes removal progress. Confirming the removal dialog tracks the choice
 * and asks the view model to remove the account, and the progress events show a dialog and, when
 * done, close the activity with RESULT_OK.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.util.viewmodel.EventObserver;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

public class AccountSettingsActivity extends BaseMaterialSettingsActivity implements ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener {

    public static final String ANALYTICS_SCREEN_NAME_ACCOUNT_SETTINGS = "account_settings";
    public static final String NO_MATCHING_ACCOUNT = "no_matching_account";
    private static final String ROTATION = "screen_rotating";
    /**
     * This marker is written in onSaveInstanceState and checked in onCreate; only its equality
     * matters.
     */
    private static final int ROTATION_VALUE = 5;

    @Inject
    Tracker tracker;

    String accountUuid;

    AccountSettingsFragment fragment;

    @Inject
    AccountSettingsViewModelFactory viewModelFactory;
    private AccountSettingsViewModel viewModel;

    private ProgressDialogFragment progressDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withfragmentcontainer);

        ComponentProvider.getApplicationComponent().inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel.class);

        // Prefers the ACCOUNT_UUID extra, falls back to uuid, and leaves accountUuid null when
        // neither is present.
        if (getIntent().hasExtra("ACCOUNT_UUID")) {
            accountUuid = getIntent().getStringExtra("ACCOUNT_UUID");
        } else if (getIntent().hasExtra("uuid")) {
            accountUuid = getIntent().getStringExtra("uuid");
        }

        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A new fragment is created on every onCreate, but when restoring with the marker it is
        // never added. The fragment manager restores the earlier one, and the isAdded check in
        // onActivityResult skips this instance.
        fragment = AccountSettingsFragment.newInstance(accountUuid);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState != null) {
            // A bundle without the key reads 0, which differs from the marker, so the fragment is
            // added as on a fresh start.
            if (savedInstanceState.getInt(ROTATION) != ROTATION_VALUE) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }

        observeLiveData();
    }

    private void observeLiveData() {
        viewModel.getAccountRemovalProgress().observe(this, new EventObserver<>(this::accountRemovalProgress));
    }

    /**
     * true shows a progress dialog tagged progressdialog. false dismisses that dialog if this
     * instance showed one, then sets RESULT_OK and finishes, so any false event closes the screen.
     */
    private void accountRemovalProgress(boolean showProgress) {
        if (showProgress) {
            progressDialogFragment = ProgressDialogFragment.newInstance(R.string.account_settings_removing_account);
            progressDialogFragment.show(getSupportFragmentManager(), "progressdialog");
        } else {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This is written before super so the marker is saved with the rest of the state, and
        // onCreate then skips re-adding the fragment.
        outState.putInt(ROTATION, ROTATION_VALUE);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, even when accountUuid is null.
        viewModel.trackPi(accountUuid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getScreenName() {
        return ANALYTICS_SCREEN_NAME_ACCOUNT_SETTINGS;
    }

    @Override
    public void onAccountRemovalConfirmed(String accountUuid) {
        // Tracking uses getAccountId() from the base activity, while the removal uses the uuid
        // passed by the dialog.
        tracker.callTracker(getAccountId(), MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CONFIRM);
        viewModel.removeAccount(accountUuid);
    }

    @Override
    public void onAccountRemovalCanceled(String accountUuid) {
        tracker.callTracker(getAccountId(), MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CANCEL);
    }
}
