package com.meltarix.portal.pcl.local

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.android.pcl.local.DisplayFilterProvider
import com.meltarix.portal.pcl.PCLDisplayFilter

/**
 * Gives a [PCLDisplayFilter] as the JSON stored with a locally created message.
 */
class GenericDisplayFilterProvider(private val displayFilter: PCLDisplayFilter) : DisplayFilterProvider {

    override val displayFilterJson: String
        get() = objectMapper.writeValueAsString(displayFilter)

    private companion object {
        val objectMapper = jacksonObjectMapper()
    }
}
