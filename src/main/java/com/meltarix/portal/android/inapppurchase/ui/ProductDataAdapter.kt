/*
 * Serves the pages of a RecyclerView-based pager, showing each product card inside its own
 * ComposeView. setProducts swaps the whole list and the placeholder flag, then rebinds every page.
 * onProductSelected only changes a Compose state that each card reads, so the selection change
 * recomposes the cards without a rebind.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The pages of the purchase screen, one product card each. Only the selected card plays its animation;
 * placeholder cards are shown while the products load.
 */
internal class ProductDataAdapter(
    private val callback: ProductCallback,
    private val brandName: String,
    private val isLandscape: Boolean,
) : RecyclerView.Adapter<ProductDataAdapter.ProductViewHolder>() {

    private var products: List<ProductData> = emptyList()
    /**
     * This flag covers the whole list: either every card is a placeholder or none is.
     */
    private var isPlaceHolder = false
    /**
     * A Compose state starting at 0, so the first card animates until another page is selected.
     */
    private val selectedPosition = mutableStateOf(0)

    fun setProducts(isPlaceHolder: Boolean, products: List<ProductData>) {
        this.isPlaceHolder = isPlaceHolder
        this.products = products
        // Every page is rebound because a change of the placeholder flag affects all cards, not
        // just the changed items.
        notifyDataSetChanged()
    }

    fun onProductSelected(position: Int) {
        selectedPosition.value = position
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The composition stays alive while the view is detached for recycling. It is disposed
            // only when the lifecycle of the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        },
    )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The product and the flag are copied into locals when the page is bound. Later
        // recompositions therefore keep using these values until the next bind.
        val product = products[position]
        val placeHolder = isPlaceHolder
        holder.composeView.setContent {
            LooksTheme {
                // Reading selectedPosition here subscribes the card to it. For example, after
                // onProductSelected(2), only the card bound at position 2 gets shouldAnimate true.
                ProductCard(
                    productData = product,
                    isPlaceHolder = placeHolder,
                    shouldAnimate = selectedPosition.value == position,
                    landscape = isLandscape,
                    brandName = brandName,
                    onContractDownloadClicked = callback::onOpenContractClick,
                    onPurchaseClicked = callback::onPurchaseClick,
                )
            }
        }
    }

    class ProductViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
