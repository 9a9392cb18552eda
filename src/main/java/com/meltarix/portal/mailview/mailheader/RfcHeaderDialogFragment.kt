/*
 * Shows a mail's raw RFC headers in a Material alert dialog with one close button. newInstance
 * stores the mail and account ids as arguments, and onCreate injects dependencies, builds the view
 * model and reads those ids. onCreateDialog inflates the layout, and onCreateView hands that same
 * view back as the fragment view, so onViewCreated can observe the view model against its
 * lifecycle. onStart attaches the list adapter and asks the view model to load headers, and its
 * results or error events then replace the adapter's rows.
 */
package com.meltarix.portal.mailview.mailheader

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.util.viewmodel.observeEvent

import javax.inject.Inject

class RfcHeaderDialogFragment : DialogFragment() {

    private lateinit var dialogView: View
    /**
     * Stays -1 until onCreate reads the arguments, which throws if the arguments are absent.
     */
    private var mailId: Long = -1
    private var accountId: Long = -1

    @Inject
    lateinit var rfcHeaderFragmentViewModelFactory: RfcHeaderFragmentViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    private lateinit var viewModel: RfcHeaderFragmentViewModel
    /**
     * Created with the fragment, so onViewCreated's observers and onStart can use the same adapter
     * instance.
     */
    private val listAdapter = RfcHeaderFragmentListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.headersMapLiveData.observe(viewLifecycleOwner, Observer {
            listAdapter.setData(it)
        })
        // An error replaces the whole list with one row whose key is empty, so the view holder
        // shows only the message.
        viewModel.errorMessageLiveData.observeEvent(viewLifecycleOwner) {
            listAdapter.setData(
                listOf(
                    RfcHeader(
                        "",
                        getString(R.string.mail_rfc_headers_dialog_error)
                    )
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, since the factory is an injected
        // field.
        MailViewModule.mailViewComponent.inject(this)
        viewModel = ViewModelProvider(
            this,
            rfcHeaderFragmentViewModelFactory
        ).get(RfcHeaderFragmentViewModel::class.java)
        arguments?.let {
            mailId = it.getLong(MAIL_ID)
            accountId = it.getLong(ACCOUNT_ID)
        } ?: throw IllegalArgumentException("Please supply necessary arguments")
        tracker.callTracker(accountId, MailViewTrackerSections.MAILVIEW_RFC_HEADERS_DIALOG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = checkNotNull(activity) { "Activity cannot be null" }
        val inflater = activity.layoutInflater
        // The layout is inflated with no parent because the dialog does not exist yet, and it is
        // kept for onCreateView to return.
        dialogView = inflater.inflate(R.layout.rfc_dialog_view, null)
        return MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.mail_rfc_headers_dialog_title)
            .setPositiveButton(R.string.close) { _, _ ->
                dismissAllowingStateLoss()
            }
            .setView(dialogView)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning the dialog's content view gives the fragment a view lifecycle, which the
        // observers in onViewCreated are bound to.
        return dialogView
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, and each start reloads; the view model disposes any
        // earlier download first.
        dialog?.let { dialog ->
            dialog.findViewById<RecyclerView>(R.id.rfcHeaderList).adapter = listAdapter
            viewModel.loadHeaders(mailId, accountId)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mailId: Long, accountId: Long): RfcHeaderDialogFragment =
            RfcHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(MAIL_ID, mailId)
                    putLong(ACCOUNT_ID, accountId)
                }
            }

        const val TAG = "RfcHeaderFragment"
        private const val MAIL_ID = "mail_id"
        private const val ACCOUNT_ID = "account_id"
    }
}
