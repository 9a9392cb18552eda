package com.meltarix.android.pcl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.meltarix.android.pcl.model.PCLMessage

/**
 * One in-app message (PCL) shown as a row: title, text, up to two action buttons and a close
 * button. Taps go through the [PCLActionDelegate], which stores the user's answer.
 */
class PCLItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val message = TextView(context)
    private val firstAction = Button(context)
    private val secondAction = Button(context)
    private val close = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = context.getString(android.R.string.cancel)
    }

    init {
        orientation = VERTICAL
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = android.view.Gravity.END })
        addView(title)
        addView(message)
        addView(LinearLayout(context).apply {
            addView(firstAction)
            addView(secondAction)
        })
    }

    /**
     * Shows [pclMessage]. [onClose], when given, runs after the message was closed here.
     */
    fun setPCLMessage(delegate: PCLActionDelegate, pclMessage: PCLMessage, onClose: (() -> Unit)?) {
        visibility = View.VISIBLE
        title.text = pclMessage.title
        title.visibility = if (pclMessage.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = pclMessage.message
        bindAction(firstAction, pclMessage.firstActionString, pclMessage.firstAction, delegate, pclMessage)
        bindAction(secondAction, pclMessage.secondActionString, pclMessage.secondAction, delegate, pclMessage)
        close.setOnClickListener {
            delegate.executeClose(pclMessage)
            onClose?.invoke()
        }
    }

    /** Takes the message off the screen, as when there is none to show. */
    fun hide() {
        visibility = View.GONE
    }

    fun setTextColors(titleColor: Int, textColor: Int) {
        title.setTextColor(titleColor)
        message.setTextColor(textColor)
    }

    private fun bindAction(button: Button, text: String?, action: String?, delegate: PCLActionDelegate, pclMessage: PCLMessage) {
        if (text.isNullOrEmpty() || action.isNullOrEmpty()) {
            button.visibility = View.GONE
            button.setOnClickListener(null)
        } else {
            button.visibility = View.VISIBLE
            button.text = text
            button.setOnClickListener { delegate.executeAction(pclMessage, action) }
        }
    }
}
