package com.meltarix.portal.android.onlinestorage.search

import android.content.Context
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import io.reactivex.Observable

/**
 * The events the file lists react to: the answers of their dialogs and changes of the timeline.
 */
class ContainerEvents(
    private val context: Context,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
) {
    /** The answers of the empty-trash question opened with [tag]. */
    fun emptyTrashObservable(tag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        confirmationDialogEventBus.getEvents(tag)

    /** The answers of the name dialogs opened with [tag]. */
    fun resourceNameObservable(tag: String): Observable<ResourceNameDialogResult> =
        resourceNameDialogEventBus.getEvents(tag)

    /** Fires when the timeline's content was changed on another screen. */
    fun timelineAlteredObservable(): Observable<Unit> = timelineAlteredEventBus.getEvents()
}
