package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

/**
 * The account to preselect: the app's default account when it is in the list, else the first;
 * null for an empty list.
 */
fun List<NetIdAccount>.getDefaultOrFirst(): NetIdAccount? = firstOrNull { it.isDefault } ?: firstOrNull()
