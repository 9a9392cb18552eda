package com.meltarix.portal.navigationDrawer.viewmodel

internal class EsimOfferVisibleAction(
    private val viewModel: NavigationDrawerViewModelImpl,
) : Function0<Unit> {

    /**
     * This only records that the eSIM offer became visible.
     */
    override fun invoke() {
        viewModel.trackEsimOfferVisibleActionBranded()
    }
}
