/*
 * Renders a rounded label and an action area that switches between hidden, spinner, link and
 * shipment-count looks according to a HeaderState. Inflation and styled attributes in init set the
 * label text, its text color and its enabled background color. enableLabel and disableLabel then
 * repaint that label, and disableLabel also hides the whole header. setState records the current
 * state before handing off to one setter per state. That recorded state lets the asynchronous icon
 * download started for LinkText check, when it finishes, whether its state is still current.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.ui.utils.PdfImageUtil
import de.web.mobile.android.mail.R
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

/**
 * A View that displays a header with a label and an action button, whose content
 * is driven by a [HeaderState].
 */
class SmartInboxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val labelTextView: MaterialTextView by lazyBindView(R.id.labelTextView)
    private val labelTextViewClickArea: FrameLayout by lazyBindView(R.id.labelTextViewClickArea)
    private val actionButton: MaterialButton by lazyBindView(R.id.smartInboxActionButton)
    private val circularProgressBar: ProgressBar by lazyBindView(R.id.circularProgressBar)

    /**
     * The active and inactive colors apply to the action button text, while
     * inactiveLabelBackgroundColor paints the label when disableLabel runs.
     */
    private val activeColor by context.lazyResolveColorAttribute(R.attr.colorPrimaryVariant)
    private val inactiveColor by context.lazyResolveColorAttribute(R.attr.colorOnAccentedBackground)
    private val inactiveLabelBackgroundColor by context.lazyResolveColorAttribute(R.attr.colorControlDisabled)

    /**
     * Holds the state last passed to setState; the icon callback in setLinkTextState compares
     * against it by identity.
     */
    private var headerState: HeaderState = HeaderState.Empty
    private val pdfImageUtil: PdfImageUtil = PdfImageUtil(context)

    /**
     * Set only from the styleable in init; if that attribute is absent it stays 0, a fully
     * transparent color, which enableLabel would then paint.
     */
    @ColorInt
    private var activeLabelBackgroundColor: Int = 0

    init {
        // Inflating with attachToRoot true adds the layout's children to this view, and it has to
        // come before the lines below that use labelTextView.
        LayoutInflater.from(context).inflate(R.layout.view_smart_inbox_header, this, true)
        setBackgroundColor(context.resolveColorAttribute(R.attr.colorAccentedBackground))

        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.meltarix.portal.mail.R.styleable.SmartInboxHeaderView,
            0,
            0
        )
        // Styleable indices: 1 = label text, 0 = label background color, 2 = label text color
        typedArray.getString(1)?.let { setLabelText(it) }
        // Only the default color of each ColorStateList is kept, so state-specific colors given in
        // the attribute have no effect.
        typedArray.getColorStateList(0)?.defaultColor?.let {
            activeLabelBackgroundColor = it
        }
        typedArray.getColorStateList(2)?.defaultColor?.let {
            labelTextView.setTextColor(it)
        }

        typedArray.recycle()
    }
    fun setLabelText(labelText: String) {
        labelTextView.text = labelText
    }

    /**
     * Enabled labels get a rounded background with a ripple whose color is a brightened copy of
     * the normal color; disabled labels get a plain rounded shape with no press feedback.
     */
    private fun setLabelBackground(@ColorInt normalColor: Int, isEnabled: Boolean = true) {
        if (isEnabled) {
            val pressedColor = normalColor.createPressedColorFor()
            val enabledBackgroundShape = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    24f, 24f,
                    24f, 24f,
                    24f, 24f,
                    24f, 24f,
                    24f, 24f
                )
                setColor(normalColor)
            }
            labelTextView.background = RippleDrawable(
                ColorStateList.valueOf(pressedColor),
                enabledBackgroundShape,
                enabledBackgroundShape // RippleDrawables need a mask, which should have an opaque color
            )
        } else {
            val radius = 24f
            val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            labelTextView.background = ShapeDrawable(RoundRectShape(outerRadii, null, null)).apply {
                paint.color = normalColor
            }
        }
    }

    /**
     * Only repaints the background; the visibility and click listeners cleared by disableLabel are
     * not restored here.
     */
    fun enableLabel() {
        setLabelBackground(activeLabelBackgroundColor)
    }

    /**
     * Besides graying the label, this clears the listeners on both the label and its click area,
     * and it sets the whole header, not just the label, to GONE.
     */
    fun disableLabel() {
        setLabelBackground(inactiveLabelBackgroundColor, isEnabled = false)
        labelTextView.setOnClickListener(null)
        labelTextViewClickArea.setOnClickListener(null)
        visibility = GONE
    }

    /**
     * Scales each RGB channel by 1.2, rounds it and caps it at 255, keeping alpha. For example,
     * 0xFF6080C0 gives red 96→115, green 128→154 and blue 192→230, while a channel of 220 would
     * give 264 and is capped to 255.
     */
    private fun Int.createPressedColorFor() = Color.argb(
        Color.alpha(this),
        (Color.red(this) * 1.2F)
            .roundToInt()
            .coerceAtMost(255),
        (Color.green(this) * 1.2F)
            .roundToInt()
            .coerceAtMost(255),
        (Color.blue(this) * 1.2F)
            .roundToInt()
            .coerceAtMost(255)
    )

    /**
     * The listener goes on the click area rather than on labelTextView itself; disableLabel
     * removes it again.
     */
    fun setOnLabelClickListener(onViewClickListener: OnClickListener) {
        labelTextViewClickArea.let {
            it.isClickable = true
            it.isFocusable = true
            it.setOnClickListener(onViewClickListener)
        }
    }

    /**
     * Storing the state before dispatch means a pending icon callback from an earlier LinkText
     * sees a different instance and does nothing. Clearing the icon first keeps a previous icon
     * from staying on the button in other states.
     */
    fun setState(state: HeaderState) {
        headerState = state
        actionButton.icon = null
        when (state) {
            is HeaderState.Empty -> setHeaderEmptyState()
            is HeaderState.Loading -> setLoadingState()
            is HeaderState.MultiShipment -> setMultiShipmentState(state)
            is HeaderState.Link -> setLinkState(state)
            is HeaderState.LinkText -> setLinkTextState(state)
        }
    }

    /**
     * Empty and Loading reset the button identically and differ only in whether the progress bar
     * is shown.
     */
    private fun setHeaderEmptyState() {
        actionButton.apply {
            visibility = GONE
            isClickable = false
            isFocusable = false
            text = ""
            setTextColor(inactiveColor)
            setOnClickListener(null)
        }
        circularProgressBar.apply {
            visibility = GONE
        }
    }

    private fun setLoadingState() {
        actionButton.apply {
            visibility = GONE
            isClickable = false
            isFocusable = false
            text = ""
            setTextColor(inactiveColor)
            setOnClickListener(null)
        }
        circularProgressBar.apply {
            visibility = VISIBLE
        }
    }

    /**
     * The link text comes from a string resource, unlike LinkText, which takes a ready string and
     * may add an icon.
     */
    private fun setLinkState(headerState: HeaderState.Link) {
        actionButton.apply {
            visibility = VISIBLE
            isClickable = true
            isFocusable = true
            setText(headerState.linkTextRes)
            setTextColor(activeColor)
            setOnClickListener(headerState.onViewClickListener)
        }

        circularProgressBar.visibility = GONE
    }

    @Suppress("LongMethod")
    private fun setLinkTextState(headerState: HeaderState.LinkText) {
        actionButton.apply {
            visibility = VISIBLE
            isClickable = true
            isFocusable = true
            text = headerState.linkText
            setTextColor(activeColor)
            setOnClickListener(headerState.onViewClickListener)
        }

        val buttonRef = WeakReference(actionButton)
        // The callback applies the drawable only if this view still exists and its headerState is
        // this exact instance, so any later setState, even with an equal LinkText, makes it drop
        // the result.
        val viewRef = WeakReference(this)
        // The tint argument reads the button's default text color after it was set to activeColor
        // above; when suppressTinting is set, Int.MIN_VALUE is passed instead.
        pdfImageUtil.downloadPdfImage(
            headerState.iconUrl,
            if (headerState.suppressTinting) Int.MIN_VALUE else actionButton.textColors.defaultColor
        ) { drawable ->
            // The button is only weakly referenced, as the download may outlive the view
            if (viewRef.get()?.headerState === headerState) buttonRef.get()?.icon = drawable
        }
        circularProgressBar.visibility = GONE
    }

    /**
     * Shows the count through a formatted string resource, with the button visible but not
     * clickable and drawn in the inactive color.
     */
    private fun setMultiShipmentState(multiShipment: HeaderState.MultiShipment) {
        actionButton.apply {
            visibility = VISIBLE
            isClickable = false
            isFocusable = false
            text = context.getString(multiShipment.linkTextRes, multiShipment.numberOfShipments)
            setTextColor(inactiveColor)
            setOnClickListener(null)
        }
        circularProgressBar.visibility = GONE
    }
}
