/*
 * Builds and answers a two-button dialog about setting up encryption on the device. The static
 * factories put the title, text, button labels and account id into the arguments bundle. onCreate
 * pulls the tracker and context from the application component, and each button sends its own
 * tracking section for that account. The account id travels only in the arguments, so it survives
 * re-creation of the fragment and is read back when a button is clicked.
 */
package com.meltarix.portal.ui.pgp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.tracking.MailTrackerSections;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * Tells that an encrypted mail can only be read once encryption is set up on this device (in the
 * web mail's encryption settings); the answer is tracked.
 */
public class ActivatePGPOnMobileDialogFragment extends GenericDialogFragment {

    /**
     * Each key carries the class name as a prefix, which keeps it apart from any other key in the
     * same bundle.
     */
    private static final String ARG_ACCOUNT_ID = "ActivatePGPOnMobileDialogFragment.accountId";
    private static final String ARG_MAIL_ID = "ActivatePGPOnMobileDialogFragment.mailId";
    private static final String ARG_FOLDER = "ActivatePGPOnMobileDialogFragment.folder";

    @Inject
    Context context;

    @Inject
    Tracker trackerHelper;

    public static ActivatePGPOnMobileDialogFragment newInstance(long accountId, Context context) {
        final ActivatePGPOnMobileDialogFragment fragment = new ActivatePGPOnMobileDialogFragment();
        fragment.setArguments(argumentsFor(accountId, context));
        return fragment;
    }

    public static ActivatePGPOnMobileDialogFragment newInstance(long accountId, long mailId, Folder folder, Context context) {
        // Starts from the same base arguments as the shorter factory, then adds the mail id and
        // the folder, the folder as a Parcelable.
        final Bundle args = argumentsFor(accountId, context);
        args.putLong(ARG_MAIL_ID, mailId);
        args.putParcelable(ARG_FOLDER, folder);
        final ActivatePGPOnMobileDialogFragment fragment = new ActivatePGPOnMobileDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static Bundle argumentsFor(long accountId, Context context) {
        final Bundle args = getGenericArgsBundle(R.string.pgp_activate_on_mobile_title, R.string.pgp_activate_on_mobile_text,
                android.R.string.ok, android.R.string.cancel, true, context);
        args.putLong(ARG_ACCOUNT_ID, accountId);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so both fields are set before the parent's setup
        // and before any button callback can run.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPositiveButtonClicked() {
        // requireArguments throws if no bundle was set, and both factories set one; if the key
        // were missing, getLong would return 0 as the account id.
        trackerHelper.callTracker(requireArguments().getLong(ARG_ACCOUNT_ID), MailTrackerSections.PGP_ACTIVATION_POPUP_OK);
    }

    @Override
    protected void onNegativeButtonClicked() {
        trackerHelper.callTracker(requireArguments().getLong(ARG_ACCOUNT_ID), MailTrackerSections.PGP_ACTIVATION_POPUP_CANCEL);
    }
}
