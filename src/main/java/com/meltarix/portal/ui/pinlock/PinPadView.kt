/*
 * Lays out twelve keys in a three-column grid and keeps the typed PIN as a string of up to four
 * digits. Digit keys call onDigit directly from their click listener. The biometric and delete
 * keys carry a negative tag, which reaches onDrawableButtonClicked. Every change to the PIN
 * updates the indicator dots first and then the listener; a full PIN also triggers onComplete.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.web.mobile.android.mail.R

/**
 * The number pad of the lock screen: digits 1 to 9 and 0, a key to delete the last digit and a
 * key that opens the biometric prompt. It collects the typed PIN, mirrors its length in the
 * indicator dots and reports changes to its listener.
 */
class PinPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr), PinPadClickClickListener {

    /**
     * Only digits are appended, and only up to PIN_LENGTH, so pin always holds zero to four
     * characters from 0 to 9.
     */
    private var pin = ""
    private var listener: PinLockChangeListener? = null
    private var indicatorDotsView: ScreenLockIndicatorDotsView? = null
    private var showBiometricKey = true
    private val keysAdapter = KeysAdapter()

    init {
        layoutManager = GridLayoutManager(context, COLUMNS)
        adapter = keysAdapter
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setPinLockChangeListener(listener: PinLockChangeListener) {
        this.listener = listener
    }

    fun setIndicatorDotsView(view: ScreenLockIndicatorDotsView) {
        indicatorDotsView = view
        view.pinLength = PIN_LENGTH
        // Uses the current length so that dots attached after typing still match; for example, two
        // typed digits fill two of the four dots.
        view.filledCount = pin.length
    }

    fun hideBioMetricKey() {
        showBiometricKey = false
        // Rebinds only position 9, where onBindViewHolder reads showBiometricKey and hides the
        // key.
        keysAdapter.notifyItemChanged(BIOMETRIC_POSITION)
    }

    /** Clears what has been typed. */
    fun reset() {
        pin = ""
        // Neither onChanged nor onEmpty is called here, so the listener is not told that the PIN
        // was cleared.
        indicatorDotsView?.filledCount = 0
    }

    fun shakeIndicators() {
        indicatorDotsView?.shake()
    }

    private fun onDigit(digit: Int) {
        // Taps after the fourth digit are dropped until a delete or a reset makes room.
        if (pin.length >= PIN_LENGTH) return
        pin += digit
        indicatorDotsView?.filledCount = pin.length
        listener?.onChanged(pin.length, pin)
        // onChanged always comes first, so on the fourth digit the listener receives onChanged(4,
        // pin) and then onComplete(pin).
        if (pin.length == PIN_LENGTH) {
            listener?.onComplete(pin)
        }
    }

    override fun onDrawableButtonClicked(value: Int) {
        when (value) {
            KEY_DELETE -> {
                // Delete on an empty PIN does nothing, so onEmpty fires only on the step from one
                // digit to none.
                if (pin.isEmpty()) return
                pin = pin.dropLast(1)
                indicatorDotsView?.filledCount = pin.length
                listener?.onChanged(pin.length, pin)
                if (pin.isEmpty()) listener?.onEmpty()
            }
            KEY_BIOMETRIC -> listener?.onBiometricAuthenticationRequest()
        }
    }

    private inner class KeysAdapter : Adapter<ViewHolder>() {

        override fun getItemCount(): Int = KEY_COUNT

        override fun getItemViewType(position: Int): Int =
            if (position == BIOMETRIC_POSITION || position == DELETE_POSITION) TYPE_DRAWABLE else TYPE_DIGIT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType == TYPE_DRAWABLE) {
                DrawableViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pinlock_drawable_button, parent, false),
                    this@PinPadView,
                )
            } else {
                // The key is square and measured in pixels; for example, 72 dp at density 2.75
                // gives 198 px, and toInt truncates any fraction.
                val size = (KEY_SIZE_DP * parent.resources.displayMetrics.density).toInt()
                DigitViewHolder(
                    TextView(parent.context).apply {
                        layoutParams = LayoutParams(size, size)
                        gravity = Gravity.CENTER
                        textSize = DIGIT_TEXT_SIZE_SP
                    },
                )
            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Positions 0 to 8 show the digits 1 to 9 as position + 1 (for example, position 4
            // shows 5), and position 10 shows 0. Positions 9 and 11 are the drawable keys.
            when (holder) {
                is DrawableViewHolder -> {
                    val isBiometric = position == BIOMETRIC_POSITION
                    holder.drawableImageContainer.tag = if (isBiometric) KEY_BIOMETRIC else KEY_DELETE
                    holder.drawableImage.setImageResource(if (isBiometric) R.drawable.ic_pinlock_biometric else R.drawable.ic_pinlock_delete)
                    holder.drawableImage.contentDescription = context.getString(
                        if (isBiometric) R.string.lock_screen_biometric_key else R.string.lock_screen_delete_key,
                    )
                    // INVISIBLE rather than GONE keeps the hidden biometric key's space in the
                    // bottom row.
                    holder.itemView.visibility = if (isBiometric && !showBiometricKey) View.INVISIBLE else View.VISIBLE
                }
                is DigitViewHolder -> holder.bind(if (position == ZERO_POSITION) 0 else position + 1)
            }
        }
    }

    private inner class DigitViewHolder(private val view: TextView) : ViewHolder(view) {
        fun bind(digit: Int) {
            view.text = digit.toString()
            view.setOnClickListener { onDigit(digit) }
        }
    }

    companion object {
        const val PIN_LENGTH = 4
        private const val COLUMNS = 3
        /**
         * Twelve keys in three columns make four rows: 1 to 3, 4 to 6, 7 to 9, then biometric, 0
         * and delete.
         */
        private const val KEY_COUNT = 12
        private const val BIOMETRIC_POSITION = 9
        private const val ZERO_POSITION = 10
        private const val DELETE_POSITION = 11
        private const val KEY_BIOMETRIC = -1
        private const val KEY_DELETE = -2
        private const val TYPE_DIGIT = 0
        private const val TYPE_DRAWABLE = 1
        private const val KEY_SIZE_DP = 72
        private const val DIGIT_TEXT_SIZE_SP = 28f
    }
}
