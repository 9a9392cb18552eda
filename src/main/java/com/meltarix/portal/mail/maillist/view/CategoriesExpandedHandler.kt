/*
 * Applies each expanded state to the categories header layout; a null value throws because of the
 * non-null assertion.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding

internal class CategoriesExpandedHandler(
    private val binding: MailListFragmentBinding
) : (Boolean?) -> Unit {

    override fun invoke(expanded: Boolean?) {
        binding.categoriesHeaderLayout.setExpanded(expanded!!)
    }
}
