/*
 * Adapts a string-id callback into the view model's three-way spam removal handler.
 */
package com.meltarix.portal.mail.maillist.view

class ThreeWaySpamRemovedCallback(
    private val viewModel: MailListFragmentViewModel
) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onThreeWaySpamRemoved(id)
    }
}
