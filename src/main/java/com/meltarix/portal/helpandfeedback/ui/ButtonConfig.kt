/*
 * The button's text, plus isPrimaryAction, which chooses a primary or secondary row layout.
 */
package com.meltarix.portal.helpandfeedback.ui

data class ButtonConfig(
    val isPrimaryAction: Boolean,
    val label: String
)
