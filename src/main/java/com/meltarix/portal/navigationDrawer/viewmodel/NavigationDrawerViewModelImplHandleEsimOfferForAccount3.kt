package com.meltarix.portal.navigationDrawer.viewmodel

internal class NavigationDrawerViewModelImplHandleEsimOfferForAccount3(
    private val viewModel: NavigationDrawerViewModelImpl,
) : Function0<Unit> {

    /**
     * This only records that the eSIM offer became visible.
     */
    override fun invoke() {
        viewModel.trackEsimOfferVisibleActionBranded()
    }
}
