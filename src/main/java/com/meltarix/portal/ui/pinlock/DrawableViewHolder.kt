/*
 * Holds one image-button cell of the pin pad and forwards a click on its container to the
 * listener, passing the container's tag as an Int.
 */
package com.meltarix.portal.ui.pinlock

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.web.mobile.android.mail.R

internal class DrawableViewHolder(itemView: View, pinPadClickClickListener: PinPadClickClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    val drawableImage: ImageView = itemView.findViewById(R.id.pinlock_drawable_button)
    val drawableImageContainer: ConstraintLayout = itemView.findViewById(R.id.pinlock_drawable_button_container)

    init {
        drawableImageContainer.setOnClickListener {
            // The tag must be an Int by the time the cell is clicked; a missing or non-Int tag
            // makes this cast throw.
            pinPadClickClickListener?.onDrawableButtonClicked(it.tag as Int)
        }
    }
}
