/*
 * Debug-drawer panel with two buttons for testing crash reporting. One throws a RuntimeException
 * from its click listener so that it reaches the app uncaught. The other passes a RuntimeException
 * to CrashManager as a handled crash and lets the app keep running.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.meltarix.portal.trackingcrashes.CrashManager
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

class OtherModule(
    private val context: Context,
    private val crashManager: CrashManager
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_other, parent, false)
        view.findViewById<View>(R.id.throw_unhandled_exception).setOnClickListener { throwUnhandledException() }
        view.findViewById<View>(R.id.throw_handled_exception).setOnClickListener { throwHandledException() }
        return view
    }

    private fun throwUnhandledException() {
        // The toast is queued before the throw. The exception is not caught anywhere in this
        // module and escapes the click handler.
        Toast.makeText(context, "Throwing unhandled exception", Toast.LENGTH_SHORT).show()
        throw RuntimeException("Test mail unhandled exception")
    }

    private fun throwHandledException() {
        // The exception is created but never thrown; it goes to the crash manager together with a
        // short description string.
        crashManager.submitHandledCrash(RuntimeException("Test mail handled exception"), "test exception")
        Toast.makeText(context, "Handled exception sent", Toast.LENGTH_SHORT).show()
    }
}
