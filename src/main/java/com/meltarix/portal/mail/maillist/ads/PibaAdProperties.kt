package com.meltarix.portal.mail.maillist.ads

/**
 * What a programmatic inbox ad row needs for loading its ad: the list row it stands in (account,
 * folder, mail id, uuid), the ad unit to ask for, and whether the ad shows visuals.
 * [typeParameter] is the row's message type text (for example the Criteo type).
 */
data class PibaAdProperties(
    val accountId: Long,
    val folderId: Long,
    val typeParameter: String,
    val serverId: Long,
    val uuid: String,
    val adUnitId: String,
    val showVisuals: Boolean,
) {
    /** The mail row's database id; tracking looks the folder up through it. */
    val mailDbEntityId: Long get() = serverId

    /** The message type text used for choosing the tracking pixel. */
    val mailType: String get() = typeParameter
}
