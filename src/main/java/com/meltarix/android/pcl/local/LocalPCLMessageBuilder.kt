/*
 * Each setter writes straight into one message created under the provider's id and returns the
 * builder for chaining; the resource overloads resolve their string through the context at call
 * time. build returns that same instance, not a copy, so setters called afterwards still change
 * it. Fields without a setter, such as type, user answer and counters, stay at the message's
 * defaults.
 */
package com.meltarix.android.pcl.local

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Builds a locally created PCL message under the id of [idProvider]; texts given as resources
 * are resolved with [context].
 */
class LocalPCLMessageBuilder(private val context: Context, idProvider: LocalPclIdProvider) {

    private val message = PCLMessage(idProvider.getLocalPclId())

    fun setTitle(title: String) = apply { message.title = title }

    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))

    fun setMessage(text: String) = apply { message.message = text }

    fun setMessage(@StringRes text: Int) = setMessage(context.getString(text))

    fun setFirstAction(action: String) = apply { message.firstAction = action }

    fun setFirstActionString(text: String) = apply { message.firstActionString = text }

    fun setFirstActionString(@StringRes text: Int) = setFirstActionString(context.getString(text))

    fun setFirstActionHighlight(highlight: Boolean) = apply { message.isFirstActionHighlight = highlight }

    fun setSecondAction(action: String) = apply { message.secondAction = action }

    fun setSecondActionString(text: String) = apply { message.secondActionString = text }

    fun setSecondActionString(@StringRes text: Int) = setSecondActionString(context.getString(text))

    fun setImageDrawable(@DrawableRes drawable: Int) = apply { message.imageDrawable = drawable }

    /**
     * The provider's JSON is read once, here; later changes to the provider are not seen.
     */
    fun setDisplayFilterProvider(provider: DisplayFilterProvider) = apply {
        message.displayFilter = provider.displayFilterJson
    }

    fun setImportant(important: Boolean) = apply { message.isImportant = important }

    fun setCampaign(campaign: String) = apply { message.campaign = campaign }

    fun build(): PCLMessage = message
}
