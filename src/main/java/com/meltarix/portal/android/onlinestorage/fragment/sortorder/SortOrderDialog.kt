/*
 * Bottom sheet that lists one row per SortItemModel, marks the current sort order and lets the
 * user pick a new one. In onViewCreated it builds a SortOrderRepository from its arguments, adds
 * the rows, then loads the current order on an IO thread to highlight it. A click works out the
 * new order off the main thread, stores it through the repository and tracks it. Then, on the main
 * thread, it moves the highlight, notifies the target fragment as a SortOrderChangedListener and
 * closes the sheet after a short delay. The two factories decide whether the order is kept per
 * resource through the account's client or only in memory.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.BottomSheetItem
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.EnumMap
import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

@Suppress("TooManyFunctions")
class SortOrderDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    private lateinit var container: ViewGroup
    private lateinit var sortOrderRepository: SortOrderRepository
    private var initSelectedDisposable: Disposable? = null
    private var clickHandlingDisposable: Disposable? = null
    /**
     * EnumMap keeps entries in enum declaration order; bindViews fills it and updateSelectedUi
     * reads it, so it must be filled before any selection is shown.
     */
    private val sortItemModelsToViews: MutableMap<SortItemModel, BottomSheetItem> =
        EnumMap(SortItemModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, which hands the injected accountManager to the
        // repository.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_dialog_sort_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each factory sets only one of these two arguments, so the other comes back null and the
        // repository falls back accordingly.
        val resourceId = requireArguments().getString(RESOURCE_ID)
        val sortOrder = requireArguments().getSerializable(SORT_ORDER) as SortOrder?
        sortOrderRepository = SortOrderRepository(accountManager, resourceId, sortOrder)
        // The rows must exist before initSelectedItem, because its result looks up a row in
        // sortItemModelsToViews.
        bindViews(view)
        initSelectedItem()
    }

    override fun onStart() {
        super.onStart()
        // Fully expand the sheet in landscape
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The fragment's root view sits inside the sheet container that carries the
            // BottomSheetBehavior; from() throws IllegalArgumentException if that parent has none.
            val parent = requireView().parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.container)
        // One row is added per enum value in declaration order, so a new SortItemModel member gets
        // a row without changes here.
        for (model in SortItemModel.values()) {
            val item = com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.BottomSheetItem(
                requireContext()
            )
            var text = resources.getString(model.title)
            if (text.isNotEmpty()) {
                // Only the first character is upper-cased, using the default locale, so a caption
                // "size" becomes "Size"; a start that is already upper case or not a letter is
                // kept.
                text = (if (text[0].isLowerCase()) text[0].titlecase(Locale.getDefault()) else text[0].toString()) + text.substring(1)
            }
            item.setCaption(text)
            item.setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.cloud_ic_down))
            item.setOnClickListener { handleClick(model) }
            container.addView(item)
            val viewModel = sortItemModelsToViews
            viewModel[model] = item
        }
    }

    private fun initSelectedItem() {
        // The repository may call the account's client, so the read runs on an IO thread; a
        // failure is only logged and leaves every row unselected.
        initSelectedDisposable =
            getSortOrderCallable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sortOrder ->
                        updateSelectedUi(SortItemModel.fromSortOrder(sortOrder), sortOrder.isAscending)
                    }, { e ->
                        Log.e("SortOrderDialog", "Could not load sortOrder", e)
                    }
                )
    }

    private fun getSortOrderCallable(): Single<SortOrder> {
        // fromCallable defers the read until subscription, so each subscriber gets a fresh value.
        return Single.fromCallable { sortOrderRepository.getCurrentSortOrder() }
    }

    private fun handleClick(clickedItemModel: SortItemModel) {
        // Cancels an earlier click that is still in flight, so only the latest click updates the
        // UI and the listener; a store that already ran is not undone.
        clickHandlingDisposable?.dispose()
        clickHandlingDisposable =
            getSortOrderCallable()
                .map { sortOrder ->
                    val isClickedDifferentThanCurrentSelection = clickedItemModel != SortItemModel.fromSortOrder(sortOrder)
                    val defaultAscending = clickedItemModel.isDefaultAscending
                    // For example, with NAME_ASC current, clicking NAME gives NAME_DESC, while
                    // clicking CREATION_DATE gives CREATION_DATE_DESC because that item defaults
                    // to descending.
                    val shouldBeAscending = if (isClickedDifferentThanCurrentSelection) {
                        // If a menuitem other than the selected is clicked, use default (ASC or DESC)
                        defaultAscending
                        // If the currently selected menuitem is clicked again, we flip the order
                    } else !sortOrder.isAscending
                    val newSortOrder = clickedItemModel.getSortOrder(shouldBeAscending)
                    sortOrderRepository.storeCurrentSortOrder(newSortOrder)
                    // Tracking runs here on the IO thread after the store, so it has already fired
                    // if the subscription is disposed before the result arrives.
                    trackSelection(clickedItemModel)
                    newSortOrder
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sortOrder ->
                        updateSelectedUi(clickedItemModel, sortOrder.isAscending)
                        // The target fragment must implement SortOrderChangedListener, or this
                        // cast throws ClassCastException.
                        val fragment = targetFragment as SortOrderChangedListener
                        fragment.onSortOrderChanged(sortOrder)
                        val view = requireView()
                        // The 200 ms delay keeps the new highlight visible before the sheet
                        // closes; dismissAllowingStateLoss avoids an exception if state has
                        // already been saved.
                        view.postDelayed({ dismissAllowingStateLoss() }, 200)
                    }, { e ->
                        Log.e("SortOrderDialog", "Could not update sortOrder", e)
                    }
                )
    }

    private fun updateSelectedUi(selectedModel: SortItemModel, selectedIsAscending: Boolean) {
        // Every row is cleared first so that exactly one row ends up selected.
        for (item in sortItemModelsToViews.values) {
            setUnSelected(item)
        }
        val item = sortItemModelsToViews[selectedModel]
        // Non-null because bindViews stored a row for every SortItemModel.
        setSelected(item!!, selectedIsAscending)
    }

    private fun setUnSelected(item: BottomSheetItem) {
        item.setIconVisible(false)
        item.setSelected(false)
    }

    private fun setSelected(item: BottomSheetItem, isAscending: Boolean) {
        // The drawable set in bindViews is turned 180 degrees for ascending order and left
        // unrotated for descending.
        item.setIconRotation(if (isAscending) 180F else 0F)
        item.setIconVisible(true)
        item.setSelected(true)
    }

    private fun trackSelection(sortOrder: SortItemModel) {
        tracker.callTracker(
            when (sortOrder) {
                SortItemModel.NAME -> TrackerSection.SORTING_BY_NAME
                SortItemModel.TYPE -> TrackerSection.SORTING_BY_TYPE
                SortItemModel.SIZE -> TrackerSection.SORTING_BY_SIZE
                SortItemModel.CREATION_DATE -> TrackerSection.SORTING_BY_CREATION_DATE
                SortItemModel.MODIFICATION_DATE -> TrackerSection.SORTING_BY_MODIFICATION_DATE
            }
        )
    }

    override fun onDestroy() {
        // Disposing stops a pending load or click from touching views or the target fragment after
        // destruction.
        initSelectedDisposable?.dispose()
        clickHandlingDisposable?.dispose()
        super.onDestroy()
    }

    interface SortOrderChangedListener {
        fun onSortOrderChanged(sortOrder: SortOrder?)
    }

    companion object {
        private const val RESOURCE_ID = "RESOURCE_ID"
        private const val SORT_ORDER = "SORT_ORDER"

        /**
         * creates a sortOrderDialog that stores its sortOrder for the given resource
         *
         * @param resourceId the id of the List of resources that should be sorted
         * @param targetFragment the fragment that is notified of sortOrder changes
         * @return a sortOrderDialog
         */
        @JvmStatic
        fun createDbBackedSortOrderDialog(resourceId: String, targetFragment: Fragment): SortOrderDialog {
            val instance = SortOrderDialog()
            // Request code -1 is passed; handleClick uses only the target fragment itself, as the
            // listener.
            instance.setTargetFragment(targetFragment, -1)
            val arguments = Bundle()
            // With no SORT_ORDER argument, the repository reads and writes the order through the
            // selected account's client for this resource id.
            arguments.putString(RESOURCE_ID, resourceId)
            instance.arguments = arguments
            return instance
        }

        /**
         * creates a sortOrderDialog that notifies its host via the onSortOrderChanged callback of
         * a sortOrder change
         *
         * @param sortOrder      the sortOrder that the dialog shows initially
         * @param targetFragment the fragment that is notified of sortOrder changes
         * @return a sortOrderDialog
         */
        @JvmStatic
        fun createValueBackedSortOrderDialog(
            sortOrder: SortOrder,
            targetFragment: Fragment
        ): SortOrderDialog {
            val instance = SortOrderDialog()
            instance.setTargetFragment(targetFragment, -1)
            val arguments = Bundle()
            // With no RESOURCE_ID argument, the chosen order lives only in the repository instance
            // and reaches the host only through onSortOrderChanged.
            arguments.putSerializable(SORT_ORDER, sortOrder)
            instance.arguments = arguments
            return instance
        }
    }
}
