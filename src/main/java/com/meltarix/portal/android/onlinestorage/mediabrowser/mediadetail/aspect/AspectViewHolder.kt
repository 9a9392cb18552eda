/*
 * Builds one row of the media detail screen from a shared layout with a title, subtitle, icon,
 * optional action button and external-link icon, and subclasses map their own data type onto these
 * fields in update. Construction inflates the layout, caches its child views, wires the button,
 * adds the row to the parent and hides it, so a row stays invisible until a subclass calls
 * setVisible(true).
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

import com.meltarix.portal.android.onlinestorage.module.R

/**
 * This abstract class must be inherited by external classes and provide a specific implementation for the update
 * method.
 */
abstract class AspectViewHolder<T> constructor(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener? = null,
    isActionLeavingApp: Boolean = false
) {

    val resources: Resources = parent.resources

    val view: View

    /**
     * Set by inflateView, which the init block runs before anything else reads these fields.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var icIcon: ImageView
    private lateinit var tvButton: TextView
    private lateinit var ivExternal: ImageView

    init {
        view = inflateView(inflater, parent)
        // Must run after inflateView because it reads tvButton and ivExternal; a null listener
        // hides the button.
        setOnClickListener(clickListener, isActionLeavingApp)
        parent.addView(view)
        setVisible(false)
    }

    abstract fun update(data: T)

    private fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val rootView = inflater.inflate(R.layout.cloud_media_detail_aspect, parent, false)
        tvTitle = rootView.findViewById<View>(R.id.title) as TextView
        tvSubtitle = rootView.findViewById<View>(R.id.subtitle) as TextView
        icIcon = rootView.findViewById<View>(R.id.icon) as ImageView
        tvButton = rootView.findViewById<View>(R.id.button) as TextView
        ivExternal = rootView.findViewById<View>(R.id.external_icon) as ImageView

        return rootView
    }

    protected fun setData(title: String, subtitle: String? = null, @DrawableRes icon: Int, buttonText: String? = null) {
        tvTitle.text = title
        // A null subtitle or button text just empties that view; whether the button is visible is
        // decided only in setOnClickListener.
        tvSubtitle.text = subtitle
        icIcon.setImageResource(icon)
        tvButton.text = buttonText
    }

    protected fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the parent.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?, isActionLeavingApp: Boolean = false) {
        tvButton.setOnClickListener(onClickListener)
        tvButton.visibility = if (onClickListener == null) View.GONE else View.VISIBLE
        ivExternal.visibility = if (isActionLeavingApp) View.VISIBLE else View.GONE
    }
}
