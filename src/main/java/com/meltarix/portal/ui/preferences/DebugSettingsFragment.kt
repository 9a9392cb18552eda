/*
 * DebugSettingsFragment injects its three dependencies in onCreate and builds its view in
 * onCreateView. The app settings module contributes its own view to the modules container, and a
 * checkbox reads and writes the One Inbox switch. The diagnostic text is loaded in a coroutine
 * tied to the view's lifecycle, and the share button sends whatever text the diagnostics view
 * holds at the moment of the click.
 */
package com.meltarix.portal.ui.preferences

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.oneinbox.OneInboxPreferences
import com.meltarix.portal.ui.compose.FeedbackBuilder
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The debug settings reached from the about screen once they are unlocked: the app settings'
 * debug switches, the One Inbox switch, and the app's diagnostic text (the one feedback mails
 * carry), which can be shared.
 */
class DebugSettingsFragment : Fragment() {

    @Inject
    lateinit var appSettingsModule: AppSettingsModule

    @Inject
    lateinit var mailFeedbackBuilder: FeedbackBuilder

    @Inject
    lateinit var oneInboxPreferences: OneInboxPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, which reads all three lateinit fields, so injecting
        // here guarantees they are set by then.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.debug_settings_fragment, container, false)
        val modules = view.findViewById<LinearLayout>(R.id.debug_settings_modules)
        modules.addView(appSettingsModule.onCreateView(inflater, modules))

        view.findViewById<CheckBox>(R.id.debug_settings_one_inbox).apply {
            // The checked state is set before the listener is attached, so showing the current
            // value does not write it back.
            isChecked = oneInboxPreferences.isOneInboxFeatureActivated
            setOnCheckedChangeListener { _, isChecked -> oneInboxPreferences.isOneInboxFeatureActivated = isChecked }
        }

        val diagnostics = view.findViewById<TextView>(R.id.debug_settings_diagnostics)
        // The coroutine runs in the view lifecycle's scope and is cancelled when the view is
        // destroyed, so a late result never lands on a discarded TextView.
        viewLifecycleOwner.lifecycleScope.launch {
            diagnostics.text = mailFeedbackBuilder.getFeedbackText()
        }
        view.findViewById<Button>(R.id.debug_settings_share_diagnostics).setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, diagnostics.text.toString())
            startActivity(Intent.createChooser(send, getString(R.string.debug_settings_share_diagnostics)))
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // onOpened runs on every resume, not only the first, so the module is notified each time
        // the screen returns to the foreground.
        appSettingsModule.onOpened()
    }
}
