/*
 * Name and version of one bridge interface, offered and confirmed during validation.
 */
package com.meltarix.portal.chimera.model.request

data class InterfaceModel(
    val name: String,
    val version: String
)
